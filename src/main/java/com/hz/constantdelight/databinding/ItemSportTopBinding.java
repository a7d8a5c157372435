/*
 * Binds the item_sport_top layout, a ConstraintLayout root with two TextViews whose IDs tv_select
 * and tv_unselect map to the fields tvSelect and tvUnselect. inflate passes its root to bind,
 * which returns a binding only when both IDs are found.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemSportTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvUnselect;

  private ItemSportTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSelect,
      @NonNull TextView tvUnselect) {
    this.rootView = rootView;
    this.tvSelect = tvSelect;
    this.tvUnselect = tvUnselect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; addView below attaches it and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_sport_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportTopBinding bind(@NonNull View rootView) {
    int id;
    // tv_select is checked first, so if both are missing the message names tv_select.
    missingId: {
      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_unselect;
      TextView tvUnselect = rootView.findViewById(id);
      if (tvUnselect == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemSportTopBinding((ConstraintLayout) rootView, tvSelect, tvUnselect);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
