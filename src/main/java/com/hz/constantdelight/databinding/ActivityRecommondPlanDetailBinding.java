/*
 * Holds typed references to every view with an id in the activity_recommond_plan_detail layout, so
 * callers read fields instead of repeating findViewById lookups. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up all eighteen child views in a fixed order and
 * builds the instance only when each one is found; the first absent view aborts with an exception
 * naming its resource. The object keeps no state beyond these final references, set once in the
 * private constructor.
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

public final class ActivityRecommondPlanDetailBinding implements ViewBinding {
  /**
   * The inflated layout root; it is private and reached only through getRoot, which returns it
   * typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public view fields are final and non-null once construction succeeds, because bind refuses to
   * build an instance while any lookup returns null.
   */
  @NonNull
  public final View cutline;

  @NonNull
  public final View cutlineTwo;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final NestedScrollView nsvBody;

  @NonNull
  public final RecyclerView rvCalendarList;

  @NonNull
  public final RecyclerView rvCurriculum;

  @NonNull
  public final View topView;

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
  public final TextView tvCount;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor just stores them.
   */
  private ActivityRecommondPlanDetailBinding(@NonNull FrameLayout rootView, @NonNull View cutline,
      @NonNull View cutlineTwo, @NonNull ImageView ivUserAvatar, @NonNull NestedScrollView nsvBody,
      @NonNull RecyclerView rvCalendarList, @NonNull RecyclerView rvCurriculum,
      @NonNull View topView, @NonNull TopBar topbar, @NonNull TopBar topbarBlack,
      @NonNull TextView tvCalore, @NonNull TextView tvCaloreTitle, @NonNull TextView tvCaloreUnit,
      @NonNull TextView tvCount, @NonNull TextView tvDays, @NonNull TextView tvDesc,
      @NonNull TextView tvLevel, @NonNull TextView tvMonth, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cutline = cutline;
    this.cutlineTwo = cutlineTwo;
    this.ivUserAvatar = ivUserAvatar;
    this.nsvBody = nsvBody;
    this.rvCalendarList = rvCalendarList;
    this.rvCurriculum = rvCurriculum;
    this.topView = topView;
    this.topbar = topbar;
    this.topbarBlack = topbarBlack;
    this.tvCalore = tvCalore;
    this.tvCaloreTitle = tvCaloreTitle;
    this.tvCaloreUnit = tvCaloreUnit;
    this.tvCount = tvCount;
    this.tvDays = tvDays;
    this.tvDesc = tvDesc;
    this.tvLevel = tvLevel;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommondPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommondPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than the parent, while a
    // non-null parent still supplies the root's LayoutParams; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_recommond_plan_detail, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommondPlanDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be named in the exception.
    int id;
    // Each successful lookup falls through to the next; a null result breaks out of this labelled
    // block, skipping the return so control reaches the throw with id still holding the failing
    // lookup.
    missingId: {
      id = R.id.cutline;
      View cutline = rootView.findViewById(id);
      if (cutline == null) {
        break missingId;
      }

      id = R.id.cutline_two;
      View cutlineTwo = rootView.findViewById(id);
      if (cutlineTwo == null) {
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

      id = R.id.rv_curriculum;
      RecyclerView rvCurriculum = rootView.findViewById(id);
      if (rvCurriculum == null) {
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

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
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

      // The cast requires the layout root to be a FrameLayout; a root of another type fails here
      // with ClassCastException rather than the missing-view message.
      return new ActivityRecommondPlanDetailBinding((FrameLayout) rootView, cutline, cutlineTwo,
          ivUserAvatar, nsvBody, rvCalendarList, rvCurriculum, topView, topbar, topbarBlack,
          tvCalore, tvCaloreTitle, tvCaloreUnit, tvCount, tvDays, tvDesc, tvLevel, tvMonth,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_title, for
    // example, yields a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
