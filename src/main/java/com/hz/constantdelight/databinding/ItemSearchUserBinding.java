/*
 * Wraps the item_search_user layout, a LinearLayout root holding an image view and two text views,
 * as typed fields. inflate builds the view tree and hands its root to bind, and bind may also be
 * called on an existing view. bind fetches iv_pic, tv_tags and tv_title in that order and only
 * constructs the binding once all three are found; otherwise it throws, naming the first absent
 * one.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvTags, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build layout params for
    // that parent; attaching, if asked, is the separate addView call.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root element to stay a LinearLayout, or
      // bind fails with a ClassCastException.
      return new ItemSearchUserBinding((LinearLayout) rootView, ivPic, tvTags, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
