/*
 * Binds the activity_pay_result layout: a ConstraintLayout root holding the TextViews
 * btnBackToTop, btnTurnOrder and tvStatus, an ImageView, a TopBar and a view typed only as View.
 * The inflate overloads inflate the layout and call bind, which resolves the six ids in order.
 * bind constructs the binding only when every id was found; otherwise it throws with the first
 * missing name.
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
import com.hz.constantdelight.widget.TopBar;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackToTop;

  @NonNull
  public final TextView btnTurnOrder;

  /**
   * Declared as View, so any view class with the content id is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View content;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvStatus;

  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackToTop, @NonNull TextView btnTurnOrder, @NonNull View content,
      @NonNull ImageView ivPic, @NonNull TopBar topbar, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBackToTop = btnBackToTop;
    this.btnTurnOrder = btnTurnOrder;
    this.content = content;
    this.ivPic = ivPic;
    this.topbar = topbar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs to
    // search and to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups in field order. A break from any of them leaves id at the failing one, for
    // example R.id.iv_pic when only the first three succeed.
    missingId: {
      id = R.id.btn_back_to_top;
      TextView btnBackToTop = rootView.findViewById(id);
      if (btnBackToTop == null) {
        break missingId;
      }

      id = R.id.btn_turn_order;
      TextView btnTurnOrder = rootView.findViewById(id);
      if (btnTurnOrder == null) {
        break missingId;
      }

      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only if all six views were found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, btnBackToTop, btnTurnOrder,
          content, ivPic, topbar, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
