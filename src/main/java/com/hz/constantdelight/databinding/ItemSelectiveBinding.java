/*
 * Wraps the item_selective layout, a ConstraintLayout root holding one image view and five text
 * views, and exposes them as typed fields. The two inflate overloads create the views and end in
 * bind, which can also wrap a view inflated elsewhere. bind resolves the six children by ID in the
 * order iv_back, tv_activity_time, tv_time, tv_title, tv_view_details, tv_view_expire, and only
 * builds the binding when every one is found.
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

public final class ItemSelectiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final TextView tvViewExpire;

  private ItemSelectiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvActivityTime, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvViewDetails, @NonNull TextView tvViewExpire) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvActivityTime = tvActivityTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewDetails = tvViewDetails;
    this.tvViewExpire = tvViewExpire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is left to add the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it becomes the view's parent only through the
    // addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_selective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findViewById searches the whole subtree under rootView; with two views missing, the
      // message names the earlier one in this sequence.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_time;
      TextView tvActivityTime = rootView.findViewById(id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = rootView.findViewById(id);
      if (tvViewDetails == null) {
        break missingId;
      }

      id = R.id.tv_view_expire;
      TextView tvViewExpire = rootView.findViewById(id);
      if (tvViewExpire == null) {
        break missingId;
      }

      // ConstraintLayout here is the AndroidX class, so the root element must be that type or bind
      // throws a ClassCastException.
      return new ItemSelectiveBinding((ConstraintLayout) rootView, ivBack, tvActivityTime, tvTime,
          tvTitle, tvViewDetails, tvViewExpire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
