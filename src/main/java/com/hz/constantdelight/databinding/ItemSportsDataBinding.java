/*
 * Provides typed access to the item_sports_data layout: a LinearLayout root and three TextViews
 * found under tv_data, tv_title and tv_unit. The inflate overloads inflate that layout and
 * delegate to bind, which resolves the three IDs in that order and constructs the binding only if
 * none is missing.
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

public final class ItemSportsDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Reached only from bind, so the three text fields are known to be non-null.
   */
  private ItemSportsDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvData,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation so that the root is added to parent once, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sports_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSportsDataBinding((LinearLayout) rootView, tvData, tvTitle, tvUnit);
    }
    // A missing tv_unit, say, gives a message ending in id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
