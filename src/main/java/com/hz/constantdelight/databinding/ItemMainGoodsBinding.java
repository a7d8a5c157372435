/*
 * Turns the item_main_goods layout into a holder with an ImageView and three TextViews under a
 * FrameLayout root. Both inflate overloads end in bind, which resolves iv_pic, tv_numbers,
 * tv_score and tv_title in that order and returns the holder only if none is null.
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

public final class ItemMainGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvNumbers;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  private ItemMainGoodsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvNumbers, @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvNumbers = tvNumbers;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as attachToParent true leads straight to addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGoodsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view jumps past the constructor to the throw below; e.g. if tv_numbers and
    // tv_score are both absent, only tv_numbers is reported, since it is checked first.
    missingId: {
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        id = R.id.iv_pic;
        break missingId;
      }

      TextView tvNumbers = rootView.findViewById(R.id.tv_numbers);
      if (tvNumbers == null) {
        id = R.id.tv_numbers;
        break missingId;
      }

      TextView tvScore = rootView.findViewById(R.id.tv_score);
      if (tvScore == null) {
        id = R.id.tv_score;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ItemMainGoodsBinding((FrameLayout) rootView, ivPic, tvNumbers, tvScore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
