/*
 * Wraps the fragment_personal_class layout and exposes only its ConstraintLayout root. inflate
 * builds the layout, and bind wraps the root without any ID lookups.
 */
package com.hz.constantdelight.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class FragmentPersonalClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPersonalClassBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("RestrictedApi")
  @NonNull
  public static FragmentPersonalClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by addView rather than by the inflater, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_personal_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalClassBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView. This check makes a null
    // argument fail with NullPointerException "rootView" instead of producing a binding around
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPersonalClassBinding((ConstraintLayout) rootView);
  }
}
