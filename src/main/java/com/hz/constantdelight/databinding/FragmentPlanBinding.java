/*
 * Binds the fragment_plan layout, whose ConstraintLayout root holds six required views: a
 * background View, two ImageViews, a RecyclerView, a SmartRefreshLayout and a TextView. inflate
 * builds the layout and attaches it only on request, then bind finds all six by ID and passes them
 * to the private constructor. A missing view ends binding with a NullPointerException naming its
 * ID.
 */
package com.hz.constantdelight.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever view class sits under bop_back_ground satisfies bind.
   */
  @NonNull
  public final View bopBackGround;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvBody;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvPlan;

  private FragmentPlanBinding(@NonNull ConstraintLayout rootView, @NonNull View bopBackGround,
      @NonNull ImageView ivMenu, @NonNull ImageView ivSearch, @NonNull RecyclerView rvBody,
      @NonNull SmartRefreshLayout srlList, @NonNull TextView tvPlan) {
    this.rootView = rootView;
    this.bopBackGround = bopBackGround;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.rvBody = rvBody;
    this.srlList = srlList;
    this.tvPlan = tvPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("RestrictedApi")
  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the layout's own root reaches bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, bop_back_ground, iv_menu, iv_search, rv_body, srl_list,
    // tv_plan, and the first absent ID breaks to the throw.
    missingId: {
      id = R.id.bop_back_ground;
      View bopBackGround = rootView.findViewById(id);
      if (bopBackGround == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      // A view of the wrong class under this ID throws ClassCastException here instead of taking
      // the missing-view path.
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_body;
      RecyclerView rvBody = rootView.findViewById(id);
      if (rvBody == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SmartRefreshLayout srlList = rootView.findViewById(id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      return new FragmentPlanBinding((ConstraintLayout) rootView, bopBackGround, ivMenu, ivSearch,
          rvBody, srlList, tvPlan);
    }
    // Example: if both rv_body and tv_plan are absent, the block exits at rv_body, so the message
    // ends in id/rv_body and tv_plan is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
