/*
 * Binds a LinearLayout root holding a RecyclerView and a title text view. The clLayout field is
 * the root itself, the same object getRoot returns. The inflate paths end in bind, which resolves
 * both child IDs before constructing. A missing child is reported by resource name in a
 * NullPointerException.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class LayoutTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clLayout;

  @NonNull
  public final RecyclerView rvTarget;

  @NonNull
  public final TextView tvTitle;

  private LayoutTargetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clLayout,
      @NonNull RecyclerView rvTarget, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.rvTarget = rvTarget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching is done by the next step.
    View root = inflater.inflate(R.layout.layout_target, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Like the root, clLayout needs no lookup. It aliases rootView, so it can never be reported
      // as missing, and the error path covers only rv_target and tv_title.
      LinearLayout clLayout = (LinearLayout) rootView;

      id = R.id.rv_target;
      RecyclerView rvTarget = rootView.findViewById(id);
      if (rvTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one above on the same object, so it cannot fail
      // once the first has passed.
      return new LayoutTargetBinding((LinearLayout) rootView, clLayout, rvTarget, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
