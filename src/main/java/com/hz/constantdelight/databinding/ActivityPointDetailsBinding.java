/*
 * Binds the activity_point_details layout, which has three looked-up views: a RecyclerView, a
 * SmartRefreshLayout and a TopBar. inflate builds the tree and passes it to bind, which checks all
 * three ids in turn and then wraps them, together with the root cast to LinearLayout, in an
 * immutable holder. A missing id stops the lookups and raises an exception naming it.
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

public final class ActivityPointDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * SmartRefreshLayout comes from the scwang smart refresh library; this class only holds the
   * reference and sets no refresh or load listeners.
   */
  @NonNull
  public final SmartRefreshLayout srlSports;

  @NonNull
  public final TopBar topbar;

  private ActivityPointDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout srlSports,
      @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srlSports = srlSports;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the tree is attached by hand afterwards, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_point_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // With three checks in order rv_content, srl_sports, topbar, the exception names the first of
    // them that is absent.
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

      // All three views are found by this point, so only a non-LinearLayout root can still fail
      // here, through the cast.
      return new ActivityPointDetailsBinding((LinearLayout) rootView, rvContent, srlSports, topbar);
    }
    // Turns the int id into its package:id/entry name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
