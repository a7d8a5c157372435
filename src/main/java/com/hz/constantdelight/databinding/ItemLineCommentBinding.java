/*
 * Binds the item_line_comment layout, which has a ConstraintLayout root, a LinearLayout, two
 * ImageViews and four TextViews. The field ivLikeNum holds a TextView, not an ImageView. inflate
 * builds the tree and forwards it to bind. bind resolves seven ids in order and either constructs
 * the binding with all of them or throws for the first that is absent.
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

public final class ItemLineCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemLike;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView ivLikeNum;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemLineCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemLike, @NonNull ImageView ivAvatar, @NonNull ImageView ivLike,
      @NonNull TextView ivLikeNum, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemLike = itemLike;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivLikeNum = ivLikeNum;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form skips any parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root. addView
    // below attaches it only when requested, which requires parent to be set.
    View root = inflater.inflate(R.layout.item_line_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Order: itemLike, ivAvatar, ivLike, ivLikeNum, tvComment, tvName, tvTime. A lookup for
    // ivLikeNum succeeds only if that id sits on a TextView, since the result is assigned as a
    // TextView. A missing tvComment stops the search with id equal to R.id.tvComment.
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

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLikeNum;
      TextView ivLikeNum = rootView.findViewById(id);
      if (ivLikeNum == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other type throws
      // ClassCastException after every child was found.
      return new ItemLineCommentBinding((ConstraintLayout) rootView, itemLike, ivAvatar, ivLike,
          ivLikeNum, tvComment, tvName, tvTime);
    }
    // The missing id is turned into its resource name, so the exception text identifies which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
