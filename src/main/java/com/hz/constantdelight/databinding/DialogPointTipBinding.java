/*
 * Wraps the dialog_point_tip layout, a LinearLayout root with the TextViews tvPoint and tvTips.
 * The one-argument inflate delegates to the three-argument one, which inflates the layout and
 * hands its root to bind. bind then resolves both children and builds the holder, or throws if
 * either is absent.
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

public final class DialogPointTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTips;

  private DialogPointTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPoint,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value even when a parent is given.
    // Attaching happens just below, so bind still receives that root, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_point_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new DialogPointTipBinding((LinearLayout) rootView, tvPoint, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
