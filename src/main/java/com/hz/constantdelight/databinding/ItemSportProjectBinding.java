/*
 * Exposes the item_sport_project views as final fields: a LinearLayout root, a RoundedImageView
 * from the roundedimageview library and five TextViews. inflate builds the layout and hands its
 * root to bind, and bind can also be used on an existing view. bind resolves all six IDs in field
 * order and either returns a complete binding or throws.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSportProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final TextView tvCourse1;

  @NonNull
  public final TextView tvCourse2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after confirming every reference is non-null.
   */
  private ItemSportProjectBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivPic, @NonNull TextView tvCourse1, @NonNull TextView tvCourse2,
      @NonNull TextView tvName, @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvCourse1 = tvCourse1;
    this.tvCourse2 = tvCourse2;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching is deferred to the addView call below so
    // it happens exactly once when requested.
    View root = inflater.inflate(R.layout.item_sport_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportProjectBinding bind(@NonNull View rootView) {
    int id;
    // A break carries id, updated before each lookup, to the throw below.
    missingId: {
      id = R.id.ivPic;
      // The result of findViewById is cast to RoundedImageView, so a plain ImageView under this ID
      // throws ClassCastException rather than reaching the missing-view path.
      RoundedImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvCourse1;
      TextView tvCourse1 = rootView.findViewById(id);
      if (tvCourse1 == null) {
        break missingId;
      }

      id = R.id.tvCourse2;
      TextView tvCourse2 = rootView.findViewById(id);
      if (tvCourse2 == null) {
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

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemSportProjectBinding((LinearLayout) rootView, ivPic, tvCourse1, tvCourse2,
          tvName, tvState, tvTime);
    }
    // For example, a layout without tvState yields a message ending in id/tvState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
