/*
 * Turns the item_main_live layout into a holder with an ImageView and three TextViews under a
 * FrameLayout root. Inflating passes the root to bind, which resolves iv_pic, tv_like, tv_title
 * and tv_watch in that order and builds the holder only if all four are found.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemMainLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  private ItemMainLiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvLike, @NonNull TextView tvTitle, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvLike = tvLike;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is unattached and carries no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_live, parent, false);
    // Requires a non-null parent, since a true flag goes straight to addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out, skipping the remaining checks and the
    // constructor; e.g. a layout with iv_pic and tv_like but no tv_title reports tv_title and
    // never looks up tv_watch.
    missingId: {
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        id = R.id.iv_pic;
        break missingId;
      }

      TextView tvLike = rootView.findViewById(R.id.tv_like);
      if (tvLike == null) {
        id = R.id.tv_like;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      TextView tvWatch = rootView.findViewById(R.id.tv_watch);
      if (tvWatch == null) {
        id = R.id.tv_watch;
        break missingId;
      }

      return new ItemMainLiveBinding((FrameLayout) rootView, ivPic, tvLike, tvTitle, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
