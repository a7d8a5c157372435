/*
 * Gives typed access to the views of the activity_go_rank layout, whose root must be a
 * FrameLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up seven
 * views by id in a fixed order and either builds the binding from all of them or throws, naming
 * the first id it could not find. The final fields are set once in the private constructor, so
 * every binding holds all seven views.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityGoRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btnAddPlan;

  @NonNull
  public final NestedScrollView cslGroup;

  @NonNull
  public final RecyclerView rvSports;

  @NonNull
  public final RecyclerView rvThemeSports;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TopBar topbarBlack;

  private ActivityGoRankBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView btnAddPlan, @NonNull NestedScrollView cslGroup,
      @NonNull RecyclerView rvSports, @NonNull RecyclerView rvThemeSports, @NonNull TopBar topbar,
      @NonNull TopBar topbarBlack) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnAddPlan = btnAddPlan;
    this.cslGroup = cslGroup;
    this.rvSports = rvSports;
    this.rvThemeSports = rvThemeSports;
    this.topbar = topbar;
    this.topbarBlack = topbarBlack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root attributes get no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, while the parent still supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_go_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // This block ends in a return, so control reaches the lines after it only through a break, and
    // id still holds the failed lookup's id. For example, a missing btn_add_plan stops the search
    // before csl_group is tried.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = (LinearLayout) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_add_plan;
      TextView btnAddPlan = (TextView) rootView.findViewById(id);
      if (btnAddPlan == null) {
        break missingId;
      }

      id = R.id.csl_group;
      NestedScrollView cslGroup = (NestedScrollView) rootView.findViewById(id);
      if (cslGroup == null) {
        break missingId;
      }

      id = R.id.rv_sports;
      RecyclerView rvSports = (RecyclerView) rootView.findViewById(id);
      if (rvSports == null) {
        break missingId;
      }

      id = R.id.rv_theme_sports;
      RecyclerView rvThemeSports = (RecyclerView) rootView.findViewById(id);
      if (rvThemeSports == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.topbar_black;
      TopBar topbarBlack = (TopBar) rootView.findViewById(id);
      if (topbarBlack == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGoRankBinding((FrameLayout) rootView, bottomView, btnAddPlan, cslGroup,
          rvSports, rvThemeSports, topbar, topbarBlack);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
