/*
 * Gives typed access to the five TextViews of the item_free_coupon_list layout under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which looks up tvDate, tvLine,
 * tvName, tvNum and tvUnit in that order. bind constructs the binding only when all five are
 * present.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemFreeCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  /**
   * tvLine is declared as a TextView, so the view carrying the tvLine id must be a TextView or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUnit;

  private ItemFreeCouponListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvLine, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeCouponListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded. The root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemFreeCouponListBinding((ConstraintLayout) rootView, tvDate, tvLine, tvName,
          tvNum, tvUnit);
    }
    // id holds the last id tried, which is the missing one, e.g. R.id.tvNum when tvDate, tvLine
    // and tvName were found but tvNum was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
