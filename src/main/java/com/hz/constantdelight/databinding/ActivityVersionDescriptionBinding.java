/*
 * Binds the activity_version_description layout: a LinearLayout root holding a ProgressBar, the
 * top bar and a version TextView. inflate builds the tree and delegates to bind. bind looks up the
 * three children by id, throws on the first one missing, and stores them in final fields that
 * callers read directly.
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

public final class ActivityVersionDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvVersion;

  private ActivityVersionDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull TopBar topbar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.pb = pb;
    this.topbar = topbar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no LayoutParams and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root. The parent, when given,
    // only supplies LayoutParams, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_version_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id naming that view. pb is checked first, so if pb and
    // tv_version are both absent, only pb appears in the message.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, which happens only after all
      // three lookups succeed.
      return new ActivityVersionDescriptionBinding((LinearLayout) rootView, pb, topbar, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
