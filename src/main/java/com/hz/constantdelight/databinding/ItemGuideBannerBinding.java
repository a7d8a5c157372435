/*
 * Maps the item_guide_banner layout, a ConstraintLayout with one ImageView and three TextViews,
 * onto public final fields. Callers get an instance from inflate, which inflates and optionally
 * attaches before delegating, or from bind on an existing root. bind checks all four children in
 * order and constructs the binding only once each is present.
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

public final class ItemGuideBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  private ItemGuideBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvContent, @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the four lookups; when one returns null the break leaves id
    // pointing at it, e.g. a missing tvStart reports tvStart and skips tvTitle.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the root view is a ConstraintLayout.
      return new ItemGuideBannerBinding((ConstraintLayout) rootView, ivBg, tvContent, tvStart,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
