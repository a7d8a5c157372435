/*
 * Binds the item_gallery layout to an ImageView and a spacer View under a LinearLayout root.
 * inflate inflates the layout and calls bind, which finds iv_pic and then top_space and throws on
 * the first one missing.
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

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * topSpace is a plain View, so any widget type with the top_space id passes the lookup.
   */
  @NonNull
  public final View topSpace;

  private ItemGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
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
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With only two lookups, an error names iv_pic if it is absent, and names top_space only when
    // iv_pic was found.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check. Any other root type throws ClassCastException
      // here.
      return new ItemGalleryBinding((LinearLayout) rootView, ivPic, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
