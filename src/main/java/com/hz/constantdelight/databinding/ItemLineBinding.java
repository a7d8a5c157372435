/*
 * Binds the item_line layout, which has a LinearLayout root and nine child views: a LinearLayout,
 * three ImageViews, four TextViews and a CardView. Both inflate overloads inflate the layout and
 * call bind, and bind may also be used directly on an existing view. bind looks up each child in a
 * fixed order and only passes the full set to the private constructor. The result is a binding
 * whose nine public fields are all non-null, or an exception naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLike;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView likeStatus;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView videoRoot;

  private ItemLineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLike,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPic, @NonNull ImageView likeStatus,
      @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvTitle, @NonNull CardView videoRoot) {
    this.rootView = rootView;
    this.itemLike = itemLike;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.likeStatus = likeStatus;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so its own layout_ sizing attributes get no container
    // params and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. The optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Checks run itemLike, ivAvatar, ivPic, likeStatus, tvLikeNum, tvName, tvState, tvTitle,
    // videoRoot. For example, a layout lacking likeStatus and tvState reports only likeStatus, and
    // nothing after it is searched.
    missingId: {
      id = R.id.itemLike;
      LinearLayout itemLike = rootView.findViewById(id);
      if (itemLike == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.likeStatus;
      ImageView likeStatus = rootView.findViewById(id);
      if (likeStatus == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      CardView videoRoot = rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      // All nine children were found to reach this line. The root cast still throws
      // ClassCastException if the view is not a LinearLayout.
      return new ItemLineBinding((LinearLayout) rootView, itemLike, ivAvatar, ivPic, likeStatus,
          tvLikeNum, tvName, tvState, tvTitle, videoRoot);
    }
    // The resource name replaces the numeric id so the failure message identifies the missing view
    // by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
