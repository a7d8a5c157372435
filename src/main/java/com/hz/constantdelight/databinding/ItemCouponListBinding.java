/*
 * Binds the item_coupon_list layout, whose root is a ConstraintLayout, to four typed view
 * references. inflate creates the tree and delegates to bind, which resolves ivBg, tvCode,
 * tvEndTime and tvTitle in that order and constructs the binding only when all four exist.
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

public final class ItemCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCouponListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvCode, @NonNull TextView tvEndTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvCode = tvCode;
    this.tvEndTime = tvEndTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root, so the container it
    // is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ItemCouponListBinding((ConstraintLayout) rootView, ivBg, tvCode, tvEndTime,
          tvTitle);
    }
    // id still holds the lookup that failed, e.g. R.id.tvEndTime when only that view is absent,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
