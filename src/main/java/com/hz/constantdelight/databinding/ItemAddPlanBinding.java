/*
 * Holds typed references to the fifteen views of the item_add_plan layout, whose root is a
 * FrameLayout. These are a select-all CheckBox, add and down image pairs for the group, time and
 * total counts with their count TextViews, two LinearLayout rows, a subject name, a picture and an
 * XTabLayout. inflate creates the view tree and hands its root to bind, which resolves each ID in
 * a fixed order and stops at the first one that is absent. The holder is built only after all
 * fifteen lookups succeed, so every public field is non-null.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.hz.constantdelight.R;

public final class ItemAddPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ImageView ivGroupAdd;

  @NonNull
  public final ImageView ivGroupDown;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTimeAdd;

  @NonNull
  public final ImageView ivTimeDown;

  @NonNull
  public final ImageView ivTotalAdd;

  @NonNull
  public final ImageView ivTotalDown;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final XTabLayout tabAddPlan;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemAddPlanBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbSelectAll,
      @NonNull ImageView ivGroupAdd, @NonNull ImageView ivGroupDown, @NonNull ImageView ivPic,
      @NonNull ImageView ivTimeAdd, @NonNull ImageView ivTimeDown, @NonNull ImageView ivTotalAdd,
      @NonNull ImageView ivTotalDown, @NonNull LinearLayout llCount, @NonNull LinearLayout llTime,
      @NonNull XTabLayout tabAddPlan, @NonNull TextView tvGroupCount,
      @NonNull TextView tvSubjectName, @NonNull TextView tvTimeCount,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.ivGroupAdd = ivGroupAdd;
    this.ivGroupDown = ivGroupDown;
    this.ivPic = ivPic;
    this.ivTimeAdd = ivTimeAdd;
    this.ivTimeDown = ivTimeDown;
    this.ivTotalAdd = ivTotalAdd;
    this.ivTotalDown = ivTotalDown;
    this.llCount = llCount;
    this.llTime = llTime;
    this.tabAddPlan = tabAddPlan;
    this.tvGroupCount = tvGroupCount;
    this.tvSubjectName = tvSubjectName;
    this.tvTimeCount = tvTimeCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params. Attaching happens below so that
    // bind always receives the layout's root view.
    View root = inflater.inflate(R.layout.item_add_plan, parent, false);
    // attachToParent true requires a non-null parent; with a null parent addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPlanBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed. Each step overwrites it before calling findViewById.
    int id;
    // Any null lookup breaks out of this block, skips the return and falls through to the
    // exception. For example, if iv_pic is missing, the checks for cb_select_all, iv_group_add and
    // iv_group_down pass, id is left as R.id.iv_pic, and the message names that ID.
    missingId: {
      id = R.id.cb_select_all;
      CheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_group_add;
      ImageView ivGroupAdd = rootView.findViewById(id);
      if (ivGroupAdd == null) {
        break missingId;
      }

      id = R.id.iv_group_down;
      ImageView ivGroupDown = rootView.findViewById(id);
      if (ivGroupDown == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_time_add;
      ImageView ivTimeAdd = rootView.findViewById(id);
      if (ivTimeAdd == null) {
        break missingId;
      }

      id = R.id.iv_time_down;
      ImageView ivTimeDown = rootView.findViewById(id);
      if (ivTimeDown == null) {
        break missingId;
      }

      id = R.id.iv_total_add;
      ImageView ivTotalAdd = rootView.findViewById(id);
      if (ivTotalAdd == null) {
        break missingId;
      }

      id = R.id.iv_total_down;
      ImageView ivTotalDown = rootView.findViewById(id);
      if (ivTotalDown == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tab_add_plan;
      // findViewById's generic result is cast to XTabLayout on assignment. A view of another class
      // under this ID gives a ClassCastException here, not the missing-view exception.
      XTabLayout tabAddPlan = rootView.findViewById(id);
      if (tabAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_group_count;
      TextView tvGroupCount = rootView.findViewById(id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = rootView.findViewById(id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; binding a view tree with a different root type
      // throws ClassCastException.
      return new ItemAddPlanBinding((FrameLayout) rootView, cbSelectAll, ivGroupAdd, ivGroupDown,
          ivPic, ivTimeAdd, ivTimeDown, ivTotalAdd, ivTotalDown, llCount, llTime, tabAddPlan,
          tvGroupCount, tvSubjectName, tvTimeCount, tvTotalCount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the error shows a
    // readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
