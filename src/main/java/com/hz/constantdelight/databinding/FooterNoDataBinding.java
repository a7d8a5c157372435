/*
 * Wraps the footer_no_data layout, whose binding exposes the LinearLayout root both through
 * getRoot and as the public field llNoDataLayout. bind performs no child lookups; it only
 * null-checks and casts the given view.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class FooterNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout llNoDataLayout;

  private FooterNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoDataLayout) {
    this.rootView = rootView;
    this.llNoDataLayout = llNoDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing true for attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.footer_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNoDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the view with this id, so no findViewById search is made. A root that is
    // not a LinearLayout throws ClassCastException here.
    LinearLayout llNoDataLayout = (LinearLayout) rootView;

    return new FooterNoDataBinding((LinearLayout) rootView, llNoDataLayout);
  }
}
