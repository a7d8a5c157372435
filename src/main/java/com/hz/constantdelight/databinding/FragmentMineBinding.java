/*
 * Holds typed references to the views of the fragment_mine layout so callers can reach them
 * without looking each one up themselves. Either inflate overload builds the layout and passes its
 * root to bind. bind finds 28 views by ID beneath that root and hands them, with the root, to the
 * private constructor; code that already holds an inflated tree can call bind directly. All fields
 * are final and set once, so the object keeps pointing at the views found at bind time. If any
 * required view cannot be found, binding stops with a NullPointerException that names that view's
 * resource ID.
 */
package com.hz.constantdelight.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot. bind casts the given root to
   * ConstraintLayout, so a layout whose top element is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemCoupon;

  @NonNull
  public final ImageView ivCouponHistory;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivScanCoupon;

  @NonNull
  public final LinearLayout linCollect;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linList;

  @NonNull
  public final LinearLayout linMessage;

  @NonNull
  public final LinearLayout linPlan;

  @NonNull
  public final LinearLayout linSet;

  @NonNull
  public final LinearLayout linStore;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout relPersonal;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvDesrc;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollows;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  /**
   * Declared as ImageView, so the layout must place an ImageView or a subclass under ID
   * tv_qr_code.
   */
  @NonNull
  public final ImageView tvQrCode;

  @NonNull
  public final TextView tvSex;

  /**
   * Held as a plain View, so any view class under ID v_bg satisfies bind.
   */
  @NonNull
  public final View vBg;

  /**
   * Called only from bind, which passes each view only after its null check, so every public field
   * is non-null for as long as the binding lives.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout itemCoupon,
      @NonNull ImageView ivCouponHistory, @NonNull ImageView ivHead, @NonNull ImageView ivMessage,
      @NonNull ImageView ivScanCoupon, @NonNull LinearLayout linCollect,
      @NonNull LinearLayout linData, @NonNull LinearLayout linList, @NonNull LinearLayout linMessage,
      @NonNull LinearLayout linPlan, @NonNull LinearLayout linSet, @NonNull LinearLayout linStore,
      @NonNull LinearLayout llAttention, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llIntegral, @NonNull LinearLayout relPersonal,
      @NonNull TextView tvAddress, @NonNull TextView tvCouponNum, @NonNull TextView tvDesrc,
      @NonNull TextView tvFans, @NonNull TextView tvFollows, @NonNull TextView tvMessageNum,
      @NonNull TextView tvMine, @NonNull TextView tvName, @NonNull TextView tvPoint,
      @NonNull ImageView tvQrCode, @NonNull TextView tvSex, @NonNull View vBg) {
    this.rootView = rootView;
    this.itemCoupon = itemCoupon;
    this.ivCouponHistory = ivCouponHistory;
    this.ivHead = ivHead;
    this.ivMessage = ivMessage;
    this.ivScanCoupon = ivScanCoupon;
    this.linCollect = linCollect;
    this.linData = linData;
    this.linList = linList;
    this.linMessage = linMessage;
    this.linPlan = linPlan;
    this.linSet = linSet;
    this.linStore = linStore;
    this.llAttention = llAttention;
    this.llFans = llFans;
    this.llIntegral = llIntegral;
    this.relPersonal = relPersonal;
    this.tvAddress = tvAddress;
    this.tvCouponNum = tvCouponNum;
    this.tvDesrc = tvDesrc;
    this.tvFans = tvFans;
    this.tvFollows = tvFollows;
    this.tvMessageNum = tvMessageNum;
    this.tvMine = tvMine;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvQrCode = tvQrCode;
    this.tvSex = tvSex;
    this.vBg = vBg;
  }

  /**
   * Returns the same root view that bind received; on the inflate paths this is the top of the
   * inflated layout, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("RestrictedApi")
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true it would return
    // the parent instead of the layout's root, and bind would then cast and search the wrong view.
    // The parent is still passed so the inflater can create layout params for the root that suit
    // that container.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView in a fixed order, from itemCoupon to vBg, and stops at the
   * first one not found. findViewById checks rootView itself as well as all its descendants.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the ID of
    // whichever lookup failed.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor call and landing at
    // the throw below. The block is left normally only by the return, once all 28 lookups succeed.
    missingId: {
      id = R.id.itemCoupon;
      // The generic result of findViewById is cast to the variable's type, so a view of the wrong
      // class under this ID throws ClassCastException instead of taking the missing-view path.
      LinearLayout itemCoupon = rootView.findViewById(id);
      if (itemCoupon == null) {
        break missingId;
      }

      id = R.id.ivCouponHistory;
      ImageView ivCouponHistory = rootView.findViewById(id);
      if (ivCouponHistory == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivScanCoupon;
      ImageView ivScanCoupon = rootView.findViewById(id);
      if (ivScanCoupon == null) {
        break missingId;
      }

      id = R.id.lin_collect;
      LinearLayout linCollect = rootView.findViewById(id);
      if (linCollect == null) {
        break missingId;
      }

      id = R.id.lin_data;
      LinearLayout linData = rootView.findViewById(id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.lin_list;
      LinearLayout linList = rootView.findViewById(id);
      if (linList == null) {
        break missingId;
      }

      id = R.id.lin_message;
      LinearLayout linMessage = rootView.findViewById(id);
      if (linMessage == null) {
        break missingId;
      }

      id = R.id.lin_plan;
      LinearLayout linPlan = rootView.findViewById(id);
      if (linPlan == null) {
        break missingId;
      }

      id = R.id.lin_set;
      LinearLayout linSet = rootView.findViewById(id);
      if (linSet == null) {
        break missingId;
      }

      id = R.id.lin_store;
      LinearLayout linStore = rootView.findViewById(id);
      if (linStore == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.rel_personal;
      LinearLayout relPersonal = rootView.findViewById(id);
      if (relPersonal == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num;
      TextView tvCouponNum = rootView.findViewById(id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_desrc;
      TextView tvDesrc = rootView.findViewById(id);
      if (tvDesrc == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follows;
      TextView tvFollows = rootView.findViewById(id);
      if (tvFollows == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = rootView.findViewById(id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      ImageView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new FragmentMineBinding((ConstraintLayout) rootView, itemCoupon, ivCouponHistory,
          ivHead, ivMessage, ivScanCoupon, linCollect, linData, linList, linMessage, linPlan,
          linSet, linStore, llAttention, llFans, llIntegral, relPersonal, tvAddress, tvCouponNum,
          tvDesrc, tvFans, tvFollows, tvMessageNum, tvMine, tvName, tvPoint, tvQrCode, tvSex, vBg);
    }
    // id still holds the ID that failed. For example, if lin_plan is absent, the block exits with
    // id equal to R.id.lin_plan, and the message is the fixed prefix followed by the full resource
    // name ending in id/lin_plan. Only the first absent view in lookup order is named; the views
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
