/*
 * Binds the item_search_essay layout, an image with tags and title text views under a LinearLayout
 * root, into a typed holder. The inflate overloads produce the tree and call bind, which looks up
 * iv_pic, tv_tags and tv_title in that order and builds the holder only if all three exist;
 * getRoot returns the root.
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

public final class ItemSearchEssayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchEssayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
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
  public static ItemSearchEssayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag here is fixed; attachToParent is honoured by the addView below, which
    // requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEssayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = (TextView) rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or this cast
      // throws.
      return new ItemSearchEssayBinding((LinearLayout) rootView, ivPic, tvTags, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
