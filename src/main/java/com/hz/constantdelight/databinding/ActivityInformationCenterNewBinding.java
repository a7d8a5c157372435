/*
 * Gives typed access to three views of the activity_information_center_new layout: a
 * SlideRecyclerView, a SmartRefreshLayout and a TopBar under a LinearLayout root. inflate creates
 * the tree, and bind resolves the three ids in order, throwing with the name of the first that is
 * missing.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.SlideRecyclerView;
import com.hz.constantdelight.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInformationCenterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideRecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TopBar topbar;

  private ActivityInformationCenterNewBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView rvContent, @NonNull SmartRefreshLayout srlContent,
      @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srlContent = srlContent;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root; the optional attach happens
    // afterwards, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_information_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationCenterNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups go rv_content, srl_content, topbar; the first null exits with id still set to that
    // view's id, so later ids are not searched.
    missingId: {
      id = R.id.rv_content;
      SlideRecyclerView rvContent = (SlideRecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInformationCenterNewBinding((LinearLayout) rootView, rvContent, srlContent,
          topbar);
    }
    // Converts the failed id to its full resource name, throwing NotFoundException if the
    // resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
