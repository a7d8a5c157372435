/*
 * Wraps a layout with a FrameLayout root and three text views found by ID. Callers get an instance
 * through inflate or bind. bind checks all three IDs before the private constructor runs, so the
 * fields are never null and the root returned by getRoot is the view passed in.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class LayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoMore;

  private LayoutLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFailed,
      @NonNull TextView tvLoading, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.tvFailed = tvFailed;
    this.tvLoading = tvLoading;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. It must be non-null when attachToParent
    // is true, because the next step calls addView on it.
    View root = inflater.inflate(R.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tv_failed;
      TextView tvFailed = rootView.findViewById(id);
      // A null here means no view with this ID exists at or below the root. The block is left with
      // id still set to tv_failed, so that name appears in the exception.
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = rootView.findViewById(id);
      if (tvNoMore == null) {
        break missingId;
      }

      // The cast to FrameLayout runs after every lookup has passed, so a root of another class
      // throws ClassCastException rather than the missing-ID exception.
      return new LayoutLoadMoreBinding((FrameLayout) rootView, tvFailed, tvLoading, tvNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
