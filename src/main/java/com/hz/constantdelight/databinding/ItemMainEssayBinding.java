/*
 * Turns the item_main_essay layout into a holder with an ImageView and three TextViews under a
 * FrameLayout root. Inflating hands the root to bind, which resolves iv_pic, tv_tag, tv_title and
 * tv_wathed in that order and builds the holder only when all four exist.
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

public final class ItemMainEssayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWathed;

  private ItemMainEssayBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull TextView tvWathed) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvWathed = tvWathed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself; parent, when given, only supplies layout
    // params until the addView below attaches the root.
    View root = inflater.inflate(R.layout.item_main_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainEssayBinding bind(@NonNull View rootView) {
    // id is set only on a failed lookup and read only after a break, so it is always assigned
    // before use.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so each child may sit at any depth in
      // the inflated tree.
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        id = R.id.iv_pic;
        break missingId;
      }

      TextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        id = R.id.tv_tag;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      TextView tvWathed = rootView.findViewById(R.id.tv_wathed);
      if (tvWathed == null) {
        id = R.id.tv_wathed;
        break missingId;
      }

      return new ItemMainEssayBinding((FrameLayout) rootView, ivPic, tvTag, tvTitle, tvWathed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
