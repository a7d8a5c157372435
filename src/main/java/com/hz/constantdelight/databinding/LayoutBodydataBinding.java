/*
 * Wraps the layout_bodydata layout in an object that holds typed references to its LinearLayout
 * root and 20 public view fields, six of them WheelView and two ScaleView from imported libraries.
 * The inflate overloads inflate the layout and hand the root to bind. bind looks up each required
 * ID in order and only then calls the private constructor to fill the final fields. A missing ID
 * ends bind with a NullPointerException naming that ID; a view of the wrong type ends it with
 * ClassCastException.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chiului.ScaleView;
import com.contrarywind.view.WheelView;
import com.hz.constantdelight.R;

public final class LayoutBodydataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns it the root view itself, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout clLayout;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout llHeight;

  /**
   * Typed as RadioGroup; the view carrying R.id.ll_sex must be one, or the cast in bind throws.
   */
  @NonNull
  public final RadioGroup llSex;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final RadioButton rbSexBoy;

  @NonNull
  public final RadioButton rbSexGirl;

  @NonNull
  public final WheelView second;

  @NonNull
  public final ScaleView svHeight;

  @NonNull
  public final ScaleView svWeight;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSubcontent;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final WheelView year;

  /**
   * Private; only bind calls it, after every lookup has succeeded. rootView and clLayout arrive as
   * the same object.
   */
  private LayoutBodydataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clLayout,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull LinearLayout llHeight,
      @NonNull RadioGroup llSex, @NonNull LinearLayout llWeight, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull RadioButton rbSexBoy, @NonNull RadioButton rbSexGirl,
      @NonNull WheelView second, @NonNull ScaleView svHeight, @NonNull ScaleView svWeight,
      @NonNull LinearLayout timepicker, @NonNull TextView tvHeight, @NonNull TextView tvSubcontent,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull TextView tvWeight,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.day = day;
    this.hour = hour;
    this.llHeight = llHeight;
    this.llSex = llSex;
    this.llWeight = llWeight;
    this.min = min;
    this.month = month;
    this.rbSexBoy = rbSexBoy;
    this.rbSexGirl = rbSexGirl;
    this.second = second;
    this.svHeight = svHeight;
    this.svWeight = svWeight;
    this.timepicker = timepicker;
    this.tvHeight = tvHeight;
    this.tvSubcontent = tvSubcontent;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBodydataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBodydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching, so inflate returns the layout's root
    // instead of the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_bodydata, parent, false);
    if (attachToParent) {
      // Manual attach; with attachToParent true, a null parent throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBodydataBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it never triggers the missing-view path; a
      // root that is not a LinearLayout throws ClassCastException here, before any child is
      // searched.
      LinearLayout clLayout = (LinearLayout) rootView;

      id = R.id.day;
      // findViewById searches the root and its descendants; lookups run in the listed order, so
      // only the first missing ID is reported.
      WheelView day = (WheelView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = (WheelView) rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = (LinearLayout) rootView.findViewById(id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      RadioGroup llSex = (RadioGroup) rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = (LinearLayout) rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = (WheelView) rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = (WheelView) rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.rb_sex_boy;
      RadioButton rbSexBoy = (RadioButton) rootView.findViewById(id);
      if (rbSexBoy == null) {
        break missingId;
      }

      id = R.id.rb_sex_girl;
      RadioButton rbSexGirl = (RadioButton) rootView.findViewById(id);
      if (rbSexGirl == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = (WheelView) rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.sv_height;
      ScaleView svHeight = (ScaleView) rootView.findViewById(id);
      if (svHeight == null) {
        break missingId;
      }

      id = R.id.sv_weight;
      ScaleView svWeight = (ScaleView) rootView.findViewById(id);
      if (svWeight == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = (LinearLayout) rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = (TextView) rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_subcontent;
      TextView tvSubcontent = (TextView) rootView.findViewById(id);
      if (tvSubcontent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = (TextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = (WheelView) rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as clLayout.
      return new LayoutBodydataBinding((LinearLayout) rootView, clLayout, day, hour, llHeight,
          llSex, llWeight, min, month, rbSexBoy, rbSexGirl, second, svHeight, svWeight, timepicker,
          tvHeight, tvSubcontent, tvTag, tvTitle, tvWeight, year);
    }
    // Reached only through a break; getResourceName turns the ID into its full name, so a missing
    // R.id.year gives a message ending in something like <package>:id/year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
