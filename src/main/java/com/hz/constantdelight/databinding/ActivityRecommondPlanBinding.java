/*
 * Binds the views of the activity_recommond_plan layout to typed, final fields under a FrameLayout
 * root. Both inflate overloads produce the root view and pass it to bind, which looks up nineteen
 * ids in a fixed order. bind throws on the first id it cannot resolve, so every field of a
 * returned binding is non-null. The binding keeps only these references and performs no logic of
 * its own.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

/**
 * Every field except rootView is a descendant of the root, found by id. The object stays valid as
 * long as those views stay in the tree.
 */
public final class ActivityRecommondPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnStartPlan;

  /**
   * cutline and topView are typed as plain View, so any widget class under these ids passes the
   * typed lookup.
   */
  @NonNull
  public final View cutline;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final NestedScrollView nsvBody;

  @NonNull
  public final RecyclerView rvCalendarList;

  @NonNull
  public final View topView;

  /**
   * Two separate TopBar instances under different ids; bind treats them independently and requires
   * both to exist.
   */
  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TopBar topbarBlack;

  @NonNull
  public final TextView tvCalore;

  @NonNull
  public final TextView tvCaloreTitle;

  @NonNull
  public final TextView tvCaloreUnit;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysTitle;

  @NonNull
  public final TextView tvDaysUnit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after every lookup has succeeded. Most parameters are
   * TextView, so the argument order is what keeps each field on its intended view.
   */
  private ActivityRecommondPlanBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnStartPlan, @NonNull View cutline, @NonNull ImageView ivUserAvatar,
      @NonNull NestedScrollView nsvBody, @NonNull RecyclerView rvCalendarList,
      @NonNull View topView, @NonNull TopBar topbar, @NonNull TopBar topbarBlack,
      @NonNull TextView tvCalore, @NonNull TextView tvCaloreTitle, @NonNull TextView tvCaloreUnit,
      @NonNull TextView tvDays, @NonNull TextView tvDaysTitle, @NonNull TextView tvDaysUnit,
      @NonNull TextView tvDesc, @NonNull TextView tvLevel, @NonNull TextView tvLevelTitle,
      @NonNull TextView tvMonth, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartPlan = btnStartPlan;
    this.cutline = cutline;
    this.ivUserAvatar = ivUserAvatar;
    this.nsvBody = nsvBody;
    this.rvCalendarList = rvCalendarList;
    this.topView = topView;
    this.topbar = topbar;
    this.topbarBlack = topbarBlack;
    this.tvCalore = tvCalore;
    this.tvCaloreTitle = tvCaloreTitle;
    this.tvCaloreUnit = tvCaloreUnit;
    this.tvDays = tvDays;
    this.tvDaysTitle = tvDaysTitle;
    this.tvDaysUnit = tvDaysUnit;
    this.tvDesc = tvDesc;
    this.tvLevel = tvLevel;
    this.tvLevelTitle = tvLevelTitle;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the other overload with a null parent and no attach.
   */
  @NonNull
  public static ActivityRecommondPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommondPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind expects.
    // The root is added to the parent afterwards only when asked, which means parent must not be
    // null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recommond_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommondPlanBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it still holds the id of the view that
    // was not found.
    int id;
    // Each failed check breaks out of this labeled block to the shared error path below. Only the
    // return at the end leaves the block normally.
    missingId: {
      id = R.id.btn_start_plan;
      // The result of findViewById is cast to TextView on assignment, so a view of an unrelated
      // class under this id throws ClassCastException rather than the missing-view exception.
      TextView btnStartPlan = rootView.findViewById(id);
      if (btnStartPlan == null) {
        break missingId;
      }

      id = R.id.cutline;
      View cutline = rootView.findViewById(id);
      if (cutline == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.nsv_body;
      NestedScrollView nsvBody = rootView.findViewById(id);
      if (nsvBody == null) {
        break missingId;
      }

      id = R.id.rv_calendar_list;
      RecyclerView rvCalendarList = rootView.findViewById(id);
      if (rvCalendarList == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.topbar_black;
      TopBar topbarBlack = rootView.findViewById(id);
      if (topbarBlack == null) {
        break missingId;
      }

      id = R.id.tv_calore;
      TextView tvCalore = rootView.findViewById(id);
      if (tvCalore == null) {
        break missingId;
      }

      id = R.id.tv_calore_title;
      TextView tvCaloreTitle = rootView.findViewById(id);
      if (tvCaloreTitle == null) {
        break missingId;
      }

      id = R.id.tv_calore_unit;
      TextView tvCaloreUnit = rootView.findViewById(id);
      if (tvCaloreUnit == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_days_title;
      TextView tvDaysTitle = rootView.findViewById(id);
      if (tvDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_days_unit;
      TextView tvDaysUnit = rootView.findViewById(id);
      if (tvDaysUnit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = rootView.findViewById(id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, after all nineteen lookups succeed. A root of
      // another type fails only once no id is missing.
      return new ActivityRecommondPlanBinding((FrameLayout) rootView, btnStartPlan, cutline,
          ivUserAvatar, nsvBody, rvCalendarList, topView, topbar, topbarBlack, tvCalore,
          tvCaloreTitle, tvCaloreUnit, tvDays, tvDaysTitle, tvDaysUnit, tvDesc, tvLevel,
          tvLevelTitle, tvMonth, tvTitle);
    }
    // Example: if only tv_month is absent, the loop of checks reaches that lookup with id set to
    // R.id.tv_month, breaks, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
