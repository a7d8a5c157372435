/*
 * Binds a LinearLayout root holding six WheelView children, one field per ID. The inflate methods
 * end in bind, which looks up each ID and builds the object only if all six exist. The fields are
 * therefore never null, and getRoot returns the view passed to bind. The binding only holds
 * references; reading or setting wheel values is left to callers.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.hz.constantdelight.R;

public final class LayoutTimePickerAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared and constructor parameters ordered alphabetically by ID, not in date
   * order. Positional constructor arguments must follow this order.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final WheelView year;

  private LayoutTimePickerAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePickerAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes are not applied until the view is added
    // to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimePickerAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. It must be non-null if attachToParent is
    // true, because addView is called on it next.
    View root = inflater.inflate(R.layout.layout_time_picker_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimePickerAchievementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookups run day, hour, min, month, second, year. If both month and year are absent, the
    // exception names month and the year lookup never runs.
    missingId: {
      id = R.id.day;
      // The lookup is typed as WheelView. A view with this ID of another class throws
      // ClassCastException on assignment instead of reaching the missing-ID path.
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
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

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all six lookups pass, so a wrong root
      // class is detected last.
      return new LayoutTimePickerAchievementBinding((LinearLayout) rootView, day, hour, min, month,
          second, year);
    }
    // getResourceName gives the package:type/entry form of the failing ID. An ID it cannot resolve
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
