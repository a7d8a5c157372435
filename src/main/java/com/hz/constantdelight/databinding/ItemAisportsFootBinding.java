/*
 * Wraps the item_aisports_foot layout, a FrameLayout that exposes no child views. inflate creates
 * it and bind only checks and casts the root, doing no ID lookups.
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

import java.util.Objects;

public final class ItemAisportsFootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAisportsFootBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAisportsFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAisportsFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind always gets the
    // FrameLayout itself.
    View root = inflater.inflate(R.layout.item_aisports_foot, parent, false);
    // With attachToParent true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAisportsFootBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ItemAisportsFootBinding((FrameLayout) rootView);
  }
}
