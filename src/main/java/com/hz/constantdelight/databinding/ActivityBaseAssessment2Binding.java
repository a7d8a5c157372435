/*
 * Binds the activity_base_assessment2 layout, whose root is a LinearLayout, to final fields for
 * five EditText inputs, a TopBar and five TextViews. Both inflate forms go through bind, which
 * looks up each child by id and stops with a NullPointerException naming the first one that is
 * absent. Otherwise bind passes all eleven views and the cast root to the private constructor.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityBaseAssessment2Binding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editJRL;

  @NonNull
  public final EditText editJXL;

  @NonNull
  public final EditText editSSY;

  @NonNull
  public final EditText editSZY;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvNavigator;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  /**
   * Declared and cast as EditText despite its tv prefix. A plain TextView under this id would fail
   * the cast in bind.
   */
  @NonNull
  public final EditText tvTSF;

  /**
   * Only stores the references; bind has already checked that none is null.
   */
  private ActivityBaseAssessment2Binding(@NonNull LinearLayout rootView, @NonNull EditText editJRL,
      @NonNull EditText editJXL, @NonNull EditText editSSY, @NonNull EditText editSZY,
      @NonNull TopBar topbar, @NonNull TextView tvNavigator, @NonNull TextView tvNext,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull EditText tvTSF) {
    this.rootView = rootView;
    this.editJRL = editJRL;
    this.editJXL = editJXL;
    this.editSSY = editSSY;
    this.editSZY = editSZY;
    this.topbar = topbar;
    this.tvNavigator = tvNavigator;
    this.tvNext = tvNext;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTSF = tvTSF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseAssessment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseAssessment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so the returned view is the
    // layout's own LinearLayout, which bind then searches.
    View root = inflater.inflate(R.layout.activity_base_assessment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseAssessment2Binding bind(@NonNull View rootView) {
    int id;
    // The block is left either by the return at its end or by a break from a failed lookup. Only
    // the break path reaches the error code below it.
    missingId: {
      id = R.id.editJRL;
      EditText editJRL = (EditText) rootView.findViewById(id);
      if (editJRL == null) {
        break missingId;
      }

      id = R.id.editJXL;
      EditText editJXL = (EditText) rootView.findViewById(id);
      if (editJXL == null) {
        break missingId;
      }

      id = R.id.editSSY;
      EditText editSSY = (EditText) rootView.findViewById(id);
      if (editSSY == null) {
        break missingId;
      }

      id = R.id.editSZY;
      EditText editSZY = (EditText) rootView.findViewById(id);
      if (editSZY == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvNavigator;
      TextView tvNavigator = (TextView) rootView.findViewById(id);
      if (tvNavigator == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = (TextView) rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = (TextView) rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = (TextView) rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      // This is the last lookup. If every earlier view is present and only this one is absent, the
      // error names tvTSF.
      id = R.id.tvTSF;
      EditText tvTSF = (EditText) rootView.findViewById(id);
      if (tvTSF == null) {
        break missingId;
      }

      // The root cast happens only now, so a root that is not a LinearLayout, with all eleven ids
      // present, throws ClassCastException here rather than the missing-view error.
      return new ActivityBaseAssessment2Binding((LinearLayout) rootView, editJRL, editJXL, editSSY,
          editSZY, topbar, tvNavigator, tvNext, tvStep1, tvStep2, tvStep3, tvTSF);
    }
    // Reads the name of whichever id the failed lookup left behind, for example editSSY when only
    // that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
