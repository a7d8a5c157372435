/*
 * Holds typed references to the views of the item_gallery_lanscape layout: a LinearLayout root
 * with an ImageView and a plain View. Both inflate overloads route into bind, which looks up each
 * child by ID and fails fast if one is absent, so a constructed instance always has every field
 * set.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemGalleryLanscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final View topSpace;

  private ItemGalleryLanscapeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull View topSpace) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryLanscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryLanscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout parameters; attaching happens
    // below, and only then does parent need to be non-null.
    View root = inflater.inflate(R.layout.item_gallery_lanscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryLanscapeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves id naming the first missing
    // view; e.g. if iv_pic exists but top_space does not, the message names top_space.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new ItemGalleryLanscapeBinding((LinearLayout) rootView, ivPic, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
