/*
 * Gives typed access to the six child views of the activity_rest layout, whose top view is a
 * LinearLayout. The inflate overloads build the tree and hand it to bind, which checks that every
 * id is present before creating the object, so a returned binding never has a null field.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityRestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final LinearLayout btnDown;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNextSubject;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ActivityRestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull LinearLayout btnDown, @NonNull TopBar topbar, @NonNull TextView tvCountdown,
      @NonNull TextView tvNextSubject, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDown = btnDown;
    this.topbar = topbar;
    this.tvCountdown = tvCountdown;
    this.tvNextSubject = tvNextSubject;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, since addView is then called on it.
   * The inflater itself never attaches, so root is always the layout's top view.
   */
  @NonNull
  public static ActivityRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order btn_add, btn_down, topbar, tv_countdown, tv_next_subject, tv_skip. For
   * example, if both btn_down and tv_skip are absent, the exception names btn_down only.
   */
  @NonNull
  public static ActivityRestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      LinearLayout btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_down;
      LinearLayout btnDown = rootView.findViewById(id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The result is assigned to TopBar, so a view with this id but of another class throws
      // ClassCastException here instead of the missing-view exception.
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_next_subject;
      TextView tvNextSubject = rootView.findViewById(id);
      if (tvNextSubject == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout's top view to be
      // a LinearLayout.
      return new ActivityRestBinding((LinearLayout) rootView, btnAdd, btnDown, topbar, tvCountdown,
          tvNextSubject, tvSkip);
    }
    // Resolves the id left by the break into its resource name, so the exception message
    // identifies which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
