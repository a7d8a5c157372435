/*
 * Wraps the activity_sport_datas layout in typed view references. inflate builds the tree from
 * that layout and passes its top view to bind. bind looks up fifteen views by id, one after
 * another, and throws on the first that is absent. Otherwise it hands them with the root to the
 * private constructor. Callers then show getRoot and work through the public fields, which never
 * change after construction.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivitySportDatasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linContent1;

  @NonNull
  public final LinearLayout linContent2;

  @NonNull
  public final LinearLayout linContent4;

  @NonNull
  public final TabLayout tlTop;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * Declared as plain View, so any view class under the v_bg id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Reached only from bind, which has already found every view; the fields are final and set once
   * here.
   */
  private ActivitySportDatasBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linContent1, @NonNull LinearLayout linContent2,
      @NonNull LinearLayout linContent4, @NonNull TabLayout tlTop, @NonNull TopBar topbar,
      @NonNull TextView tvCalorie, @NonNull TextView tvCourse, @NonNull TextView tvDay,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull View vBg,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.linContent1 = linContent1;
    this.linContent2 = linContent2;
    this.linContent4 = linContent4;
    this.tlTop = tlTop;
    this.topbar = topbar;
    this.tvCalorie = tvCalorie;
    this.tvCourse = tvCourse;
    this.tvDay = tvDay;
    this.tvDuration = tvDuration;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.vBg = vBg;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportDatasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params on the root element are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the next step. This keeps the
    // returned root as the layout's own top view, which bind needs for its cast. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sport_datas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportDatasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.lin_content1;
      LinearLayout linContent1 = rootView.findViewById(id);
      if (linContent1 == null) {
        break missingId;
      }

      id = R.id.lin_content2;
      LinearLayout linContent2 = rootView.findViewById(id);
      if (linContent2 == null) {
        break missingId;
      }

      id = R.id.lin_content4;
      LinearLayout linContent4 = rootView.findViewById(id);
      if (linContent4 == null) {
        break missingId;
      }

      id = R.id.tl_top;
      // The generic findViewById casts the result to the variable's type. A view under tl_top that
      // is not a TabLayout throws ClassCastException, not the missing-view exception.
      TabLayout tlTop = rootView.findViewById(id);
      if (tlTop == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The search covers the whole tree under rootView; if two views in it share this id, the
      // first one met is bound.
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // A null result here only means no view carries v_bg; its class is never checked, since View
      // accepts all.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySportDatasBinding((ConstraintLayout) rootView, linContent1, linContent2,
          linContent4, tlTop, topbar, tvCalorie, tvCourse, tvDay, tvDuration, tvTitle1, tvTitle2,
          tvTitle3, tvTitle4, vBg, vpContent);
    }
    // id is overwritten before each lookup, so it names the view that failed. For instance, a
    // layout lacking tv_day but holding every earlier view reports a name of the form
    // package:id/tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
