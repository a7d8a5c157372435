/*
 * Wraps the item_grid_pic_add layout, a ConstraintLayout with a single required ImageView, ivAdd.
 * inflate builds and optionally attaches the view, then bind looks up ivAdd and throws a
 * NullPointerException naming it if absent.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemGridPicAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  private ItemGridPicAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridPicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the view is added at most once; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_grid_pic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPicAddBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means ivAdd was missing, and id holds R.id.ivAdd.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout.
      return new ItemGridPicAddBinding((ConstraintLayout) rootView, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
