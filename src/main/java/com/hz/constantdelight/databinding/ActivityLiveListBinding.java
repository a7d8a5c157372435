/*
 * Gives typed access to the live-list screen under a LinearLayout root: a RecyclerView, a
 * SmartRefreshLayout and a TopBar. inflate builds the activity_live_list tree and calls bind. bind
 * looks up the three views in order and builds the holder only when all exist.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLiveList;

  @NonNull
  public final SmartRefreshLayout srlLive;

  @NonNull
  public final TopBar topbar;

  private ActivityLiveListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLiveList,
      @NonNull SmartRefreshLayout srlLive, @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.rvLiveList = rvLiveList;
    this.srlLive = srlLive;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_live_list;
      RecyclerView rvLiveList = rootView.findViewById(id);
      if (rvLiveList == null) {
        break missingId;
      }

      id = R.id.srl_live;
      // Example: if the layout lacks srl_live, rv_live_list is still found first, then id is set
      // to srl_live and the break leaves it there, so the message names srl_live and topbar is
      // never searched.
      SmartRefreshLayout srlLive = rootView.findViewById(id);
      if (srlLive == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, matching the field type that getRoot returns.
      return new ActivityLiveListBinding((LinearLayout) rootView, rvLiveList, srlLive, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
