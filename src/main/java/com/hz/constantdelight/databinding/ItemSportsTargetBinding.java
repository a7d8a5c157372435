/*
 * Binds the item_sports_target layout, whose LinearLayout root is exposed twice, as getRoot() and
 * as llLayout, next to three TextViews for tv_advise, tv_reach_value and tv_value. inflate
 * delegates to bind, which returns a binding only once every TextView ID is found under the root.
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

public final class ItemSportsTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by ID.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvAdvise;

  @NonNull
  public final TextView tvReachValue;

  @NonNull
  public final TextView tvValue;

  private ItemSportsTargetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayout,
      @NonNull TextView tvAdvise, @NonNull TextView tvReachValue, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvAdvise = tvAdvise;
    this.tvReachValue = tvReachValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_sports_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-LinearLayout root throws ClassCastException even
      // if the TextViews exist.
      LinearLayout llLayout = (LinearLayout) rootView;

      // From here id tracks the lookup in progress so a break can report it.
      id = R.id.tv_advise;
      TextView tvAdvise = rootView.findViewById(id);
      if (tvAdvise == null) {
        break missingId;
      }

      id = R.id.tv_reach_value;
      TextView tvReachValue = rootView.findViewById(id);
      if (tvReachValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemSportsTargetBinding((LinearLayout) rootView, llLayout, tvAdvise, tvReachValue,
          tvValue);
    }
    // A missing tv_reach_value produces a message ending in id/tv_reach_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
