/*
 * Binds the activity_preview_plan layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up ten views by ID and passes
 * them, with the root, to the private constructor. Holders are only created through inflate or
 * bind, so every public field is set once and is never null afterwards. A missing view stops bind
 * with a NullPointerException naming that view's resource ID, and a root that is not a
 * ConstraintLayout fails the cast in the final step.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.CornerProgressBar;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityPreviewPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniView;

  @NonNull
  public final ConstraintLayout itemLoading;

  @NonNull
  public final ConstraintLayout itemNavigation;

  @NonNull
  public final CornerProgressBar progressPercent;

  @NonNull
  public final RecyclerView sportList;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTotalCalorie;

  @NonNull
  public final TextView tvUnit;

  private ActivityPreviewPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniView, @NonNull ConstraintLayout itemLoading,
      @NonNull ConstraintLayout itemNavigation, @NonNull CornerProgressBar progressPercent,
      @NonNull RecyclerView sportList, @NonNull TopBar topbar, @NonNull TextView tvCreate,
      @NonNull TextView tvSelectCount, @NonNull TextView tvTotalCalorie, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.aniView = aniView;
    this.itemLoading = itemLoading;
    this.itemNavigation = itemNavigation;
    this.progressPercent = progressPercent;
    this.sportList = sportList;
    this.topbar = topbar;
    this.tvCreate = tvCreate;
    this.tvSelectCount = tvSelectCount;
    this.tvTotalCalorie = tvTotalCalorie;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always done here instead, so callers passing attachToParent as true must also pass a
    // parent.
    View root = inflater.inflate(R.layout.activity_preview_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if aniView and itemLoading exist but itemNavigation does
    // not, the message names itemNavigation and the later seven lookups never run.
    missingId: {
      id = R.id.aniView;
      LottieAnimationView aniView = (LottieAnimationView) rootView.findViewById(id);
      if (aniView == null) {
        break missingId;
      }

      id = R.id.itemLoading;
      ConstraintLayout itemLoading = (ConstraintLayout) rootView.findViewById(id);
      if (itemLoading == null) {
        break missingId;
      }

      id = R.id.itemNavigation;
      ConstraintLayout itemNavigation = (ConstraintLayout) rootView.findViewById(id);
      if (itemNavigation == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      CornerProgressBar progressPercent = (CornerProgressBar) rootView.findViewById(id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.sportList;
      RecyclerView sportList = (RecyclerView) rootView.findViewById(id);
      if (sportList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = (TextView) rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = (TextView) rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCalorie;
      TextView tvTotalCalorie = (TextView) rootView.findViewById(id);
      if (tvTotalCalorie == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new ActivityPreviewPlanBinding((ConstraintLayout) rootView, aniView, itemLoading,
          itemNavigation, progressPercent, sportList, topbar, tvCreate, tvSelectCount,
          tvTotalCalorie, tvUnit);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
