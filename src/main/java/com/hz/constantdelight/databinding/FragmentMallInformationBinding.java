/*
 * Wraps the fragment_mall_information layout, whose binding holds only its ConstraintLayout root
 * and exposes no child views. bind null-checks and casts the view it receives.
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

public final class FragmentMallInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMallInformationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView runs only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallInformationBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast and become the root that getRoot returns.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMallInformationBinding((ConstraintLayout) rootView);
  }
}
