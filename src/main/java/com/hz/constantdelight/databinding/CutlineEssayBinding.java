/*
 * Wraps the root of the cutline_essay layout, which must be a FrameLayout and exposes no child
 * views. Both inflate methods build the view tree and pass it to bind, which casts the root and
 * constructs the holder.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class CutlineEssayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CutlineEssayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutlineEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutlineEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params for that parent, while false leaves
    // any attaching to the step below.
    View root = inflater.inflate(R.layout.cutline_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutlineEssayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CutlineEssayBinding((FrameLayout) rootView);
  }
}
