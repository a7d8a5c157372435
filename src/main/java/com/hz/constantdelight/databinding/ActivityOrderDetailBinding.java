/*
 * Binds the activity_order_detail layout, whose root is a ConstraintLayout, and exposes fifteen
 * child views as final fields: text views, an image, two LinearLayout groups, a TopBar and a plain
 * View. The public inflate overloads inflate the layout and pass its root to bind. bind resolves
 * each id in a fixed order, stops at the first absent one, and constructs the binding only once
 * every reference is non-null. Callers then read or update the views through these fields without
 * further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCopy;

  /**
   * Typed as plain View, so whatever view carries the goods_info id satisfies it, and callers get
   * only the View API without a cast.
   */
  @NonNull
  public final View goodsInfo;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout llAddressInfo;

  @NonNull
  public final LinearLayout llStatusInfo;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoodsIntroduce;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusInfo;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this, after checking each argument, so every field is non-null for the life of
   * the binding.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCopy,
      @NonNull View goodsInfo, @NonNull ImageView ivGoods, @NonNull LinearLayout llAddressInfo,
      @NonNull LinearLayout llStatusInfo, @NonNull TopBar topbar, @NonNull TextView tvAddress,
      @NonNull TextView tvGoodsIntroduce, @NonNull TextView tvGoodsName, @NonNull TextView tvNo,
      @NonNull TextView tvPayment, @NonNull TextView tvPhone, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusInfo, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.goodsInfo = goodsInfo;
    this.ivGoods = ivGoods;
    this.llAddressInfo = llAddressInfo;
    this.llStatusInfo = llStatusInfo;
    this.topbar = topbar;
    this.tvAddress = tvAddress;
    this.tvGoodsIntroduce = tvGoodsIntroduce;
    this.tvGoodsName = tvGoodsName;
    this.tvNo = tvNo;
    this.tvPayment = tvPayment;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvStatusInfo = tvStatusInfo;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; without a parent the inflater
    // builds no layout parameters for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attachment happens after inflation so the view passed to bind is the layout root, not
    // parent; parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the id just searched for.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.goods_info;
      // Since goodsInfo is a View, this check fails only when no view has the id. The typed
      // lookups around it can also throw ClassCastException if the id belongs to a different
      // class.
      View goodsInfo = rootView.findViewById(id);
      if (goodsInfo == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ll_address_info;
      LinearLayout llAddressInfo = rootView.findViewById(id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.ll_status_info;
      LinearLayout llStatusInfo = rootView.findViewById(id);
      if (llStatusInfo == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_goods_introduce;
      TextView tvGoodsIntroduce = rootView.findViewById(id);
      if (tvGoodsIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_info;
      TextView tvStatusInfo = rootView.findViewById(id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, btnCopy, goodsInfo,
          ivGoods, llAddressInfo, llStatusInfo, topbar, tvAddress, tvGoodsIntroduce, tvGoodsName,
          tvNo, tvPayment, tvPhone, tvStatus, tvStatusInfo, tvUsername);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing tv_payment after ten successful lookups produces a message ending in id/tv_payment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
