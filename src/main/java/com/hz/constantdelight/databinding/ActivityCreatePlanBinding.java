/*
 * Binds the plan creation layout, a LinearLayout root with twenty named child views, to an object
 * exposing each as a public field. inflate builds the tree and passes it to bind, which can also
 * take a tree built elsewhere. bind resolves the views in a fixed order and either returns a
 * binding whose fields are all set or throws naming the first id it could not find. The class
 * holds only references; text, seek bar values and banner content are set elsewhere.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.ClearEditText;
import com.hz.constantdelight.widget.TopBar;
import com.warkiz.widget.IndicatorSeekBar;
import com.youth.banner.Banner;

/**
 * Holds the root and its child views; the private constructor means instances come only from bind.
 */
public final class ActivityCreatePlanBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so any other root class ends
   * in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final TextView indicator2;

  @NonNull
  public final LinearLayout itemCount;

  @NonNull
  public final ConstraintLayout itemNavigation;

  @NonNull
  public final LinearLayout itemTime;

  /**
   * Three seek bars, one each for the group, number and time views; this class stores them and
   * sets no ranges or listeners.
   */
  @NonNull
  public final IndicatorSeekBar seekBarGroup;

  @NonNull
  public final IndicatorSeekBar seekBarNum;

  @NonNull
  public final IndicatorSeekBar seekBarTime;

  /**
   * tabGroup and tabNum are ConstraintLayout containers, so bind casts their views to that class.
   */
  @NonNull
  public final ConstraintLayout tabGroup;

  @NonNull
  public final ConstraintLayout tabNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvNunRange;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTotalCalorie;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only stores references; every null check has been done in bind before this is called.
   */
  private ActivityCreatePlanBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ClearEditText etInput, @NonNull TextView indicator, @NonNull TextView indicator2,
      @NonNull LinearLayout itemCount, @NonNull ConstraintLayout itemNavigation,
      @NonNull LinearLayout itemTime, @NonNull IndicatorSeekBar seekBarGroup,
      @NonNull IndicatorSeekBar seekBarNum, @NonNull IndicatorSeekBar seekBarTime,
      @NonNull ConstraintLayout tabGroup, @NonNull ConstraintLayout tabNum,
      @NonNull TextView title, @NonNull TextView title2, @NonNull TopBar topbar,
      @NonNull TextView tvNunRange, @NonNull TextView tvPreview, @NonNull TextView tvSelectCount,
      @NonNull TextView tvTotalCalorie, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.banner = banner;
    this.etInput = etInput;
    this.indicator = indicator;
    this.indicator2 = indicator2;
    this.itemCount = itemCount;
    this.itemNavigation = itemNavigation;
    this.itemTime = itemTime;
    this.seekBarGroup = seekBarGroup;
    this.seekBarNum = seekBarNum;
    this.seekBarTime = seekBarTime;
    this.tabGroup = tabGroup;
    this.tabNum = tabNum;
    this.title = title;
    this.title2 = title2;
    this.topbar = topbar;
    this.tvNunRange = tvNunRange;
    this.tvPreview = tvPreview;
    this.tvSelectCount = tvSelectCount;
    this.tvTotalCalorie = tvTotalCalorie;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's XML layout parameters are not applied and the tree is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCreatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the returned view while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_create_plan, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all twenty ids under rootView in the order below; the first lookup that returns null
   * breaks out to the error path, so later ids are not checked.
   */
  @NonNull
  public static ActivityCreatePlanBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The return at the end of this block is reached only when no break has run, so a built
    // binding never holds a null view.
    missingId: {
      id = R.id.banner;
      // Each cast in this method throws ClassCastException if the view under that id is of another
      // class, before its null check runs.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.etInput;
      ClearEditText etInput = (ClearEditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = (TextView) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator2;
      TextView indicator2 = (TextView) rootView.findViewById(id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.itemCount;
      LinearLayout itemCount = (LinearLayout) rootView.findViewById(id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.itemNavigation;
      ConstraintLayout itemNavigation = (ConstraintLayout) rootView.findViewById(id);
      if (itemNavigation == null) {
        break missingId;
      }

      id = R.id.itemTime;
      LinearLayout itemTime = (LinearLayout) rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.seekBarGroup;
      IndicatorSeekBar seekBarGroup = (IndicatorSeekBar) rootView.findViewById(id);
      if (seekBarGroup == null) {
        break missingId;
      }

      id = R.id.seekBarNum;
      IndicatorSeekBar seekBarNum = (IndicatorSeekBar) rootView.findViewById(id);
      if (seekBarNum == null) {
        break missingId;
      }

      id = R.id.seekBarTime;
      IndicatorSeekBar seekBarTime = (IndicatorSeekBar) rootView.findViewById(id);
      if (seekBarTime == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      ConstraintLayout tabGroup = (ConstraintLayout) rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabNum;
      ConstraintLayout tabNum = (ConstraintLayout) rootView.findViewById(id);
      if (tabNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = (TextView) rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvNunRange;
      TextView tvNunRange = (TextView) rootView.findViewById(id);
      if (tvNunRange == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = (TextView) rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = (TextView) rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCalorie;
      TextView tvTotalCalorie = (TextView) rootView.findViewById(id);
      if (tvTotalCalorie == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout.
      return new ActivityCreatePlanBinding((LinearLayout) rootView, banner, etInput, indicator,
          indicator2, itemCount, itemNavigation, itemTime, seekBarGroup, seekBarNum, seekBarTime,
          tabGroup, tabNum, title, title2, topbar, tvNunRange, tvPreview, tvSelectCount,
          tvTotalCalorie, tvUnit);
    }
    // Example: if all lookups through tvSelectCount succeed but tvTotalCalorie is missing, id
    // holds R.id.tvTotalCalorie, tvUnit is never searched for, and the message ends with
    // package:id/tvTotalCalorie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
