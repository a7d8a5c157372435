/*
 * Gives typed access to the activity_feedback layout: an EditText, a TopBar, three TextViews and a
 * plain View under a ConstraintLayout root. Either inflate overload produces the tree and calls
 * bind. bind resolves the six views in declaration order and builds one immutable holder. The
 * first view it cannot resolve ends the lookup and raises an exception carrying that view's
 * resource name.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind's cast requires it to be a ConstraintLayout, so changing
   * the layout's top element means changing this type too.
   */
  private final ConstraintLayout rootView;

  public final EditText edContent;

  public final TopBar topbar;

  public final TextView tvCommit;

  public final TextView tvMax;

  public final TextView tvNameTitle;

  public final View vBg;

  private ActivityFeedbackBinding(ConstraintLayout rootView, EditText edContent, TopBar topbar,
      TextView tvCommit, TextView tvMax, TextView tvNameTitle, View vBg) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.topbar = topbar;
    this.tvCommit = tvCommit;
    this.tvMax = tvMax;
    this.tvNameTitle = tvNameTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the new root and not parent. When
    // attachToParent is true, the root is then added to parent explicitly, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup runs even though the holder is built only at the end. If both tv_commit and
    // tv_max are missing, for example, only tv_commit is reported, because the block exits at its
    // check.
    missingId: {
      id = R.id.ed_content;
      EditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, edContent, topbar, tvCommit,
          tvMax, tvNameTitle, vBg);
    }
    // Reached only through a break, when id holds the missing view's resource id. The exception is
    // a NullPointerException whose text names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
