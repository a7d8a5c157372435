/*
 * Binds the dialog_time_select layout, a LinearLayout root with two TextViews, btnConfirm and
 * tvClose, and two WheelViews, wvHour and wvMinute. inflate hands the inflated root to bind, which
 * resolves the four children in order and stores them in final fields. Callers then reach the
 * wheels and buttons directly through the binding.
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

import com.contrarywind.view.WheelView;
import com.hz.constantdelight.R;

public final class DialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMinute;

  private DialogTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView tvClose, @NonNull WheelView wvHour, @NonNull WheelView wvMinute) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvClose = tvClose;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root while still using parent for layout
    // params. addView below attaches the view only when asked, and needs a non-null parent when it
    // does.
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go btnConfirm, tvClose, wv_hour, wv_minute, and the first one that returns null
    // breaks out with its ID still in id. If wv_minute alone is missing, the first three succeed
    // and the message names wv_minute.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      // The assignment types the result as WheelView, so a view with this ID of an incompatible
      // class throws ClassCastException.
      WheelView wvHour = rootView.findViewById(id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_minute;
      WheelView wvMinute = rootView.findViewById(id);
      if (wvMinute == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must have a LinearLayout at its top.
      return new DialogTimeSelectBinding((LinearLayout) rootView, btnConfirm, tvClose, wvHour,
          wvMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
