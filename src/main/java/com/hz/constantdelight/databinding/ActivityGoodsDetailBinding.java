/*
 * Gives typed access to the ten views of the activity_goods_detail layout, including a WebView,
 * under a FrameLayout root. inflate builds the tree and delegates to bind. bind resolves every
 * view by id, in the order the fields are declared, before calling the private constructor. If any
 * lookup fails, no binding is made and the exception names the first missing id. The constructor
 * only stores what bind found, so it must never be reached with a null view.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btnConvert;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private ActivityGoodsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView btnConvert, @NonNull ImageView ivBack,
      @NonNull ImageView ivGoods, @NonNull ImageView ivShare, @NonNull LinearLayout llValue,
      @NonNull TextView tvNowPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnConvert = btnConvert;
    this.ivBack = ivBack;
    this.ivGoods = ivGoods;
    this.ivShare = ivShare;
    this.llValue = llValue;
    this.tvNowPrice = tvNowPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root and not the parent, which bind needs.
    // The parent, when given, is used only to build layout params until addView attaches the root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run from bottom_view to webview; the first null breaks out with id unchanged. If
    // tv_now_price is absent, for example, tv_old_price, tv_title and webview are never searched,
    // and the message names tv_now_price.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = (LinearLayout) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_convert;
      TextView btnConvert = (TextView) rootView.findViewById(id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = (ImageView) rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = (LinearLayout) rootView.findViewById(id);
      if (llValue == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast to FrameLayout, so a layout
      // with a different root type fails here with ClassCastException instead of the missing-view
      // error.
      return new ActivityGoodsDetailBinding((FrameLayout) rootView, bottomView, btnConvert, ivBack,
          ivGoods, ivShare, llValue, tvNowPrice, tvOldPrice, tvTitle, webview);
    }
    // The id left by the failed lookup is turned into its full resource name; an id unknown to
    // these resources would throw NotFoundException before the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
