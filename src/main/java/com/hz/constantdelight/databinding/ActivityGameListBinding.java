/*
 * Exposes the activity_game_list layout as a holder for a RecyclerView, a SmartRefreshLayout and a
 * TopBar under a ConstraintLayout root. inflate creates the views and passes the root to bind.
 * bind checks the three ids in order and either returns the filled holder or throws with the first
 * missing resource name.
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

public final class ActivityGameListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a LinearLayout or any other root type
   * fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final RecyclerView rvContent;

  public final SmartRefreshLayout srlSports;

  public final TopBar topbar;

  private ActivityGameListBinding(ConstraintLayout rootView, RecyclerView rvContent,
      SmartRefreshLayout srlSports, TopBar topbar) {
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
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root. The manual addView afterwards
    // attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameListBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so the error path below knows which lookup came back null.
    // Three successful lookups skip the throw entirely.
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

      return new ActivityGameListBinding((ConstraintLayout) rootView, rvContent, srlSports, topbar);
    }
    // Translates the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
