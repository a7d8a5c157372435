/*
 * Binds the header_plan layout, a ConstraintLayout root whose twenty-six required children include
 * text and image buttons, three RecyclerViews, two XTabLayouts, a CornerProgressBar and several
 * labels. inflate creates the tree and passes its root to bind, which looks the children up one by
 * one in declaration order. The first absent id stops the search and is thrown by name in a
 * NullPointerException. A returned binding therefore holds every view non-null, each set once in
 * the private constructor, and getRoot returns the same root bind received.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.CornerProgressBar;

public final class HeaderPlanBinding implements ViewBinding {
  /**
   * This is the view bind was called with, and getRoot returns it, so it is the view a caller adds
   * to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView btnRestart;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final ImageView btnStartRun;

  @NonNull
  public final ConstraintLayout clCountData;

  @NonNull
  public final FrameLayout flData;

  /**
   * A TextView despite the iv prefix, as are ivDown and ivOpen. Field types follow the layout's
   * view classes, and bind fails with ClassCastException if a class there stops matching.
   */
  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final TextView ivDown;

  @NonNull
  public final TextView ivOpen;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final LinearLayout llSetNumber;

  @NonNull
  public final CornerProgressBar progressPercent;

  @NonNull
  public final RecyclerView rvCalendarList;

  /**
   * rvDataList, rvCalendarList and rvTags are handed over as found; bind sets no adapters or
   * layout managers on them.
   */
  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * The two XTabLayout fields come from distinct ids, tablayout and tb_type, so each lookup
   * returns its own view.
   */
  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final XTabLayout tbType;

  @NonNull
  public final TextView tvCountNumber;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so only bind builds instances, and only after all twenty-six lookups have succeeded.
   */
  private HeaderPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOpen,
      @NonNull ImageView btnRestart, @NonNull TextView btnSign, @NonNull ImageView btnStartRun,
      @NonNull ConstraintLayout clCountData, @NonNull FrameLayout flData, @NonNull TextView ivAdd,
      @NonNull TextView ivDown, @NonNull TextView ivOpen, @NonNull ImageView ivPic,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llPlan,
      @NonNull LinearLayout llSetNumber, @NonNull CornerProgressBar progressPercent,
      @NonNull RecyclerView rvCalendarList, @NonNull RecyclerView rvDataList,
      @NonNull RecyclerView rvTags, @NonNull XTabLayout tablayout, @NonNull XTabLayout tbType,
      @NonNull TextView tvCountNumber, @NonNull TextView tvMonth, @NonNull TextView tvStop,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnRestart = btnRestart;
    this.btnSign = btnSign;
    this.btnStartRun = btnStartRun;
    this.clCountData = clCountData;
    this.flData = flData;
    this.ivAdd = ivAdd;
    this.ivDown = ivDown;
    this.ivOpen = ivOpen;
    this.ivPic = ivPic;
    this.llCalendar = llCalendar;
    this.llPlan = llPlan;
    this.llSetNumber = llSetNumber;
    this.progressPercent = progressPercent;
    this.rvCalendarList = rvCalendarList;
    this.rvDataList = rvDataList;
    this.rvTags = rvTags;
    this.tablayout = tablayout;
    this.tbType = tbType;
    this.tvCountNumber = tvCountNumber;
    this.tvMonth = tvMonth;
    this.tvStop = tvStop;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the plain View type that ViewBinding declares to ConstraintLayout, so callers get
    // the root's real class without a cast.
    return rootView;
  }

  @NonNull
  public static HeaderPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only lets it build layout
    // parameters for the root, and attaching is done below.
    View root = inflater.inflate(R.layout.header_plan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when true, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPlanBinding bind(@NonNull View rootView) {
    // id keeps the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom. If btn_sign and tv_unit were both absent, the error would name
      // only btn_sign, since the break skips every later lookup.
      id = R.id.btn_open;
      TextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      ImageView btnRestart = rootView.findViewById(id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      TextView btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_start_run;
      ImageView btnStartRun = rootView.findViewById(id);
      if (btnStartRun == null) {
        break missingId;
      }

      id = R.id.cl_count_data;
      ConstraintLayout clCountData = rootView.findViewById(id);
      if (clCountData == null) {
        break missingId;
      }

      id = R.id.fl_data;
      FrameLayout flData = rootView.findViewById(id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.iv_add;
      TextView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_down;
      TextView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_open;
      TextView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_plan;
      LinearLayout llPlan = rootView.findViewById(id);
      if (llPlan == null) {
        break missingId;
      }

      id = R.id.ll_set_number;
      LinearLayout llSetNumber = rootView.findViewById(id);
      if (llSetNumber == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      // A view with this id that is not a CornerProgressBar throws ClassCastException at this
      // assignment, before the null check is reached.
      CornerProgressBar progressPercent = rootView.findViewById(id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.rv_calendar_list;
      RecyclerView rvCalendarList = rootView.findViewById(id);
      if (rvCalendarList == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      RecyclerView rvDataList = rootView.findViewById(id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tablayout;
      XTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tb_type;
      XTabLayout tbType = rootView.findViewById(id);
      if (tbType == null) {
        break missingId;
      }

      id = R.id.tv_count_number;
      TextView tvCountNumber = rootView.findViewById(id);
      if (tvCountNumber == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other class throws
      // ClassCastException here, after all lookups have passed.
      return new HeaderPlanBinding((ConstraintLayout) rootView, btnOpen, btnRestart, btnSign,
          btnStartRun, clCountData, flData, ivAdd, ivDown, ivOpen, ivPic, llCalendar, llPlan,
          llSetNumber, progressPercent, rvCalendarList, rvDataList, rvTags, tablayout, tbType,
          tvCountNumber, tvMonth, tvStop, tvTips, tvTitle, tvType, tvUnit);
    }
    // Turns the saved id into its resource name, so a missing tv_month gives a message ending in
    // id/tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
