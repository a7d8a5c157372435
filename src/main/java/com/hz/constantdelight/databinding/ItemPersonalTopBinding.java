/*
 * Wraps the item_personal_top layout: a root ConstraintLayout with two TextViews, tvSelect and
 * tvUnselect. inflate creates the tree and delegates to bind, which finds tv_select and then
 * tv_unselect. bind throws a NullPointerException with the resource name of the first one missing,
 * so both fields are non-null in any instance.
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

public final class ItemPersonalTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvUnselect;

  private ItemPersonalTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSelect,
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
  public static ItemPersonalTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_top, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which makes parent required.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalTopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If both ids are missing, only tv_select is reported, since its lookup runs first.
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

      // ClassCastException results if the root is not a ConstraintLayout.
      return new ItemPersonalTopBinding((ConstraintLayout) rootView, tvSelect, tvUnselect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
