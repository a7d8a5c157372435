/*
 * Wraps the pop_feedback_success layout, exposing only its RelativeLayout root with no child
 * fields. inflate builds the tree and delegates to bind, which null-checks and casts the root.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class PopFeedbackSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PopFeedbackSuccessBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFeedbackSuccessBinding bind(@NonNull View rootView) {
    // Null is refused explicitly with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top view to be a RelativeLayout, otherwise
    // ClassCastException.
    return new PopFeedbackSuccessBinding((RelativeLayout) rootView);
  }
}
