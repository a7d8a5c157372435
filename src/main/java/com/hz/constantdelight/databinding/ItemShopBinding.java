/*
 * Wraps the item_shop layout, a ConstraintLayout root, and exposes seven of its children as typed
 * fields: a LinearLayout container, an image view and five text views. The inflate overloads
 * create the views and pass the root to bind, which can also be used on an already inflated view.
 * bind resolves the children by ID in a fixed order and throws a NullPointerException naming the
 * first missing one, so a constructed binding has every field set.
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

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the layout element with ID btn_convert must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView btnConvert;

  /**
   * The only child typed as a ViewGroup; the views inside it are not exposed as fields of this
   * binding.
   */
  @NonNull
  public final LinearLayout itemPrice;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvState;

  private ItemShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConvert,
      @NonNull LinearLayout itemPrice, @NonNull ImageView ivGoodsImg,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNowPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.itemPrice = itemPrice;
    this.ivGoodsImg = ivGoodsImg;
    this.tvGoodsName = tvGoodsName;
    this.tvNowPrice = tvNowPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_convert;
      TextView btnConvert = rootView.findViewById(id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      // If the view with this ID is not a LinearLayout, the assignment throws a ClassCastException
      // rather than the missing-view error.
      LinearLayout itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = rootView.findViewById(id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = rootView.findViewById(id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null; the root cast assumes a
      // ConstraintLayout root element.
      return new ItemShopBinding((ConstraintLayout) rootView, btnConvert, itemPrice, ivGoodsImg,
          tvGoodsName, tvNowPrice, tvOldPrice, tvState);
    }
    // getResourceName resolves the ID to its full name, e.g. com.hz.constantdelight:id/tvState,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
