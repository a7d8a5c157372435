/*
 * Binds the item_theme_sport_class_list layout, a ConstraintLayout root, to twelve children: four
 * ImageViews, seven TextViews and a plain View. Callers reach bind either directly with an
 * existing root or through inflate, which creates the root first. bind checks each id in a fixed
 * order and exits through a single failure path. That path turns the first missing id into a
 * NullPointerException message, so callers never see a partly filled binding.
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

public final class ItemThemeSportClassListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivLv;

  @NonNull
  public final TextView tvClockNum;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFireNum;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as View, so whatever widget carries id v_line passes the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Twelve same-typed parameters in a row make argument order the only thing tying each field to
   * its view. The call in bind must list them in this order.
   */
  private ItemThemeSportClassListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClock, @NonNull ImageView ivFire,
      @NonNull ImageView ivLv, @NonNull TextView tvClockNum, @NonNull TextView tvDay,
      @NonNull TextView tvFireNum, @NonNull TextView tvLv, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClock = ivClock;
    this.ivFire = ivFire;
    this.ivLv = ivLv;
    this.tvClockNum = tvClockNum;
    this.tvDay = tvDay;
    this.tvFireNum = tvFireNum;
    this.tvLv = tvLv;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSportClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSportClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. addView below attaches when asked, and it throws if
    // parent is null at that point.
    View root = inflater.inflate(R.layout.item_theme_sport_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSportClassListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // The checks run in constructor order, from iv_back through v_line. With several views
    // missing, the one earliest in this order is the one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = rootView.findViewById(id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_fire;
      ImageView ivFire = rootView.findViewById(id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.iv_lv;
      ImageView ivLv = rootView.findViewById(id);
      if (ivLv == null) {
        break missingId;
      }

      id = R.id.tv_clock_num;
      TextView tvClockNum = rootView.findViewById(id);
      if (tvClockNum == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      TextView tvFireNum = rootView.findViewById(id);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      TextView tvLv = rootView.findViewById(id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id is camelCase while most here are snake_case. The constant must match the layout's
      // android:id spelling exactly for findViewById to find it.
      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new ItemThemeSportClassListBinding((ConstraintLayout) rootView, ivBack, ivClock,
          ivFire, ivLv, tvClockNum, tvDay, tvFireNum, tvLv, tvTime, tvTitle, tvUnit, vLine);
    }
    // Only the first missing id is named. Later absent views are found one at a time on later
    // failures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
