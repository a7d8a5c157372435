/*
 * Wraps the item_sport_advice_banner layout, a ConstraintLayout root with one image view and four
 * text views, and exposes them as typed fields. inflate builds the views and passes the root to
 * bind, which also works on a view inflated elsewhere. bind resolves the children by their
 * camelCase IDs in declaration order and throws on the first one missing, so a returned binding
 * never has a null field.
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

public final class ItemSportAdviceBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvValue;

  private ItemSportAdviceBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvAdvice, @NonNull TextView tvName,
      @NonNull TextView tvState, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAdvice = tvAdvice;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportAdviceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportAdviceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so the parent receives
    // the view only once; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_sport_advice_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportAdviceBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.ivImage;
      // findViewById searches rootView's whole subtree; with several IDs absent, the earliest in
      // this order is reported.
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvAdvice;
      TextView tvAdvice = rootView.findViewById(id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an AndroidX ConstraintLayout.
      return new ItemSportAdviceBannerBinding((ConstraintLayout) rootView, ivImage, tvAdvice,
          tvName, tvState, tvValue);
    }
    // getResourceName yields a name like com.hz.constantdelight:id/tvValue, keeping the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
