/*
 * Turns the item_mall_information layout into a holder with one ImageView and eight TextViews
 * under a ConstraintLayout root. Both inflate overloads hand the root to bind, which looks up the
 * nine children by id in field order and builds the holder only when every lookup succeeds;
 * otherwise the first missing id is turned into an exception message.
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

public final class ItemMallInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvExpressNum;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Private, so every instance comes from bind with all nine references already checked for null.
   */
  private ItemMallInformationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvDeliver, @NonNull TextView tvExpress, @NonNull TextView tvExpressNum,
      @NonNull TextView tvNew, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvTime, @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvDeliver = tvDeliver;
    this.tvExpress = tvExpress;
    this.tvExpressNum = tvExpressNum;
    this.tvNew = tvNew;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTime = tvTime;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root; attaching, when asked, is done by addView
    // below on a non-null parent.
    View root = inflater.inflate(R.layout.item_mall_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallInformationBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from iv_content through tv_view_details; e.g. a layout lacking tv_express_num and
    // tv_order_num reports tv_express_num, the fourth lookup, and the last five lookups never run.
    missingId: {
      ImageView ivContent = rootView.findViewById(R.id.iv_content);
      if (ivContent == null) {
        id = R.id.iv_content;
        break missingId;
      }

      TextView tvDeliver = rootView.findViewById(R.id.tv_deliver);
      if (tvDeliver == null) {
        id = R.id.tv_deliver;
        break missingId;
      }

      TextView tvExpress = rootView.findViewById(R.id.tv_express);
      if (tvExpress == null) {
        id = R.id.tv_express;
        break missingId;
      }

      TextView tvExpressNum = rootView.findViewById(R.id.tv_express_num);
      if (tvExpressNum == null) {
        id = R.id.tv_express_num;
        break missingId;
      }

      TextView tvNew = rootView.findViewById(R.id.tv_new);
      if (tvNew == null) {
        id = R.id.tv_new;
        break missingId;
      }

      TextView tvOrderNum = rootView.findViewById(R.id.tv_order_num);
      if (tvOrderNum == null) {
        id = R.id.tv_order_num;
        break missingId;
      }

      TextView tvOrderTitle = rootView.findViewById(R.id.tv_order_title);
      if (tvOrderTitle == null) {
        id = R.id.tv_order_title;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvViewDetails = rootView.findViewById(R.id.tv_view_details);
      if (tvViewDetails == null) {
        id = R.id.tv_view_details;
        break missingId;
      }

      return new ItemMallInformationBinding((ConstraintLayout) rootView, ivContent, tvDeliver,
          tvExpress, tvExpressNum, tvNew, tvOrderNum, tvOrderTitle, tvTime, tvViewDetails);
    }
    // getResourceName gives the package:type/entry form, so the message names the view by its
    // layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
