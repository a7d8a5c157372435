/*
 * Turns the item_main_top_menu layout into a holder with an ImageView and a TextView under a
 * FrameLayout root. Inflating passes the root to bind, which resolves iv_pic then tv_title and
 * builds the holder only if both are found.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemMainTopMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  private ItemMainTopMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root; a given parent only lends layout params until
    // addView below attaches it.
    View root = inflater.inflate(R.layout.item_main_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTopMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        id = R.id.iv_pic;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The cast requires bind's argument to be a FrameLayout; a root of any other type fails here
      // with ClassCastException.
      return new ItemMainTopMenuBinding((FrameLayout) rootView, ivPic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
