/*
 * Gives typed access to the views of the fragment_theme_sport layout: a ConstraintLayout root
 * holding a RecyclerView, a SmartRefreshLayout and a TopBar. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id and either returns a binding or
 * throws, so every instance holds all three views.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentThemeSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlSports;

  @NonNull
  public final TopBar topbar;

  private FragmentThemeSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout srlSports,
      @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srlSports = srlSports;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is always false here, so the inflater can build
    // the root's layout parameters from it. Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_theme_sport, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeSportBinding bind(@NonNull View rootView) {
    // id keeps the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_sports;
      SmartRefreshLayout srlSports = rootView.findViewById(id);
      if (srlSports == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentThemeSportBinding((ConstraintLayout) rootView, rvContent, srlSports,
          topbar);
    }
    // Turns the saved numeric id into its full resource name, so if only srl_sports is absent the
    // message ends in id/srl_sports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
