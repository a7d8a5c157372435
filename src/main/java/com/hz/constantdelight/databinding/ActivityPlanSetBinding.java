/*
 * Binds the activity_plan_set layout. inflate creates the tree and passes it to bind, which finds
 * eight views by id under the root and then builds the object around the root cast to
 * LinearLayout. A missing id stops the lookups and raises an exception naming that id, so a partly
 * bound object never exists. After construction the references are final and nothing else is
 * stored.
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

public final class ActivityPlanSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView even though it is used like a button, so listeners are set through the
   * TextView/View API.
   */
  @NonNull
  public final TextView btnCreatePlan;

  @NonNull
  public final RecyclerView rvSetList;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCalore;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTimeCost;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  /**
   * Reached only from bind, after all eight views have been checked against null.
   */
  private ActivityPlanSetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCreatePlan,
      @NonNull RecyclerView rvSetList, @NonNull TopBar topbar, @NonNull TextView tvCalore,
      @NonNull TextView tvLevel, @NonNull TextView tvTimeCost, @NonNull TextView tvTip,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnCreatePlan = btnCreatePlan;
    this.rvSetList = rvSetList;
    this.topbar = topbar;
    this.tvCalore = tvCalore;
    this.tvLevel = tvLevel;
    this.tvTimeCost = tvTimeCost;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_plan_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup, which the
    // code after the block reports.
    missingId: {
      // Layout ids here are in snake_case (btn_create_plan) while the fields are camelCase, so
      // renaming an id in the layout means changing the R.id reference here and the matching
      // field.
      id = R.id.btn_create_plan;
      TextView btnCreatePlan = rootView.findViewById(id);
      if (btnCreatePlan == null) {
        break missingId;
      }

      id = R.id.rv_set_list;
      RecyclerView rvSetList = rootView.findViewById(id);
      if (rvSetList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_calore;
      TextView tvCalore = rootView.findViewById(id);
      if (tvCalore == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_time_cost;
      TextView tvTimeCost = rootView.findViewById(id);
      if (tvTimeCost == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException after the lookups have passed.
      return new ActivityPlanSetBinding((LinearLayout) rootView, btnCreatePlan, rvSetList, topbar,
          tvCalore, tvLevel, tvTimeCost, tvTip, tvUnit);
    }
    // Builds the message from the resource name, for example one ending in id/tv_unit when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
