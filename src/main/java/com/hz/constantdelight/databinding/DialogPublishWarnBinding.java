/*
 * Holds the dialog_publish_warn view tree, a ConstraintLayout root with the TextView tvConfirm.
 * Either inflate overload ends in bind, which checks that tvConfirm exists and wraps it together
 * with the root. The one-argument form inflates without a parent and leaves placing getRoot to the
 * caller.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class DialogPublishWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  private DialogPublishWarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand means the returned root is the layout's own
    // view, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_publish_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishWarnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogPublishWarnBinding((ConstraintLayout) rootView, tvConfirm);
    }
    // With only one lookup, reaching this line means tvConfirm was absent. getResourceName turns
    // its ID into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
