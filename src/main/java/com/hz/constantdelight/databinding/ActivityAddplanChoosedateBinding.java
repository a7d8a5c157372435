/*
 * Gives typed access to the views of activity_addplan_choosedate: two RecyclerViews, a TopBar and
 * five TextViews under a LinearLayout root. inflate creates the tree and hands it to bind. bind
 * resolves the eight required ids in a fixed order and stops at the first one that is absent. A
 * successful bind yields an object whose fields and getRoot() all point into the same inflated
 * tree.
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

public final class ActivityAddplanChoosedateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RecyclerView rvNextMonth;

  @NonNull
  public final RecyclerView rvThisMonth;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvDateTip;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvTime;

  private ActivityAddplanChoosedateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull RecyclerView rvNextMonth,
      @NonNull RecyclerView rvThisMonth, @NonNull TopBar topbar, @NonNull TextView tvDateTip,
      @NonNull TextView tvNextMonth, @NonNull TextView tvThisMonth, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvNextMonth = rvNextMonth;
    this.rvThisMonth = rvThisMonth;
    this.topbar = topbar;
    this.tvDateTip = tvDateTip;
    this.tvNextMonth = tvNextMonth;
    this.tvThisMonth = tvThisMonth;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddplanChoosedateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // never attached; the caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddplanChoosedateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to inflate. With attachment,
    // inflate would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_addplan_choosedate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddplanChoosedateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup, which is what the error message below
    // reports when a lookup returns null.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rv_next_month;
      RecyclerView rvNextMonth = (RecyclerView) rootView.findViewById(id);
      if (rvNextMonth == null) {
        break missingId;
      }

      id = R.id.rv_this_month;
      RecyclerView rvThisMonth = (RecyclerView) rootView.findViewById(id);
      if (rvThisMonth == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_date_tip;
      TextView tvDateTip = (TextView) rootView.findViewById(id);
      if (tvDateTip == null) {
        break missingId;
      }

      id = R.id.tv_next_month;
      TextView tvNextMonth = (TextView) rootView.findViewById(id);
      if (tvNextMonth == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = (TextView) rootView.findViewById(id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityAddplanChoosedateBinding((LinearLayout) rootView, btnNext, rvNextMonth,
          rvThisMonth, topbar, tvDateTip, tvNextMonth, tvThisMonth, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception text
    // reads like Missing required view with ID: <package>:id/tv_date_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
