/*
 * Wraps the dialog_welcome_join layout so callers get its root RelativeLayout and eight child
 * views as typed final fields instead of looking each one up by id. Either inflate overload
 * creates the view tree and hands its root to bind, which resolves every child in a fixed order
 * and then builds the instance. bind can also be called on a tree inflated elsewhere from the same
 * layout. Once constructed, every field refers to a view inside the same tree that getRoot
 * returns, so the binding stays tied to that one tree.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class DialogWelcomeJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemCenter;

  @NonNull
  public final LinearLayout itemCoupon;

  @NonNull
  public final LinearLayout itemPoint;

  @NonNull
  public final ImageView ivCouponNum;

  @NonNull
  public final ImageView ivPointsWelcom;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvPointsWelcom;

  @NonNull
  public final TextView tvWelcomCheck;

  /**
   * Private, so an instance only comes from bind, after every child lookup has returned a non-null
   * view.
   */
  private DialogWelcomeJoinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemCenter, @NonNull LinearLayout itemCoupon,
      @NonNull LinearLayout itemPoint, @NonNull ImageView ivCouponNum,
      @NonNull ImageView ivPointsWelcom, @NonNull TextView tvCouponNum,
      @NonNull TextView tvPointsWelcom, @NonNull TextView tvWelcomCheck) {
    this.rootView = rootView;
    this.itemCenter = itemCenter;
    this.itemCoupon = itemCoupon;
    this.itemPoint = itemPoint;
    this.ivCouponNum = ivCouponNum;
    this.ivPointsWelcom = ivPointsWelcom;
    this.tvCouponNum = tvCouponNum;
    this.tvPointsWelcom = tvPointsWelcom;
    this.tvWelcomCheck = tvWelcomCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the call
    // returns the layout root rather than the parent. Attaching happens through addView below,
    // which means passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_welcome_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeJoinBinding bind(@NonNull View rootView) {
    // Breaking out of the block keeps the id of the first missing view for the error message.
    int id;
    // Each lookup stores its id before searching. If itemCenter and itemCoupon are found but
    // itemPoint is not, id still holds R.id.itemPoint at the break, the later views are never
    // searched, and the message names that id.
    missingId: {
      id = R.id.itemCenter;
      LinearLayout itemCenter = rootView.findViewById(id);
      if (itemCenter == null) {
        break missingId;
      }

      id = R.id.itemCoupon;
      LinearLayout itemCoupon = rootView.findViewById(id);
      if (itemCoupon == null) {
        break missingId;
      }

      id = R.id.itemPoint;
      LinearLayout itemPoint = rootView.findViewById(id);
      if (itemPoint == null) {
        break missingId;
      }

      id = R.id.iv_coupon_num;
      ImageView ivCouponNum = rootView.findViewById(id);
      if (ivCouponNum == null) {
        break missingId;
      }

      id = R.id.iv_points_welcom;
      ImageView ivPointsWelcom = rootView.findViewById(id);
      if (ivPointsWelcom == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num;
      TextView tvCouponNum = rootView.findViewById(id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_points_welcom;
      TextView tvPointsWelcom = rootView.findViewById(id);
      if (tvPointsWelcom == null) {
        break missingId;
      }

      id = R.id.tv_welcom_check;
      TextView tvWelcomCheck = rootView.findViewById(id);
      if (tvWelcomCheck == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogWelcomeJoinBinding((RelativeLayout) rootView, itemCenter, itemCoupon,
          itemPoint, ivCouponNum, ivPointsWelcom, tvCouponNum, tvPointsWelcom, tvWelcomCheck);
    }
    // Turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
