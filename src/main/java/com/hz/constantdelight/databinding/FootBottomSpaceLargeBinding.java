/*
 * Wraps the foot_bottom_space_large layout, whose binding holds only its FrameLayout root. There
 * are no child fields, so bind just checks and casts the view it is given.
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

public final class FootBottomSpaceLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FootBottomSpaceLargeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootBottomSpaceLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootBottomSpaceLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView runs only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.foot_bottom_space_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootBottomSpaceLargeBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would catch a null root. Without this check, a null
    // would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FootBottomSpaceLargeBinding((FrameLayout) rootView);
  }
}
