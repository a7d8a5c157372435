/*
 * Binds the dialog_coupon_code layout. Its LinearLayout root contains a ConstraintLayout
 * (clCouponDialog), a close ImageView, an ivCouponCode ImageView, a tvCouponCode TextView and a
 * JustifyTextView for tvCouponDetail. inflate builds the tree and passes it to bind, which looks
 * up these five children in order and creates the holder only when all exist. Callers then reach
 * each child through its public field. A missing child ends bind with a NullPointerException
 * naming its id.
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
import com.hz.constantdelight.widget.JustifyTextView;

public final class DialogCouponCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCouponCode;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final JustifyTextView tvCouponDetail;

  private DialogCouponCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCouponDialog, @NonNull ImageView ivClose,
      @NonNull ImageView ivCouponCode, @NonNull TextView tvCouponCode,
      @NonNull JustifyTextView tvCouponDetail) {
    this.rootView = rootView;
    this.clCouponDialog = clCouponDialog;
    this.ivClose = ivClose;
    this.ivCouponCode = ivCouponCode;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponDetail = tvCouponDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponCodeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The ConstraintLayout is looked up like any other child. findViewById searches the whole
    // subtree, so the later views are found whether they sit inside it or beside it.
    missingId: {
      id = R.id.clCouponDialog;
      ConstraintLayout clCouponDialog = rootView.findViewById(id);
      if (clCouponDialog == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCouponCode;
      ImageView ivCouponCode = rootView.findViewById(id);
      if (ivCouponCode == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = rootView.findViewById(id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvCouponDetail;
      // The found view is cast to JustifyTextView, so a view of another type under this id throws
      // ClassCastException instead of binding.
      JustifyTextView tvCouponDetail = rootView.findViewById(id);
      if (tvCouponDetail == null) {
        break missingId;
      }

      return new DialogCouponCodeBinding((LinearLayout) rootView, clCouponDialog, ivClose,
          ivCouponCode, tvCouponCode, tvCouponDetail);
    }
    // This is reached only through a break, with id left at the failed lookup, for example
    // R.id.ivCouponCode if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
