/*
 * Binds the activity_junior_school_physical_exam layout, whose top view is a LinearLayout, to
 * eight typed view references. inflate creates the tree and hands it to bind, which looks up each
 * ID in order and builds the instance only after all eight are found. Otherwise bind throws a
 * NullPointerException that names the first missing ID.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityJuniorSchoolPhysicalExamBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so bind's cast fails if the layout's top element is of
   * another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  /**
   * ivSport and ivTopImage use a third-party RoundedImageView, and the views at those IDs must be
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivSport;

  @NonNull
  public final RoundedImageView ivTopImage;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNavigator;

  @NonNull
  public final TextView tvStoreName;

  private ActivityJuniorSchoolPhysicalExamBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataList, @NonNull RoundedImageView ivSport,
      @NonNull RoundedImageView ivTopImage, @NonNull TopBar topbar, @NonNull TextView tvDesc,
      @NonNull TextView tvDistance, @NonNull TextView tvNavigator, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.ivSport = ivSport;
    this.ivTopImage = ivTopImage;
    this.topbar = topbar;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvNavigator = tvNavigator;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; this equals calling inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityJuniorSchoolPhysicalExamBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJuniorSchoolPhysicalExamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the layout's root, which bind
    // needs, and not the parent.
    View root = inflater.inflate(R.layout.activity_junior_school_physical_exam, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJuniorSchoolPhysicalExamBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block and its ID is reported.
    int id;
    // A break skips the return below and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.dataList;
      RecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.ivSport;
      RoundedImageView ivSport = rootView.findViewById(id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.ivTopImage;
      RoundedImageView ivTopImage = rootView.findViewById(id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvNavigator;
      TextView tvNavigator = rootView.findViewById(id);
      if (tvNavigator == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Runs only once all eight views are found.
      return new ActivityJuniorSchoolPhysicalExamBinding((LinearLayout) rootView, dataList, ivSport,
          ivTopImage, topbar, tvDesc, tvDistance, tvNavigator, tvStoreName);
    }
    // getResourceName turns the integer ID into a readable form such as package:id/tvDesc for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
