/*
 * Binds the item_rank layout: an avatar image and four text views under a LinearLayout root. The
 * inflate overloads produce the tree and call bind, which resolves the five children in a fixed
 * order and fails on the first missing one. The private constructor then stores them as final
 * fields. getRoot returns the LinearLayout, which is what a caller adds to a container.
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

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvCalore;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUserName;

  private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAvatar,
      @NonNull TextView tvCalore, @NonNull TextView tvRank, @NonNull TextView tvUnit,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCalore = tvCalore;
    this.tvRank = tvRank;
    this.tvUnit = tvUnit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only provides layout params, and
    // the addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = (ImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_calore;
      TextView tvCalore = (TextView) rootView.findViewById(id);
      if (tvCalore == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this one is tvUnit, and the layout must declare
      // exactly that id.
      id = R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemRankBinding((LinearLayout) rootView, ivUserAvatar, tvCalore, tvRank, tvUnit,
          tvUserName);
    }
    // getResourceName turns the id of the first missing view into its full resource name for the
    // message, for example tv_rank when tv_calore was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
