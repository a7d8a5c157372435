/*
 * Binds the item_search_activites layout: an image plus the iv_pic, tv_date, tv_plan_status,
 * tv_tags and tv_title children under a LinearLayout root. The inflate overloads create the tree
 * and pass it to bind, which resolves the five children in order and stops at the first missing
 * one. The private constructor stores them as public final fields, and getRoot exposes the
 * LinearLayout for adding to a container.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemSearchActivitesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPlanStatus;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchActivitesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvDate, @NonNull TextView tvPlanStatus, @NonNull TextView tvTags,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvDate = tvDate;
    this.tvPlanStatus = tvPlanStatus;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchActivitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchActivitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView call below adds the root when asked,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_activites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, the root stays in the parent and no holder is returned.
    return bind(root);
  }

  @NonNull
  public static ItemSearchActivitesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_status;
      TextView tvPlanStatus = (TextView) rootView.findViewById(id);
      if (tvPlanStatus == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = (TextView) rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      // tv_title is also looked up by other bindings in this package, so those layouts share the
      // same id.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchActivitesBinding((LinearLayout) rootView, ivPic, tvDate, tvPlanStatus,
          tvTags, tvTitle);
    }
    // For a root missing both tv_tags and tv_title, the message names tv_tags, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
