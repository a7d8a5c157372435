/*
 * Binds the order confirmation layout, whose root is a ConstraintLayout, to an object exposing its
 * fifteen named child views as public fields. inflate builds the tree and passes it to bind; bind
 * can also be called on a tree built elsewhere. bind looks up each view in a fixed order and
 * either returns a binding with all fields set or throws naming the first id it could not find.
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

/**
 * Holds the root and its child views; instances come only from bind because the constructor is
 * private.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so another root class ends
   * in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Typed as plain View, as is topView, so any view class with this id is accepted.
   */
  @NonNull
  public final View goodsView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final View topView;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvAddnew;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvTitleAndPhone;

  /**
   * Only stores the references; the null checks are all done in bind first.
   */
  private ActivityConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull View goodsView, @NonNull ImageView ivGoods,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llValue, @NonNull LinearLayout llView,
      @NonNull View topView, @NonNull TopBar topbar, @NonNull TextView tvAddnew,
      @NonNull TextView tvAddress, @NonNull TextView tvGoods, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNowPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvTitleAndPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.goodsView = goodsView;
    this.ivGoods = ivGoods;
    this.llAddress = llAddress;
    this.llValue = llValue;
    this.llView = llView;
    this.topView = topView;
    this.topbar = topbar;
    this.tvAddnew = tvAddnew;
    this.tvAddress = tvAddress;
    this.tvGoods = tvGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvNowPrice = tvNowPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvTitleAndPhone = tvTitleAndPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root's XML layout parameters are not applied and the tree is left
   * detached.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself instead of the parent, while the
    // parent still shapes its layout parameters; attaching is done just after.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in turn; the first miss jumps out to the
   * error path.
   */
  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor call, so a binding is built only when
    // every lookup succeeds.
    missingId: {
      id = R.id.btn_submit;
      // A view found under this id but of another class fails the cast with ClassCastException
      // rather than reaching the null check.
      TextView btnSubmit = (TextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.goods_view;
      // No cast here, so only a missing view can stop this step.
      View goodsView = rootView.findViewById(id);
      if (goodsView == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = (ImageView) rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = (LinearLayout) rootView.findViewById(id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = (LinearLayout) rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_addnew;
      TextView tvAddnew = (TextView) rootView.findViewById(id);
      if (tvAddnew == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = (TextView) rootView.findViewById(id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = (TextView) rootView.findViewById(id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = (TextView) rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_and_phone;
      TextView tvTitleAndPhone = (TextView) rootView.findViewById(id);
      if (tvTitleAndPhone == null) {
        break missingId;
      }

      return new ActivityConfirmOrderBinding((ConstraintLayout) rootView, btnSubmit, goodsView,
          ivGoods, llAddress, llValue, llView, topView, topbar, tvAddnew, tvAddress, tvGoods,
          tvGoodsName, tvNowPrice, tvOldPrice, tvTitleAndPhone);
    }
    // Example: if every lookup up to tv_old_price succeeds but tv_title_and_phone is absent, id
    // holds R.id.tv_title_and_phone and the message ends with package:id/tv_title_and_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
