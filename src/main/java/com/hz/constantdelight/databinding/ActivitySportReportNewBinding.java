/*
 * Turns an inflated activity_sport_report_new tree into an object of typed view references, among
 * them a RecyclerView, a NestedScrollView and several TextViews. inflate creates the tree without
 * letting the inflater attach it, optionally adds it to a parent by hand, then calls bind. bind
 * checks each required id against the root in a fixed order and stops at the first absent one,
 * reporting it by resource name in a NullPointerException. The share cover included at
 * R.id.itemShareView is exposed as a nested ViewShareCover5Binding.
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

public final class ActivitySportReportNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final LinearLayout itemLesson;

  /**
   * A binding object rather than a view; bind creates it from the included view, so the cover's
   * own children are reached through it.
   */
  @NonNull
  public final ViewShareCover5Binding itemShareView;

  @NonNull
  public final ImageView ivHuman;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSportName;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivitySportReportNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dataList, @NonNull LinearLayout itemLesson,
      @NonNull ViewShareCover5Binding itemShareView, @NonNull ImageView ivHuman,
      @NonNull LinearLayout llTop, @NonNull NestedScrollView scrollView, @NonNull TextView tvAgain,
      @NonNull TextView tvCalories, @NonNull TextView tvDuration, @NonNull TextView tvHome,
      @NonNull TextView tvShare, @NonNull TextView tvSportName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.itemLesson = itemLesson;
    this.itemShareView = itemShareView;
    this.ivHuman = ivHuman;
    this.llTop = llTop;
    this.scrollView = scrollView;
    this.tvAgain = tvAgain;
    this.tvCalories = tvCalories;
    this.tvDuration = tvDuration;
    this.tvHome = tvHome;
    this.tvShare = tvShare;
    this.tvSportName = tvSportName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the returned root has
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because an attaching inflate returns the parent, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_sport_report_new, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportReportNewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.dataList;
      // Lookup order decides which id is reported: if both dataList and tvHome are absent, only
      // dataList is named, since the break fires at the first failed check.
      RecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.itemLesson;
      LinearLayout itemLesson = rootView.findViewById(id);
      if (itemLesson == null) {
        break missingId;
      }

      id = R.id.itemShareView;
      View itemShareView = rootView.findViewById(id);
      if (itemShareView == null) {
        break missingId;
      }
      // Runs before ivHuman and the later ids are looked up, so anything this nested bind throws
      // surfaces first.
      ViewShareCover5Binding binditemShareView = ViewShareCover5Binding.bind(itemShareView);

      id = R.id.ivHuman;
      ImageView ivHuman = rootView.findViewById(id);
      if (ivHuman == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAgain;
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = rootView.findViewById(id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      TextView tvSportName = rootView.findViewById(id);
      if (tvSportName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; any other root class
      // fails here with ClassCastException after all lookups succeed.
      return new ActivitySportReportNewBinding((ConstraintLayout) rootView, dataList, itemLesson,
          binditemShareView, ivHuman, llTop, scrollView, tvAgain, tvCalories, tvDuration, tvHome,
          tvShare, tvSportName, tvUnit);
    }
    // Example: if ll_top is absent, id still equals R.id.ll_top, getResourceName gives a name of
    // the form package:id/ll_top, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
