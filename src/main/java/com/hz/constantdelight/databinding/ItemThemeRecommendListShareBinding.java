/*
 * Binds the item_theme_recommend_list_share layout, a ConstraintLayout root with a
 * RoundedImageView, two TextViews and a plain View. It looks up the same four id constants as
 * ItemThemeRecommendListBinding, but against a different layout resource. inflate creates the root
 * and bind resolves each child in order, throwing for the first one not found. Every returned
 * instance therefore holds all five references.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemThemeRecommendListShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPadding;

  private ItemThemeRecommendListShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBg, @NonNull TextView tvDuration, @NonNull TextView tvTitle,
      @NonNull View vPadding) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.vPadding = vPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeRecommendListShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeRecommendListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Attaching happens through
    // addView below, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_theme_recommend_list_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeRecommendListShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one view is missing:
      // iv_bg first, v_padding last.
      id = R.id.iv_bg;
      RoundedImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_padding;
      View vPadding = rootView.findViewById(id);
      if (vPadding == null) {
        break missingId;
      }

      // All four children are non-null at this point, which matches the @NonNull annotations on
      // the public fields.
      return new ItemThemeRecommendListShareBinding((ConstraintLayout) rootView, ivBg, tvDuration,
          tvTitle, vPadding);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
