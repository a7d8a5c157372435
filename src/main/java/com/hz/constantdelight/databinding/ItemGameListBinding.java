/*
 * Wraps the item_game_list layout, a ConstraintLayout holding one ImageView and four TextViews, in
 * a binding whose public fields give direct access to each child. The no-parent inflate delegates
 * to the three-argument form, which inflates, optionally attaches, then calls bind; bind also
 * accepts a view inflated elsewhere. All five children are required, so an instance never holds a
 * null field.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTime;

  private ItemGameListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvPerson,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; if attachToParent is true the view is added afterwards,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.item_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order ivCover, tvLevel, tvName, tvPerson, tvTime and stop at the first
    // null; id keeps that view's ID so the exception can report its resource name.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      TextView tvPerson = (TextView) rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast assumes the passed view is itself a ConstraintLayout; binding any other view
      // type throws ClassCastException here.
      return new ItemGameListBinding((ConstraintLayout) rootView, ivCover, tvLevel, tvName,
          tvPerson, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
