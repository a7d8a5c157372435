/*
 * Wraps the layout_empty_search_tag layout, whose LinearLayout root also serves as containerEmpty
 * and which has one required TextView found by R.id.tv_empty_desc. The inflate overloads inflate
 * the layout and pass its root to bind, which makes this single lookup before building the
 * instance.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class LayoutEmptySearchTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final TextView tvEmptyDesc;

  private LayoutEmptySearchTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerEmpty, @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.containerEmpty = containerEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_empty_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySearchTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself, cast rather than found, so only tv_empty_desc can trigger the exception
      // below.
      LinearLayout containerEmpty = (LinearLayout) rootView;

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = (TextView) rootView.findViewById(id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      return new LayoutEmptySearchTagBinding((LinearLayout) rootView, containerEmpty, tvEmptyDesc);
    }
    // Reached only if tv_empty_desc is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
