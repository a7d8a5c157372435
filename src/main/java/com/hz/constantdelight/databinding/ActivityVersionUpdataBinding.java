/*
 * Binds the activity_version_updata layout, a LinearLayout holding an update button, a download
 * ProgressBar, the top bar and a new-version TextView. Callers get an instance from either inflate
 * overload or from bind on an already inflated tree. Every path ends in bind, which resolves each
 * child by id before the private constructor runs, so no field is ever null.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityVersionUpdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdata;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvNewVersion;

  private ActivityVersionUpdataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUpdata, @NonNull ProgressBar pbDownload, @NonNull TopBar topbar,
      @NonNull TextView tvNewVersion) {
    this.rootView = rootView;
    this.btnUpdata = btnUpdata;
    this.pbDownload = pbDownload;
    this.topbar = topbar;
    this.tvNewVersion = tvNewVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately below so the return
    // value stays the layout root.
    View root = inflater.inflate(R.layout.activity_version_updata, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpdataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order btn_updata, pb_download, topbar, tv_new_version decides which id is
    // reported, because the first null ends the search.
    missingId: {
      id = R.id.btn_updata;
      TextView btnUpdata = rootView.findViewById(id);
      if (btnUpdata == null) {
        break missingId;
      }

      id = R.id.pb_download;
      // A view with this id that isn't a ProgressBar throws ClassCastException on assignment,
      // outside the missing-view path.
      ProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityVersionUpdataBinding((LinearLayout) rootView, btnUpdata, pbDownload,
          topbar, tvNewVersion);
    }
    // id still holds the failed lookup's id, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
