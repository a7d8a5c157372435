/*
 * Binds the coupon history layout, a LinearLayout root holding a RecyclerView and a TopBar, to an
 * object with one field per view. inflate builds the tree and calls bind, which either returns a
 * full binding or throws naming the missing id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityCouponHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TopBar topbar;

  private ActivityCouponHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataList, @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up dataList, then topbar; a miss on either breaks out of the block before the
   * constructor is called.
   */
  @NonNull
  public static ActivityCouponHistoryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dataList;
      // A view with this id that is not a RecyclerView makes the cast throw ClassCastException.
      RecyclerView dataList = (RecyclerView) rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCouponHistoryBinding((LinearLayout) rootView, dataList, topbar);
    }
    // Example: with dataList found but no topbar, id is R.id.topbar and the message ends with
    // package:id/topbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
