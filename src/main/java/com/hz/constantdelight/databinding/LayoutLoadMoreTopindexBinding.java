/*
 * Binds a FrameLayout root with three text views under the same IDs and field names as
 * LayoutLoadMoreBinding, but inflated from a different layout resource. The two classes are
 * unrelated types, so code written against one cannot take the other. The inflate paths reach
 * bind, which resolves all three IDs in a fixed order before the private constructor runs.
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

public final class LayoutLoadMoreTopindexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoMore;

  private LayoutLoadMoreTopindexBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFailed, @NonNull TextView tvLoading, @NonNull TextView tvNoMore) {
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
  public static LayoutLoadMoreTopindexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreTopindexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters matching that
    // parent without adding it. Adding is left to the next step.
    View root = inflater.inflate(R.layout.layout_load_more_topindex, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreTopindexBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tv_failed;
      // View.findViewById checks the root itself before its children, so a root carrying this ID
      // would be returned here instead of a child.
      TextView tvFailed = rootView.findViewById(id);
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
      // Reached only when tv_failed and tv_loading were both found, so a null here makes
      // tv_no_more the name in the exception.
      if (tvNoMore == null) {
        break missingId;
      }

      return new LayoutLoadMoreTopindexBinding((FrameLayout) rootView, tvFailed, tvLoading,
          tvNoMore);
    }
    // Resolves the failing ID to its full resource name for the message. An ID that cannot be
    // resolved throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
