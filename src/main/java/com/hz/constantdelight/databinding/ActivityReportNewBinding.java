/*
 * Holds typed references to the views of the activity_report_new layout, so callers do not repeat
 * findViewById lookups. Either inflate overload builds the view tree and passes it to bind, or a
 * caller can pass an already built tree straight to bind. bind looks up each required id beneath
 * the root and wraps the itemShareView subtree in its own ViewShareCover3Binding. Only then does
 * it run the private constructor. Every field is final and set once there, so a returned instance
 * holds a non-null value for each field, and a tree lacking any required id produces an exception
 * instead of an object.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.youth.banner.Banner;

public final class ActivityReportNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Unlike the other fields, this holds a binding for a nested subtree rather than a view. bind
   * builds it by handing the view found under R.id.itemShareView to ViewShareCover3Binding.bind,
   * so views inside that subtree are reached through this object.
   */
  @NonNull
  public final ViewShareCover3Binding itemShareView;

  @NonNull
  public final ImageView ivHuman;

  @NonNull
  public final ImageView ivMuscle;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivSportCountDiff;

  @NonNull
  public final ImageView ivSportTimeDiff;

  @NonNull
  public final LinearLayout llAddvise;

  @NonNull
  public final LinearLayout llMuscle;

  @NonNull
  public final LinearLayout llTargetList;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddvise;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCalore;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDesc1;

  @NonNull
  public final TextView tvLevelDesc2;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSportCountDiff;

  @NonNull
  public final TextView tvSportTime;

  @NonNull
  public final TextView tvSportTimeDiff;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVideoReplay;

  /**
   * Only stores references. No checks are needed here because bind has already confirmed each
   * argument is non-null before calling it.
   */
  private ActivityReportNewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ViewShareCover3Binding itemShareView, @NonNull ImageView ivHuman,
      @NonNull ImageView ivMuscle, @NonNull ImageView ivOpen, @NonNull ImageView ivSportCountDiff,
      @NonNull ImageView ivSportTimeDiff, @NonNull LinearLayout llAddvise,
      @NonNull LinearLayout llMuscle, @NonNull LinearLayout llTargetList,
      @NonNull LinearLayout llTop, @NonNull NestedScrollView scrollView, @NonNull TextView tvAddvise,
      @NonNull TextView tvAgain, @NonNull TextView tvCalore, @NonNull TextView tvHome,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelDesc1, @NonNull TextView tvLevelDesc2,
      @NonNull TextView tvShare, @NonNull TextView tvSportCountDiff, @NonNull TextView tvSportTime,
      @NonNull TextView tvSportTimeDiff, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTotalCount, @NonNull TextView tvUnit, @NonNull TextView tvVideoReplay) {
    this.rootView = rootView;
    this.banner = banner;
    this.itemShareView = itemShareView;
    this.ivHuman = ivHuman;
    this.ivMuscle = ivMuscle;
    this.ivOpen = ivOpen;
    this.ivSportCountDiff = ivSportCountDiff;
    this.ivSportTimeDiff = ivSportTimeDiff;
    this.llAddvise = llAddvise;
    this.llMuscle = llMuscle;
    this.llTargetList = llTargetList;
    this.llTop = llTop;
    this.scrollView = scrollView;
    this.tvAddvise = tvAddvise;
    this.tvAgain = tvAgain;
    this.tvCalore = tvCalore;
    this.tvHome = tvHome;
    this.tvLevel = tvLevel;
    this.tvLevelDesc1 = tvLevelDesc1;
    this.tvLevelDesc2 = tvLevelDesc2;
    this.tvShare = tvShare;
    this.tvSportCountDiff = tvSportCountDiff;
    this.tvSportTime = tvSportTime;
    this.tvSportTimeDiff = tvSportTimeDiff;
    this.tvSubjectName = tvSubjectName;
    this.tvTotalCount = tvTotalCount;
    this.tvUnit = tvUnit;
    this.tvVideoReplay = tvVideoReplay;
  }

  /**
   * After the one-argument inflate, this view has no parent, so the caller must attach it
   * somewhere for it to be shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout params suited to that container, even when
   * attachToParent is false. Passing attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so this call returns the layout's top view
    // rather than the parent, and bind needs that top view as its starting point.
    View root = inflater.inflate(R.layout.activity_report_new, parent, false);
    // The view is added before bind runs, so if a required id is then missing, the exception is
    // thrown with the view already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose top view is a ConstraintLayout and that contains every required id.
   * findViewById searches the root and all its descendants, so the views may sit at any depth.
   * Lookups run in field order and stop at the first failure, so when several ids are absent only
   * the earliest is reported.
   */
  @NonNull
  public static ActivityReportNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the rest of this labeled block to the shared error code below.
    // The success path returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // If banner was found but this lookup fails, id now holds R.id.itemShareView, and the
      // message names that entry rather than banner.
      id = R.id.itemShareView;
      View itemShareView = rootView.findViewById(id);
      if (itemShareView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. Any exception from
      // ViewShareCover3Binding.bind therefore propagates from here, ahead of the checks on ivHuman
      // and the later ids.
      ViewShareCover3Binding binditemShareView = ViewShareCover3Binding.bind(itemShareView);

      id = R.id.ivHuman;
      ImageView ivHuman = rootView.findViewById(id);
      if (ivHuman == null) {
        break missingId;
      }

      id = R.id.iv_muscle;
      ImageView ivMuscle = rootView.findViewById(id);
      if (ivMuscle == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ivSportCountDiff;
      ImageView ivSportCountDiff = rootView.findViewById(id);
      if (ivSportCountDiff == null) {
        break missingId;
      }

      id = R.id.ivSportTimeDiff;
      ImageView ivSportTimeDiff = rootView.findViewById(id);
      if (ivSportTimeDiff == null) {
        break missingId;
      }

      id = R.id.ll_addvise;
      LinearLayout llAddvise = rootView.findViewById(id);
      if (llAddvise == null) {
        break missingId;
      }

      id = R.id.ll_muscle;
      LinearLayout llMuscle = rootView.findViewById(id);
      if (llMuscle == null) {
        break missingId;
      }

      id = R.id.ll_target_list;
      LinearLayout llTargetList = rootView.findViewById(id);
      if (llTargetList == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the declared type. A view with this id but of
      // another class therefore throws ClassCastException instead of the missing-view exception.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_addvise;
      TextView tvAddvise = rootView.findViewById(id);
      if (tvAddvise == null) {
        break missingId;
      }

      id = R.id.tvAgain;
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_calore;
      TextView tvCalore = rootView.findViewById(id);
      if (tvCalore == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelDesc1;
      TextView tvLevelDesc1 = rootView.findViewById(id);
      if (tvLevelDesc1 == null) {
        break missingId;
      }

      id = R.id.tvLevelDesc2;
      TextView tvLevelDesc2 = rootView.findViewById(id);
      if (tvLevelDesc2 == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSportCountDiff;
      TextView tvSportCountDiff = rootView.findViewById(id);
      if (tvSportCountDiff == null) {
        break missingId;
      }

      id = R.id.tv_sport_time;
      TextView tvSportTime = rootView.findViewById(id);
      if (tvSportTime == null) {
        break missingId;
      }

      id = R.id.tvSportTimeDiff;
      TextView tvSportTimeDiff = rootView.findViewById(id);
      if (tvSportTimeDiff == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_video_replay;
      TextView tvVideoReplay = rootView.findViewById(id);
      if (tvVideoReplay == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityReportNewBinding((ConstraintLayout) rootView, banner, binditemShareView,
          ivHuman, ivMuscle, ivOpen, ivSportCountDiff, ivSportTimeDiff, llAddvise, llMuscle,
          llTargetList, llTop, scrollView, tvAddvise, tvAgain, tvCalore, tvHome, tvLevel,
          tvLevelDesc1, tvLevelDesc2, tvShare, tvSportCountDiff, tvSportTime, tvSportTimeDiff,
          tvSubjectName, tvTotalCount, tvUnit, tvVideoReplay);
    }
    // Turns the numeric id left by the break into its resource name. For example, a missing tvUnit
    // yields a name of the form package:id/tvUnit, so the message names the layout entry instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
