/*
 * Binds fragment_sport_plan, a LinearLayout root holding nineteen required views: a ScrollView, a
 * ConstraintLayout, three ImageViews, a RecyclerView, a SmartRefreshLayout and twelve TextViews.
 * inflate builds the tree and calls bind, which looks up each child by id in a fixed order. Only
 * when all nineteen are found does bind pass them with the root to the private constructor.
 * Callers then reach each view through a public final field instead of repeated findViewById
 * calls.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSportPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreate;

  /**
   * itemEmptyView and itemSportData are a ScrollView and a ConstraintLayout container. The binding
   * holds both at once, and nothing here chooses which one is shown.
   */
  @NonNull
  public final ScrollView itemEmptyView;

  @NonNull
  public final ConstraintLayout itemSportData;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEmptyDelete;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView sportList;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHardLevel;

  @NonNull
  public final TextView tvNextDay;

  @NonNull
  public final TextView tvSportCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument order
   * in bind's final call; most parameters share the TextView type, so a swap would still compile.
   */
  private FragmentSportPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCreate,
      @NonNull ScrollView itemEmptyView, @NonNull ConstraintLayout itemSportData,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEmptyDelete, @NonNull ImageView ivPic,
      @NonNull RecyclerView sportList, @NonNull SmartRefreshLayout srlContent,
      @NonNull TextView tvCalorie, @NonNull TextView tvCalorieUnit, @NonNull TextView tvDate,
      @NonNull TextView tvDayTitle, @NonNull TextView tvDuration, @NonNull TextView tvHardLevel,
      @NonNull TextView tvNextDay, @NonNull TextView tvSportCount, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.itemEmptyView = itemEmptyView;
    this.itemSportData = itemSportData;
    this.ivDelete = ivDelete;
    this.ivEmptyDelete = ivEmptyDelete;
    this.ivPic = ivPic;
    this.sportList = sportList;
    this.srlContent = srlContent;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvDate = tvDate;
    this.tvDayTitle = tvDayTitle;
    this.tvDuration = tvDuration;
    this.tvHardLevel = tvHardLevel;
    this.tvNextDay = tvNextDay;
    this.tvSportCount = tvSportCount;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the LinearLayout that bind received and cast, the same view inflate produced when
   * inflate was used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here returns the inflated root instead of the parent, so bind always sees this
    // layout's top view. The parent only lends layout params unless attachToParent asks for
    // addView.
    View root = inflater.inflate(R.layout.fragment_sport_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so the error reports the first absent view in this sequence,
      // not every absent one.
      id = R.id.btnCreate;
      TextView btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.itemEmptyView;
      ScrollView itemEmptyView = rootView.findViewById(id);
      if (itemEmptyView == null) {
        break missingId;
      }

      id = R.id.itemSportData;
      ConstraintLayout itemSportData = rootView.findViewById(id);
      if (itemSportData == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEmptyDelete;
      ImageView ivEmptyDelete = rootView.findViewById(id);
      if (ivEmptyDelete == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.sportList;
      RecyclerView sportList = rootView.findViewById(id);
      if (sportList == null) {
        break missingId;
      }

      // srl_content is also used by other layouts in this package. The search is confined to this
      // root's subtree.
      id = R.id.srl_content;
      SmartRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvCalorieUnit;
      TextView tvCalorieUnit = rootView.findViewById(id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      // Example: if only tvDate is absent, the ten lookups before it succeed and id holds
      // R.id.tvDate at the break. The message then ends with that id's resource name, and
      // tvDayTitle onward are never searched.
      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDayTitle;
      TextView tvDayTitle = rootView.findViewById(id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvHardLevel;
      TextView tvHardLevel = rootView.findViewById(id);
      if (tvHardLevel == null) {
        break missingId;
      }

      id = R.id.tvNextDay;
      TextView tvNextDay = rootView.findViewById(id);
      if (tvNextDay == null) {
        break missingId;
      }

      id = R.id.tvSportCount;
      TextView tvSportCount = rootView.findViewById(id);
      if (tvSportCount == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root cast happens only after all nineteen lookups. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentSportPlanBinding((LinearLayout) rootView, btnCreate, itemEmptyView,
          itemSportData, ivDelete, ivEmptyDelete, ivPic, sportList, srlContent, tvCalorie,
          tvCalorieUnit, tvDate, tvDayTitle, tvDuration, tvHardLevel, tvNextDay, tvSportCount,
          tvTip, tvTitle, tvUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
