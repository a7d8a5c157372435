/*
 * Wraps the indicator_category_item layout, whose root must be a ConstraintLayout, and exposes its
 * one ImageView. Both inflate overloads end in bind. bind looks the view up by ID and either
 * builds the holder or throws an exception naming the missing ID, so a caller never receives a
 * holder with a null field.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class IndicatorCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryNameTvs;

  private IndicatorCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryNameTvs) {
    this.rootView = rootView;
    this.categoryNameTvs = categoryNameTvs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so bind gets the layout's own root and not the parent that inflate would
    // return when attaching.
    View root = inflater.inflate(R.layout.indicator_category_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_name_tvs;
      ImageView categoryNameTvs = rootView.findViewById(id);
      if (categoryNameTvs == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a view with any other root type
      // throws ClassCastException here.
      return new IndicatorCategoryItemBinding((ConstraintLayout) rootView, categoryNameTvs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
