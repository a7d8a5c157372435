/*
 * Wraps the fragment_system_notification layout in a binding that exposes only its
 * ConstraintLayout root, since bind looks up no child views.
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

public final class FragmentSystemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSystemNotificationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, not the parent, for bind to wrap. Attaching is
    // a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_system_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemNotificationBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException with the message rootView. A
    // non-null root that is not a ConstraintLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSystemNotificationBinding((ConstraintLayout) rootView);
  }
}
