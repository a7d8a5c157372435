/*
 * Binds the activity_ble_test layout: a LinearLayout root holding one RecyclerView and eight
 * TextViews. The inflate overloads build the tree and delegate to bind. bind checks each id in a
 * fixed order and either returns a binding with all nine views set or throws naming the first one
 * missing.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ActivityBleTestBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which bind's cast requires the root to be.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only checked for presence. bind configures nothing on the RecyclerView, so any setup of it
   * happens outside this class.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView tvAutoUpdate;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvModeSet;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStopAuto;

  @NonNull
  public final TextView tvStopScan;

  @NonNull
  public final TextView tvUpdateCount;

  /**
   * Reachable only from bind, after all nine views have passed their null checks.
   */
  private ActivityBleTestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dataList,
      @NonNull TextView tvAutoUpdate, @NonNull TextView tvDeviceCount, @NonNull TextView tvModeSet,
      @NonNull TextView tvScan, @NonNull TextView tvStart, @NonNull TextView tvStopAuto,
      @NonNull TextView tvStopScan, @NonNull TextView tvUpdateCount) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.tvAutoUpdate = tvAutoUpdate;
    this.tvDeviceCount = tvDeviceCount;
    this.tvModeSet = tvModeSet;
    this.tvScan = tvScan;
    this.tvStart = tvStart;
    this.tvStopAuto = tvStopAuto;
    this.tvStopScan = tvStopScan;
    this.tvUpdateCount = tvUpdateCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which yields a detached view with no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching is left to the explicit addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ble_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // dataList is checked first, so a layout missing both dataList and tvScan reports only
    // dataList.
    missingId: {
      id = R.id.dataList;
      RecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.tvAutoUpdate;
      TextView tvAutoUpdate = rootView.findViewById(id);
      if (tvAutoUpdate == null) {
        break missingId;
      }

      id = R.id.tvDeviceCount;
      TextView tvDeviceCount = rootView.findViewById(id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tvModeSet;
      TextView tvModeSet = rootView.findViewById(id);
      if (tvModeSet == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStopAuto;
      TextView tvStopAuto = rootView.findViewById(id);
      if (tvStopAuto == null) {
        break missingId;
      }

      id = R.id.tvStopScan;
      TextView tvStopScan = rootView.findViewById(id);
      if (tvStopScan == null) {
        break missingId;
      }

      id = R.id.tvUpdateCount;
      TextView tvUpdateCount = rootView.findViewById(id);
      if (tvUpdateCount == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Passing a child view instead of the
      // layout root fails here, even when all the ids can be found beneath it.
      return new ActivityBleTestBinding((LinearLayout) rootView, dataList, tvAutoUpdate,
          tvDeviceCount, tvModeSet, tvScan, tvStart, tvStopAuto, tvStopScan, tvUpdateCount);
    }
    // Converts the failing int id into its resource name so the NullPointerException message can
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
