/*
 * Wraps the item_sport_banner_view layout, a ConstraintLayout root holding a check box, an image
 * view and a text view, as typed fields. The inflate overloads create the views and end in bind.
 * bind looks up checkBox, ivImage and tvSportName in that order and throws a NullPointerException
 * naming the first one missing, so no binding is built with a null field.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemSportBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSportName;

  private ItemSportBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView ivImage, @NonNull TextView tvSportName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivImage = ivImage;
    this.tvSportName = tvSportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root, and the caller adds it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sport_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportBannerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.checkBox;
      // If the view with this ID is not a CheckBox, the assignment fails with a ClassCastException
      // instead of the missing-view message.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvSportName;
      TextView tvSportName = rootView.findViewById(id);
      if (tvSportName == null) {
        break missingId;
      }

      // Built only after all three lookups succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ItemSportBannerViewBinding((ConstraintLayout) rootView, checkBox, ivImage,
          tvSportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
