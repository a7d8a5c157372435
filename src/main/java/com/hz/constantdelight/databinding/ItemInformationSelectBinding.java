/*
 * Wraps the item_information_select layout, whose ConstraintLayout root holds a single TextView,
 * tv_select. Both inflate overloads build the tree and delegate to bind. bind looks up that one
 * view and hands it, with the root, to the private constructor, and a missing view stops it with
 * an exception that names the id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemInformationSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelect;

  private ItemInformationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done by hand below, so attachToParent set
    // to true requires a parent.
    View root = inflater.inflate(R.layout.item_information_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // This line is reached only when tv_select was found. The cast throws ClassCastException if
      // the view is not a ConstraintLayout.
      return new ItemInformationSelectBinding((ConstraintLayout) rootView, tvSelect);
    }
    // With a single lookup, id here can only be R.id.tv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
