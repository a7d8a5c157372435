/*
 * Maps the activity_base_assessment layout onto typed fields: a LinearLayout root, one TopBar and
 * seventeen TextViews. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every child by id and hands them to the private constructor, so a binding exists only
 * when every view was found. The fields are final and set once; the object holds nothing beyond
 * the views it found.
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

public final class ActivityBaseAssessmentBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. Typed as LinearLayout because bind casts whatever
   * root it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom bar widget from the app's widget package. It is the first id bind checks, so a layout
   * lacking it fails before any text view is looked at.
   */
  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvBMI;

  @NonNull
  public final TextView tvBaseMetabolism;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvFatBurningRate;

  @NonNull
  public final TextView tvFatRate;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTW;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvXW;

  @NonNull
  public final TextView tvYW;

  private ActivityBaseAssessmentBinding(@NonNull LinearLayout rootView, @NonNull TopBar topbar,
      @NonNull TextView tvBMI, @NonNull TextView tvBaseMetabolism, @NonNull TextView tvBirthday,
      @NonNull TextView tvFatBurningRate, @NonNull TextView tvFatRate, @NonNull TextView tvHeight,
      @NonNull TextView tvNext, @NonNull TextView tvSex, @NonNull TextView tvState,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvSubmit, @NonNull TextView tvTW, @NonNull TextView tvWeight,
      @NonNull TextView tvXW, @NonNull TextView tvYW) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.tvBMI = tvBMI;
    this.tvBaseMetabolism = tvBaseMetabolism;
    this.tvBirthday = tvBirthday;
    this.tvFatBurningRate = tvFatBurningRate;
    this.tvFatRate = tvFatRate;
    this.tvHeight = tvHeight;
    this.tvNext = tvNext;
    this.tvSex = tvSex;
    this.tvState = tvState;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvSubmit = tvSubmit;
    this.tvTW = tvTW;
    this.tvWeight = tvWeight;
    this.tvXW = tvXW;
    this.tvYW = tvYW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_* attributes therefore are not turned into
    // LayoutParams, and the caller decides how the view is sized when it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent only supplies LayoutParams for the root's layout_*
    // attributes; attaching happens separately below, so inflate never attaches the view twice.
    View root = inflater.inflate(R.layout.activity_base_assessment, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseAssessmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found. For example, with tvBMI absent, the topbar lookup succeeds, tvBMI's fails, and the
    // error below names id/tvBMI; later views are never searched.
    missingId: {
      id = R.id.topbar;
      // findViewById searches rootView and all of its descendants, so each view may sit at any
      // depth of the layout.
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvBMI;
      TextView tvBMI = rootView.findViewById(id);
      if (tvBMI == null) {
        break missingId;
      }

      id = R.id.tvBaseMetabolism;
      TextView tvBaseMetabolism = rootView.findViewById(id);
      if (tvBaseMetabolism == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvFatBurningRate;
      TextView tvFatBurningRate = rootView.findViewById(id);
      if (tvFatBurningRate == null) {
        break missingId;
      }

      id = R.id.tvFatRate;
      TextView tvFatRate = rootView.findViewById(id);
      if (tvFatRate == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTW;
      TextView tvTW = rootView.findViewById(id);
      if (tvTW == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvXW;
      TextView tvXW = rootView.findViewById(id);
      if (tvXW == null) {
        break missingId;
      }

      id = R.id.tvYW;
      TextView tvYW = rootView.findViewById(id);
      if (tvYW == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's LinearLayout root. A root of another class
      // fails here with ClassCastException even when every id was found.
      return new ActivityBaseAssessmentBinding((LinearLayout) rootView, topbar, tvBMI,
          tvBaseMetabolism, tvBirthday, tvFatBurningRate, tvFatRate, tvHeight, tvNext, tvSex,
          tvState, tvStep1, tvStep2, tvStep3, tvSubmit, tvTW, tvWeight, tvXW, tvYW);
    }
    // Only a break reaches this line. getResourceName turns the int id into a package:type/entry
    // name ending in id/<name>, and the failure is thrown as a NullPointerException rather than
    // returned as a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
