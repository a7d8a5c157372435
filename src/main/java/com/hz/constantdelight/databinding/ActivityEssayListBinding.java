/*
 * Connects the activity_essay_list layout to a holder with a RecyclerView, a SmartRefreshLayout
 * and a TopBar. inflate creates the tree and delegates to bind, which finds the three views under
 * the root in a fixed order. It returns the holder only when all three exist, and otherwise throws
 * naming the first one absent.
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

public final class ActivityEssayListBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after a cast to LinearLayout, so the layout's top element
   * must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlEssayList;

  public final TopBar topbar;

  private ActivityEssayListBinding(LinearLayout rootView, RecyclerView rvList,
      SmartRefreshLayout srlEssayList, TopBar topbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlEssayList = srlEssayList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEssayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEssayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so that bind receives the layout root itself, and it is added
    // to parent only on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_essay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEssayListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early skips the constructor and reaches the throw with id still
    // holding the last lookup tried.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_essay_list;
      SmartRefreshLayout srlEssayList = rootView.findViewById(id);
      if (srlEssayList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityEssayListBinding((LinearLayout) rootView, rvList, srlEssayList, topbar);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
