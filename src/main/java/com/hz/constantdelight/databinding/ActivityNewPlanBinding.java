/*
 * Wraps the activity_new_plan layout so callers reach its eleven named child views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind finds every child by id, fails on the first absent one, and only then calls the
 * private constructor, so holding a binding means all eleven references were found. getRoot
 * returns the same view that bind was given, cast to LinearLayout.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityNewPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreatePlan;

  @NonNull
  public final TextView cbSelectAll;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rvSportsSet;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCalore;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvSportsCount;

  @NonNull
  public final TextView tvTimeCost;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityNewPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCreatePlan,
      @NonNull TextView cbSelectAll, @NonNull EditText etInput, @NonNull RecyclerView rvSportsSet,
      @NonNull TopBar topbar, @NonNull TextView tvCalore, @NonNull TextView tvNameCount,
      @NonNull TextView tvSportsCount, @NonNull TextView tvTimeCost, @NonNull TextView tvTip,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnCreatePlan = btnCreatePlan;
    this.cbSelectAll = cbSelectAll;
    this.etInput = etInput;
    this.rvSportsSet = rvSportsSet;
    this.topbar = topbar;
    this.tvCalore = tvCalore;
    this.tvNameCount = tvNameCount;
    this.tvSportsCount = tvSportsCount;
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
  public static ActivityNewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, but passing parent still lets the root's layout parameters be
    // built for that parent. Attaching is done separately below, so bind always receives the
    // inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_new_plan, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this block, id
    // names the first view that was not found. Later views are not searched, so only that one is
    // reported.
    missingId: {
      id = R.id.btn_create_plan;
      // findViewById searches rootView and its descendants. The result is cast to TextView on
      // assignment, so a view with this id of an incompatible class throws ClassCastException
      // rather than breaking out.
      TextView btnCreatePlan = rootView.findViewById(id);
      if (btnCreatePlan == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      TextView cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rv_sports_set;
      RecyclerView rvSportsSet = rootView.findViewById(id);
      if (rvSportsSet == null) {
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

      id = R.id.tv_name_count;
      TextView tvNameCount = rootView.findViewById(id);
      if (tvNameCount == null) {
        break missingId;
      }

      id = R.id.tv_sports_count;
      TextView tvSportsCount = rootView.findViewById(id);
      if (tvSportsCount == null) {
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

      // Reached only when all eleven lookups succeeded; the cast requires the inflated layout's
      // root to be a LinearLayout.
      return new ActivityNewPlanBinding((LinearLayout) rootView, btnCreatePlan, cbSelectAll,
          etInput, rvSportsSet, topbar, tvCalore, tvNameCount, tvSportsCount, tvTimeCost, tvTip,
          tvUnit);
    }
    // For example, if tv_calore is absent after the first five lookups succeed, id still holds
    // R.id.tv_calore and the message ends with its resource name in package:type/entry form, such
    // as id/tv_calore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
