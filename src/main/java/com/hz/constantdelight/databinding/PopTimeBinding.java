/*
 * Binds the pop_time layout. It holds six WheelView columns (year, month, day, hour, min, second),
 * a LinearLayout timepicker, a close image and a commit text, all inside a RelativeLayout root.
 * inflate builds the tree and delegates to bind, which looks up nine children before constructing.
 * The lookups run in the order written in bind, which is by id name, not by field meaning. So when
 * several views are missing, the error names the earliest in that order, for example day rather
 * than year.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.hz.constantdelight.R;

/**
 * 日期
 */
public final class PopTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each WheelView field is bound to the id of the same name; all six must exist even if a caller
   * shows only some columns.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * A LinearLayout with id timepicker; the lookup assigns it to that type, so the view must be a
   * LinearLayout or ClassCastException follows.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final WheelView year;

  private PopTimeBinding(@NonNull RelativeLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull ImageView ivClose, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull TextView tvCommit, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.ivClose = ivClose;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCommit = tvCommit;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached from parent. addView below attaches it only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.pop_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimeBinding bind(@NonNull View rootView) {
    int id;
    // Nine sequential lookups share one id variable; a break leaves it on the missing view. For
    // example, with min absent, day, hour and iv_close succeed and id ends as R.id.min.
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups; the root must be a
      // RelativeLayout.
      return new PopTimeBinding((RelativeLayout) rootView, day, hour, ivClose, min, month, second,
          timepicker, tvCommit, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
