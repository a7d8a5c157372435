/*
 * Binds the item_week layout to typed references for its LinearLayout root, two ImageViews and two
 * TextViews. Both inflate overloads build the tree and pass the root to bind. bind finds each
 * child by id in a fixed order and throws, naming the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up in bind as R.id.iv_isSign.
   */
  @NonNull
  public final ImageView ivIsSign;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvResign;

  private ItemWeekBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIsSign,
      @NonNull ImageView ivStatus, @NonNull TextView tvDays, @NonNull TextView tvResign) {
    this.rootView = rootView;
    this.ivIsSign = ivIsSign;
    this.ivStatus = ivStatus;
    this.tvDays = tvDays;
    this.tvResign = tvResign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the item root rather than the parent is returned and bound. A true
    // attachToParent then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_isSign;
      ImageView ivIsSign = rootView.findViewById(id);
      if (ivIsSign == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_resign;
      TextView tvResign = rootView.findViewById(id);
      if (tvResign == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemWeekBinding((LinearLayout) rootView, ivIsSign, ivStatus, tvDays, tvResign);
    }
    // id is whichever lookup broke out. For example, with tv_days missing, tv_resign is never
    // searched and the message names tv_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
