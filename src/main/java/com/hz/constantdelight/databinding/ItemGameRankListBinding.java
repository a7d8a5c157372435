/*
 * Binds the item_game_rank_list layout: a ConstraintLayout root containing a LinearLayout, five
 * ImageViews and three TextViews, exposed as final public fields. Callers either inflate a fresh
 * row through one of the inflate overloads or hand an existing root to bind; both paths end in the
 * same lookup sequence. Construction happens only after all nine children are found, so any
 * instance is fully populated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemGameRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemUserInfo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemGameRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemUserInfo, @NonNull ImageView ivCover, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivHead, @NonNull ImageView ivSelf, @NonNull ImageView ivTop,
      @NonNull TextView tvIndex, @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.itemUserInfo = itemUserInfo;
    this.ivCover = ivCover;
    this.ivEmpty = ivEmpty;
    this.ivHead = ivHead;
    this.ivSelf = ivSelf;
    this.ivTop = ivTop;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without adding the view; addView
    // below attaches it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_game_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRankListBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order and the first one that returns null breaks out with id
    // still holding that view's ID. Example: if itemUserInfo and ivCover resolve but ivEmpty does
    // not, id is R.id.ivEmpty and the exception names it.
    missingId: {
      id = R.id.itemUserInfo;
      // findViewById returns View, so each result is cast to the declared type; a view with the
      // right ID but a different class throws ClassCastException rather than reaching the null
      // check.
      LinearLayout itemUserInfo = (LinearLayout) rootView.findViewById(id);
      if (itemUserInfo == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSelf;
      ImageView ivSelf = (ImageView) rootView.findViewById(id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemGameRankListBinding((ConstraintLayout) rootView, itemUserInfo, ivCover,
          ivEmpty, ivHead, ivSelf, ivTop, tvIndex, tvName, tvScore);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
