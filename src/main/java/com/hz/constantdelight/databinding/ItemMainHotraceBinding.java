/*
 * Turns the item_main_hotrace layout into a holder with an ImageView and two TextViews under a
 * FrameLayout root. Inflating passes the root to bind, which resolves iv_pic, tv_introduce and
 * tv_title in that order and builds the holder only if every lookup succeeds.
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

public final class ItemMainHotraceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null.
   */
  private ItemMainHotraceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvIntroduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvIntroduce = tvIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHotraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHotraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attaching is never delegated to the inflater; addView
    // below handles it when requested.
    View root = inflater.inflate(R.layout.item_main_hotrace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHotraceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        id = R.id.iv_pic;
        break missingId;
      }

      TextView tvIntroduce = rootView.findViewById(R.id.tv_introduce);
      if (tvIntroduce == null) {
        id = R.id.tv_introduce;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Casting requires the root handed to bind to be a FrameLayout; any other view type fails
      // here instead of returning.
      return new ItemMainHotraceBinding((FrameLayout) rootView, ivPic, tvIntroduce, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
