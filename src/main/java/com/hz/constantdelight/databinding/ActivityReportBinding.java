/*
 * Gives typed, non-null references to the views of the activity_report layout, including one
 * sub-layout wrapped in its own ViewShareCover3Binding. Callers obtain an instance through
 * inflate, which creates the layout and hands its root to bind, or call bind directly on a root
 * they already have. bind searches the root for each required id in a fixed order, turns the view
 * under itemShareView into its nested binding as soon as it is found, and passes everything to the
 * private constructor only after all thirty-one lookups succeed. A failed lookup stops the
 * sequence and raises an exception naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Unlike the other fields this is not a View but a nested binding over the view found under the
   * itemShareView id; that sub-layout's own views are reached through it.
   */
  @NonNull
  public final ViewShareCover3Binding itemShareView;

  /**
   * Specific types such as this RoundedImageView or the Banner above require the layout to declare
   * a matching class for the id; findViewById's result is assigned to the declared type, so a
   * mismatch surfaces as ClassCastException at that lookup in bind.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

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
  public final LinearLayout llCompleteTips;

  @NonNull
  public final LinearLayout llMuscle;

  @NonNull
  public final LinearLayout llSportsData;

  @NonNull
  public final LinearLayout llTargetList;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvAdviseList;

  @NonNull
  public final RecyclerView rvAdviseTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvAddvise;

  @NonNull
  public final TextView tvCalore;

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
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoReplay;

  /**
   * Private so that every instance comes from bind, after all thirty-one lookups have returned
   * non-null views.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ViewShareCover3Binding itemShareView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivMuscle, @NonNull ImageView ivOpen, @NonNull ImageView ivSportCountDiff,
      @NonNull ImageView ivSportTimeDiff, @NonNull LinearLayout llAddvise,
      @NonNull LinearLayout llCompleteTips, @NonNull LinearLayout llMuscle,
      @NonNull LinearLayout llSportsData, @NonNull LinearLayout llTargetList,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvAdviseList,
      @NonNull RecyclerView rvAdviseTitle, @NonNull NestedScrollView scrollView,
      @NonNull TopBar topbar, @NonNull TextView tvAddvise, @NonNull TextView tvCalore,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelDesc1, @NonNull TextView tvLevelDesc2,
      @NonNull TextView tvShare, @NonNull TextView tvSportCountDiff, @NonNull TextView tvSportTime,
      @NonNull TextView tvSportTimeDiff, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTotalCount, @NonNull TextView tvUnit, @NonNull TextView tvUserName,
      @NonNull TextView tvVideoReplay) {
    this.rootView = rootView;
    this.banner = banner;
    this.itemShareView = itemShareView;
    this.ivAvatar = ivAvatar;
    this.ivMuscle = ivMuscle;
    this.ivOpen = ivOpen;
    this.ivSportCountDiff = ivSportCountDiff;
    this.ivSportTimeDiff = ivSportTimeDiff;
    this.llAddvise = llAddvise;
    this.llCompleteTips = llCompleteTips;
    this.llMuscle = llMuscle;
    this.llSportsData = llSportsData;
    this.llTargetList = llTargetList;
    this.llTop = llTop;
    this.rvAdviseList = rvAdviseList;
    this.rvAdviseTitle = rvAdviseTitle;
    this.scrollView = scrollView;
    this.topbar = topbar;
    this.tvAddvise = tvAddvise;
    this.tvCalore = tvCalore;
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
    this.tvUserName = tvUserName;
    this.tvVideoReplay = tvVideoReplay;
  }

  /**
   * Returns the root bind received, already cast to ConstraintLayout; it is attached to a parent
   * only if inflate was asked to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; a non-null parent still
    // shapes the root's LayoutParams before the manual addView below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return; execution then
    // continues at the throw, where id still holds the lookup that failed.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Looked up as a plain View because only its nested binding, not the view itself, is stored.
      id = R.id.itemShareView;
      View itemShareView = rootView.findViewById(id);
      if (itemShareView == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups; id moves on afterwards,
      // so the message below never names itemShareView once its view was found.
      ViewShareCover3Binding binditemShareView = ViewShareCover3Binding.bind(itemShareView);

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R.id.ll_complete_tips;
      LinearLayout llCompleteTips = rootView.findViewById(id);
      if (llCompleteTips == null) {
        break missingId;
      }

      id = R.id.ll_muscle;
      LinearLayout llMuscle = rootView.findViewById(id);
      if (llMuscle == null) {
        break missingId;
      }

      id = R.id.ll_sports_data;
      LinearLayout llSportsData = rootView.findViewById(id);
      if (llSportsData == null) {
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

      id = R.id.rv_advise_list;
      RecyclerView rvAdviseList = rootView.findViewById(id);
      if (rvAdviseList == null) {
        break missingId;
      }

      id = R.id.rv_advise_title;
      RecyclerView rvAdviseTitle = rootView.findViewById(id);
      if (rvAdviseTitle == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are absent: only the first
      // null in this sequence reaches the message.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_addvise;
      TextView tvAddvise = rootView.findViewById(id);
      if (tvAddvise == null) {
        break missingId;
      }

      id = R.id.tv_calore;
      TextView tvCalore = rootView.findViewById(id);
      if (tvCalore == null) {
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

      // Ids mix underscore and camel styles, and each local takes the camel form, so tv_sport_time
      // becomes tvSportTime while tvSportTimeDiff keeps its id's spelling.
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

      id = R.id.tv_subject_name;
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

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_replay;
      TextView tvVideoReplay = rootView.findViewById(id);
      if (tvVideoReplay == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; adding a view means changing
      // the field, the constructor parameter, a lookup above and this list together. The cast
      // fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityReportBinding((ConstraintLayout) rootView, banner, binditemShareView,
          ivAvatar, ivMuscle, ivOpen, ivSportCountDiff, ivSportTimeDiff, llAddvise,
          llCompleteTips, llMuscle, llSportsData, llTargetList, llTop, rvAdviseList,
          rvAdviseTitle, scrollView, topbar, tvAddvise, tvCalore, tvLevel, tvLevelDesc1,
          tvLevelDesc2, tvShare, tvSportCountDiff, tvSportTime, tvSportTimeDiff, tvSubjectName,
          tvTotalCount, tvUnit, tvUserName, tvVideoReplay);
    }
    // Converts the failing numeric id into its resource name, so a missing tv_video_replay, for
    // example, produces a message ending in id/tv_video_replay.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods either return a
    // binding with every field set or fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
