/*
 * Binds a LinearLayout root holding a RecyclerView and two text views. The root is exposed twice,
 * through getRoot and through the clLayout field, which refers to the same object. The inflate
 * paths reach bind, which checks three child IDs in order before constructing. The first missing
 * one is reported by resource name in a NullPointerException.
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

public final class LayoutQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clLayout;

  @NonNull
  public final RecyclerView rvRunDistance;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and clLayout receive the same object from bind, so either reference can be used to
   * reach the root.
   */
  private LayoutQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clLayout,
      @NonNull RecyclerView rvRunDistance, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.rvRunDistance = rvRunDistance;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. If attachToParent is true with a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // clLayout is not looked up by ID: it is the root itself, cast to LinearLayout. The cast
      // runs before any lookup, so a root of another class throws ClassCastException before any
      // missing-ID check.
      LinearLayout clLayout = (LinearLayout) rootView;

      id = R.id.rv_run_distance;
      // The lookup is typed as RecyclerView. A view with this ID of another class throws
      // ClassCastException on assignment rather than taking the missing-ID path.
      RecyclerView rvRunDistance = rootView.findViewById(id);
      if (rvRunDistance == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        // A null leaves id at tv_title. The catch-all path below then names tv_title, since the
        // two earlier IDs were found.
        break missingId;
      }

      return new LayoutQuestionBinding((LinearLayout) rootView, clLayout, rvRunDistance, tvSubtitle,
          tvTitle);
    }
    // Only the three looked-up IDs can reach this point. clLayout never fails by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
