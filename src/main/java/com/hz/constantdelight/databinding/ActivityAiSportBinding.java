/*
 * Binds activity_ai_sport, a ConstraintLayout root holding a LottieAnimationView, a
 * ConstraintLayout, a RecyclerView, a SmartRefreshLayout and a TopBar. inflate hands the new tree
 * to bind. bind looks up the five ids with findViewById across the root's subtree and builds the
 * binding only if every one resolves. Otherwise it throws an exception naming the id that failed.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAiSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniView;

  @NonNull
  public final ConstraintLayout itemNavigation;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlSportsList;

  @NonNull
  public final TopBar topbar;

  private ActivityAiSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniView, @NonNull ConstraintLayout itemNavigation,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlSportsList,
      @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.aniView = aniView;
    this.itemNavigation = itemNavigation;
    this.rvList = rvList;
    this.srlSportsList = srlSportsList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a ConstraintLayout, since bind casts rootView to that type when
    // building the binding.
    View root = inflater.inflate(R.layout.activity_ai_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order aniView, itemNavigation, rv_list, srl_sports_list, topbar, so
      // when several are missing only the first in that order is reported.
      id = R.id.aniView;
      LottieAnimationView aniView = (LottieAnimationView) rootView.findViewById(id);
      if (aniView == null) {
        break missingId;
      }

      id = R.id.itemNavigation;
      ConstraintLayout itemNavigation = (ConstraintLayout) rootView.findViewById(id);
      if (itemNavigation == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_sports_list;
      SmartRefreshLayout srlSportsList = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlSportsList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityAiSportBinding((ConstraintLayout) rootView, aniView, itemNavigation,
          rvList, srlSportsList, topbar);
    }
    // Only reached through break missingId; a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
