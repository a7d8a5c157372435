/*
 * Holds typed references to the item_order_list layout's root ConstraintLayout and its eight
 * children, among them the cancel button, the goods image and the order and courier number labels.
 * inflate builds the tree from the layout resource and passes it to bind; bind can also be called
 * directly on a tree inflated elsewhere, such as a list row. bind resolves the children one by one
 * and, at the first absent id, throws a NullPointerException naming that id's resource, so a
 * returned instance has all nine fields set.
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

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvCourierNumberId;

  @NonNull
  public final TextView tvCourierNumberNoTitle;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderNoTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView ivGoods, @NonNull TextView tvCourierNumberId,
      @NonNull TextView tvCourierNumberNoTitle, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderNoTitle, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivGoods = ivGoods;
    this.tvCourierNumberId = tvCourierNumberId;
    this.tvCourierNumberNoTitle = tvCourierNumberNoTitle;
    this.tvOrderId = tvOrderId;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes have no container to produce params
    // from, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in this order, so when several ids are missing the error names the earliest one;
    // for example, with both btn_cancel and tv_status absent it reports btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_courierNumber_id;
      TextView tvCourierNumberId = rootView.findViewById(id);
      if (tvCourierNumberId == null) {
        break missingId;
      }

      id = R.id.tv_courierNumber_no_title;
      TextView tvCourierNumberNoTitle = rootView.findViewById(id);
      if (tvCourierNumberNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_no_title;
      TextView tvOrderNoTitle = rootView.findViewById(id);
      if (tvOrderNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root of the passed tree is not a
      // ConstraintLayout.
      return new ItemOrderListBinding((ConstraintLayout) rootView, btnCancel, ivGoods,
          tvCourierNumberId, tvCourierNumberNoTitle, tvOrderId, tvOrderNoTitle, tvStatus, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; if the
    // id is unknown to the view's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
