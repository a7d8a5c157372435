/*
 * Binds the item_fans_list layout to six typed child views under a LinearLayout root: two
 * ImageViews and four TextViews. inflate produces the tree and calls bind, which walks the ids in
 * a fixed order and leaves the labelled block at the first missing view. Otherwise bind builds the
 * binding through the private constructor.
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

public final class ItemFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelect;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvFansGray;

  @NonNull
  public final TextView tvFansGreen;

  @NonNull
  public final TextView tvFansRed;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to obtain an instance, and every view it receives has already
   * been checked for null.
   */
  private ItemFansListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelect,
      @NonNull ImageView ivHead, @NonNull TextView tvFansGray, @NonNull TextView tvFansGreen,
      @NonNull TextView tvFansRed, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelect = ivDelect;
    this.ivHead = ivHead;
    this.tvFansGray = tvFansGray;
    this.tvFansGreen = tvFansGreen;
    this.tvFansRed = tvFansRed;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only. The root is attached afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The R.id name must match the layout id spelled iv_delect exactly, or this line does not
      // compile.
      id = R.id.iv_delect;
      ImageView ivDelect = rootView.findViewById(id);
      if (ivDelect == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_fans_gray;
      TextView tvFansGray = rootView.findViewById(id);
      if (tvFansGray == null) {
        break missingId;
      }

      id = R.id.tv_fans_green;
      TextView tvFansGreen = rootView.findViewById(id);
      if (tvFansGreen == null) {
        break missingId;
      }

      id = R.id.tv_fans_red;
      TextView tvFansRed = rootView.findViewById(id);
      if (tvFansRed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Needs all six lookups to have succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemFansListBinding((LinearLayout) rootView, ivDelect, ivHead, tvFansGray,
          tvFansGreen, tvFansRed, tvName);
    }
    // If tv_fans_green is the first view not found, id holds R.id.tv_fans_green and its resource
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
