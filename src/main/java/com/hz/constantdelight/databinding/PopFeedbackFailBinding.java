/*
 * Wraps the pop_feedback_fail layout; the binding exposes only its RelativeLayout root. No child
 * views are looked up, so bind just checks its argument and casts it.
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

public final class PopFeedbackFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PopFeedbackFailBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFeedbackFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFeedbackFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then adds the root by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_feedback_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFeedbackFailBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check rejects null with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new PopFeedbackFailBinding((RelativeLayout) rootView);
  }
}
