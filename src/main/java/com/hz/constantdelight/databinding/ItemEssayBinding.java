/*
 * Holds typed references to the six views of the item_essay layout under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind, which finds btn_regist, iv_pic, tv_tag_top,
 * tv_time_create, tv_time_create_title and tv_title in that order. bind constructs the binding
 * only when all six exist. btnRegist is declared as a TextView, so callers get it through TextView
 * methods.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemEssayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRegist;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTagTop;

  @NonNull
  public final TextView tvTimeCreate;

  @NonNull
  public final TextView tvTimeCreateTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemEssayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRegist,
      @NonNull ImageView ivPic, @NonNull TextView tvTagTop, @NonNull TextView tvTimeCreate,
      @NonNull TextView tvTimeCreateTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegist = btnRegist;
    this.ivPic = ivPic;
    this.tvTagTop = tvTagTop;
    this.tvTimeCreate = tvTimeCreate;
    this.tvTimeCreateTitle = tvTimeCreateTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent true get the root appended to parent by addView. Passing
   * false leaves the root detached so the caller decides where it goes.
   */
  @NonNull
  public static ItemEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id an error names: if both btn_regist and tv_title are
      // absent, the message names btn_regist.
      id = R.id.btn_regist;
      TextView btnRegist = rootView.findViewById(id);
      if (btnRegist == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_tag_top;
      TextView tvTagTop = rootView.findViewById(id);
      if (tvTagTop == null) {
        break missingId;
      }

      id = R.id.tv_time_create;
      TextView tvTimeCreate = rootView.findViewById(id);
      if (tvTimeCreate == null) {
        break missingId;
      }

      id = R.id.tv_time_create_title;
      TextView tvTimeCreateTitle = rootView.findViewById(id);
      if (tvTimeCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout reaches this cast only after all six lookups
      // succeeded, and then fails with ClassCastException.
      return new ItemEssayBinding((ConstraintLayout) rootView, btnRegist, ivPic, tvTagTop,
          tvTimeCreate, tvTimeCreateTitle, tvTitle);
    }
    // getResources on the root resolves id to its full name, so the message reads as the fixed
    // prefix followed by a name such as package:id/tv_tag_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
