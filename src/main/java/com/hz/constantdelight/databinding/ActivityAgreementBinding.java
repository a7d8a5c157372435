/*
 * Binds activity_agreement, whose LinearLayout root holds a TopBar and four TextViews exposed as
 * fields. inflate produces the tree and calls bind. bind finds topbar, tv_content, tv_date,
 * tv_title and tv_version in that order. It returns a binding when all of them exist and otherwise
 * throws with the resource name of the first one missing.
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

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull TopBar topbar,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value can still be read after a break. For
    // example, when tv_title is missing, id equals R.id.tv_title at the throw.
    int id;
    missingId: {
      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAgreementBinding((LinearLayout) rootView, topbar, tvContent, tvDate,
          tvTitle, tvVersion);
    }
    // Missing views surface as a NullPointerException carrying the resource name rather than as a
    // null field, so the @NonNull fields are never null in a returned binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
