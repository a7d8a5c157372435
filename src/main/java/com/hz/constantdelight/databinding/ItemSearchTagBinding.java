/*
 * Wraps the item_search_tag layout, a FrameLayout root with a single text view, as a typed field.
 * inflate creates the view tree and passes its root to bind, which finds tv_tags and throws a
 * NullPointerException naming the ID if it is absent.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemSearchTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTags;

  private ItemSearchTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_tags;
      TextView tvTags = rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      // The cast ties this class to a FrameLayout root; changing the layout's root element type
      // makes bind throw a ClassCastException.
      return new ItemSearchTagBinding((FrameLayout) rootView, tvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
