/*
 * Binds the activity_account_setting layout to typed fields. inflate builds the view tree, and
 * bind looks up each required child by id. bind either returns a binding holding all of them or
 * throws an exception naming the first id it could not find. The binding only holds references, so
 * callers take getRoot() as the screen's view and use the fields to reach its children.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemQrCode;

  @NonNull
  public final LinearLayout llKill;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhone;

  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemQrCode, @NonNull LinearLayout llKill, @NonNull TopBar topbar,
      @NonNull TextView tvCancellation, @NonNull TextView tvId, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.itemQrCode = itemQrCode;
    this.llKill = llKill;
    this.topbar = topbar;
    this.tvCancellation = tvCancellation;
    this.tvId = tvId;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false lets the parent supply layout params,
    // while attachment is done separately below. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the view that was missing. For example, if tv_cancellation is absent, the two
    // LinearLayout lookups and the TopBar lookup succeed, and the error names tv_cancellation.
    missingId: {
      id = R.id.itemQrCode;
      LinearLayout itemQrCode = (LinearLayout) rootView.findViewById(id);
      if (itemQrCode == null) {
        break missingId;
      }

      id = R.id.ll_kill;
      LinearLayout llKill = (LinearLayout) rootView.findViewById(id);
      if (llKill == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_cancellation;
      TextView tvCancellation = (TextView) rootView.findViewById(id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view whose root is a different type
      // fails with a ClassCastException rather than the missing-view error.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, itemQrCode, llKill, topbar,
          tvCancellation, tvId, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
