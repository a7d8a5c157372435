/*
 * Wraps the fragment_selective layout, whose root is a ConstraintLayout, in a binding that exposes
 * no child views, only the root through getRoot.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class FragmentSelectiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSelectiveBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is returned and bound. A true
    // attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectiveBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case checked. A non-null root of
    // another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSelectiveBinding((ConstraintLayout) rootView);
  }
}
