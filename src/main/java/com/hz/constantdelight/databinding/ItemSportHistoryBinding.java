/*
 * Holds typed references to the item_sport_history views: a LinearLayout root with five TextViews
 * and a CardView. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere. bind finds every child by ID first, so an instance exists only when all six were
 * found.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemSportHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final CardView videoRoot;

  /**
   * Private, so bind is the sole source of instances and no field is null.
   */
  private ItemSportHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCalorie,
      @NonNull TextView tvDate, @NonNull TextView tvSportType, @NonNull TextView tvType,
      @NonNull TextView tvUnit, @NonNull CardView videoRoot) {
    this.rootView = rootView;
    this.tvCalorie = tvCalorie;
    this.tvDate = tvDate;
    this.tvSportType = tvSportType;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, once, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sport_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's ID, checked
    // in order from tvCalorie through videoRoot.
    missingId: {
      id = R.id.tvCalorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSportType;
      TextView tvSportType = rootView.findViewById(id);
      if (tvSportType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      CardView videoRoot = rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups
      // succeeded.
      return new ItemSportHistoryBinding((LinearLayout) rootView, tvCalorie, tvDate, tvSportType,
          tvType, tvUnit, videoRoot);
    }
    // The numeric ID becomes a name such as com.hz.constantdelight:id/tvDate, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
