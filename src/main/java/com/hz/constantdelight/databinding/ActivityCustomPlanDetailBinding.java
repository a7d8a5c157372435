/*
 * Holds typed references to the custom plan detail layout's FrameLayout root and its twenty-two
 * child views, so callers never look them up again. Both inflate overloads build the tree from
 * that layout resource and pass it to bind. bind fetches each ID in a fixed order and creates the
 * binding only when every view is found. Otherwise it throws, naming the first absent ID. All
 * fields are final, so a binding stays tied to the tree it was built from.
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

public final class ActivityCustomPlanDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the root to that type; getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnStartPlan;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final NestedScrollView nsvBody;

  @NonNull
  public final RecyclerView rvSportsList;

  @NonNull
  public final View topLine;

  @NonNull
  public final View topView;

  /**
   * Looked up from R.id.topbar, separate from topbarBlack; both lookups cast to TopBar, so each
   * layout entry must be that widget or a subclass.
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
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvGroupUnit;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the arguments follow the same order as the lookups there.
   */
  private ActivityCustomPlanDetailBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
      @NonNull TextView btnStartPlan, @NonNull View centerLine, @NonNull ImageView ivUserAvatar,
      @NonNull NestedScrollView nsvBody, @NonNull RecyclerView rvSportsList,
      @NonNull View topLine, @NonNull View topView, @NonNull TopBar topbar,
      @NonNull TopBar topbarBlack, @NonNull TextView tvCalore, @NonNull TextView tvCaloreTitle,
      @NonNull TextView tvCaloreUnit, @NonNull TextView tvGroup, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvGroupUnit, @NonNull TextView tvLevel, @NonNull TextView tvLevelTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvTimeUnit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnStartPlan = btnStartPlan;
    this.centerLine = centerLine;
    this.ivUserAvatar = ivUserAvatar;
    this.nsvBody = nsvBody;
    this.rvSportsList = rvSportsList;
    this.topLine = topLine;
    this.topView = topView;
    this.topbar = topbar;
    this.topbarBlack = topbarBlack;
    this.tvCalore = tvCalore;
    this.tvCaloreTitle = tvCaloreTitle;
    this.tvCaloreUnit = tvCaloreUnit;
    this.tvGroup = tvGroup;
    this.tvGroupTitle = tvGroupTitle;
    this.tvGroupUnit = tvGroupUnit;
    this.tvLevel = tvLevel;
    this.tvLevelTitle = tvLevelTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root that was passed to bind; after inflate this is the top of the freshly
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityCustomPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always tells the inflater not to attach and attaches by hand afterwards; passing parent
    // still lets the inflater build matching layout params. When attachToParent is true, parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_custom_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPlanDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // findViewById searches rootView and all its descendants, and its generic result is cast to
      // the declared type, so a view of another class under this ID throws ClassCastException
      // instead of breaking out of the block.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_start_plan;
      TextView btnStartPlan = rootView.findViewById(id);
      if (btnStartPlan == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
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

      id = R.id.rv_sports_list;
      RecyclerView rvSportsList = rootView.findViewById(id);
      if (rvSportsList == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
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

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = rootView.findViewById(id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_unit;
      TextView tvGroupUnit = rootView.findViewById(id);
      if (tvGroupUnit == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      TextView tvTimeUnit = rootView.findViewById(id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast assumes the layout root is a
      // FrameLayout, and any other root type throws ClassCastException here.
      return new ActivityCustomPlanDetailBinding((FrameLayout) rootView, bottomLine, btnStartPlan,
          centerLine, ivUserAvatar, nsvBody, rvSportsList, topLine, topView, topbar, topbarBlack,
          tvCalore, tvCaloreTitle, tvCaloreUnit, tvGroup, tvGroupTitle, tvGroupUnit, tvLevel,
          tvLevelTitle, tvTime, tvTimeTitle, tvTimeUnit, tvTitle);
    }
    // Example: if tv_calore is absent, the first ten lookups pass, id still holds R.id.tv_calore,
    // and getResourceName turns it into a "package:id/tv_calore" style name for the message.
    // Lookups after the failing one never run, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can exist, which keeps every @NonNull
    // annotation on the fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
