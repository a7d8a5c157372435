/*
 * Provides typed references into the item_grid_pic layout: a ConstraintLayout root with two
 * ImageViews and a TextView. The inflate path and direct bind calls share one lookup routine,
 * which fills ivDelete, ivPic and tvCover or throws, so every instance holds all three.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemGridPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCover;

  private ItemGridPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPic, @NonNull TextView tvCover) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
    this.tvCover = tvCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is used for layout parameters only, and
    // addView below handles attachment when requested.
    View root = inflater.inflate(R.layout.item_grid_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivDelete, ivPic, tvCover; the first null breaks out, e.g. a missing ivPic leaves
    // id at R.id.ivPic and tvCover unchecked.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = (TextView) rootView.findViewById(id);
      if (tvCover == null) {
        break missingId;
      }

      return new ItemGridPicBinding((ConstraintLayout) rootView, ivDelete, ivPic, tvCover);
    }
    // Resolves the stored ID to a resource name so the message reads as a layout ID rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
