/*
 * Binds the plan-result screen under a LinearLayout root to three text buttons, a TopBar and a
 * content TextView. inflate builds the activity_myplan_result tree and passes it to bind. bind
 * resolves the five IDs in declaration order. When all are present, bind builds the holder;
 * otherwise it throws naming the first gap.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityMyplanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextView btnGoOn;

  @NonNull
  public final TextView btnGoReport;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, with views it has already checked as non-null, in the same order as the
   * fields.
   */
  private ActivityMyplanResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFinish, @NonNull TextView btnGoOn, @NonNull TextView btnGoReport,
      @NonNull TopBar topbar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnGoOn = btnGoOn;
    this.btnGoReport = btnGoReport;
    this.topbar = topbar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyplanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyplanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the optional
    // addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_myplan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyplanResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Example: with btn_finish and btn_go_on present but btn_go_report absent, id is left at
    // btn_go_report's ID, so topbar and tv_content are never searched.
    missingId: {
      id = R.id.btn_finish;
      TextView btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_go_on;
      TextView btnGoOn = rootView.findViewById(id);
      if (btnGoOn == null) {
        break missingId;
      }

      id = R.id.btn_go_report;
      TextView btnGoReport = rootView.findViewById(id);
      if (btnGoReport == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot's return type. Three neighbouring
      // TextView arguments make the order easy to swap unnoticed.
      return new ActivityMyplanResultBinding((LinearLayout) rootView, btnFinish, btnGoOn,
          btnGoReport, topbar, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
