/*
 * Binds a ConstraintLayout root with a single text view. The inflate methods end in bind, which
 * resolves the one child ID and either constructs the binding or throws with the ID's resource
 * name. The text view field is never null, and getRoot returns the view given to bind.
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

public final class MakeupCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryNameTvs;

  private MakeupCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryNameTvs) {
    this.rootView = rootView;
    this.categoryNameTvs = categoryNameTvs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeupCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeupCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A null parent combined with attachToParent true
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.makeup_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeupCategoryItemBinding bind(@NonNull View rootView) {
    // The required view is looked up; a missing ID is reported below.
    int id;
    missingId: {
      id = R.id.category_name_tvs;
      // View.findViewById also checks the root itself, so a root carrying this ID would be
      // returned. The cast to TextView would then throw ClassCastException.
      TextView categoryNameTvs = rootView.findViewById(id);
      if (categoryNameTvs == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the text view is found, so a root of
      // another class throws ClassCastException here.
      return new MakeupCategoryItemBinding((ConstraintLayout) rootView, categoryNameTvs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
