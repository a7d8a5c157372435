/*
 * Turns the item_main_theme layout into a holder with an ImageView and four TextViews under a
 * FrameLayout root. Both inflate overloads end in bind, which resolves iv_pic, tv_calore,
 * tv_level, tv_time and tv_title in that order and builds the holder only if all five exist.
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

public final class ItemMainThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCalore;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every reference has passed its null check.
   */
  private ItemMainThemeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvCalore, @NonNull TextView tvLevel, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvCalore = tvCalore;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root; a given parent only supplies layout params
    // until the addView below attaches it.
    View root = inflater.inflate(R.layout.item_main_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so e.g. a layout missing both tv_level and tv_time reports
    // only tv_level, the earlier one.
    missingId: {
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        id = R.id.iv_pic;
        break missingId;
      }

      TextView tvCalore = rootView.findViewById(R.id.tv_calore);
      if (tvCalore == null) {
        id = R.id.tv_calore;
        break missingId;
      }

      TextView tvLevel = rootView.findViewById(R.id.tv_level);
      if (tvLevel == null) {
        id = R.id.tv_level;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ItemMainThemeBinding((FrameLayout) rootView, ivPic, tvCalore, tvLevel, tvTime,
          tvTitle);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
