/*
 * Gives typed access to the views of the personal-center layout so screen code avoids repeated
 * lookups. Both inflate methods end in bind, and callers holding an inflated tree can call bind
 * directly. bind searches for each required ID in a fixed order and reaches the private
 * constructor only when all are found. The constructor stores them in public final fields, with
 * the empty-state area held as a nested binding rather than a raw view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.hz.constantdelight.R;

public final class ActivityPersonalCenterBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView dataList;

  /**
   * Holds the binding built from the included empty-state view rather than the view itself, so
   * that area's contents are reached through this object.
   */
  @NonNull
  public final LayoutEmptyNewBinding emptyView;

  @NonNull
  public final LinearLayout itemData;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after each view lookup returned non-null, so the stored views
   * are present for the life of the binding.
   */
  private ActivityPersonalCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView dataList, @NonNull LayoutEmptyNewBinding emptyView,
      @NonNull LinearLayout itemData, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivFinish, @NonNull TextView tvCount, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollowStatus, @NonNull TextView tvIntroduce,
      @NonNull TextView tvLikeCount, @NonNull TextView tvName, @NonNull TextView tvStartCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dataList = dataList;
    this.emptyView = emptyView;
    this.itemData = itemData;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivFinish = ivFinish;
    this.tvCount = tvCount;
    this.tvFansCount = tvFansCount;
    this.tvFollowStatus = tvFollowStatus;
    this.tvIntroduce = tvIntroduce;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvStartCount = tvStartCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container; use the
    // three-argument form when the result goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off, so the parent only supplies layout params and the add is
    // done below; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional add, so if a view is missing the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the ID that
      // failed; if appBarLayout and tvTitle were both absent, only appBarLayout is reported
      // because it is checked first.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dataList;
      RecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Fetched as a plain View because only its presence is checked here; the nested bind call
      // below then receives it.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutEmptyNewBinding binding_emptyView = LayoutEmptyNewBinding.bind(emptyView);

      id = R.id.itemData;
      LinearLayout itemData = rootView.findViewById(id);
      if (itemData == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFollowStatus;
      TextView tvFollowStatus = rootView.findViewById(id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStartCount;
      TextView tvStartCount = rootView.findViewById(id);
      if (tvStartCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child lookup succeeded.
      return new ActivityPersonalCenterBinding((ConstraintLayout) rootView, appBarLayout,
          coordinatorLayout, dataList, binding_emptyView, itemData, ivAvatar, ivBg, ivFinish,
          tvCount, tvFansCount, tvFollowStatus, tvIntroduce, tvLikeCount, tvName, tvStartCount,
          tvTitle);
    }
    // getResourceName turns the numeric ID back into a full resource name, so a missing tvName
    // gives a message ending in id/tvName rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
