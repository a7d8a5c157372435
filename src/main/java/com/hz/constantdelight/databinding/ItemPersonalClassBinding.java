/*
 * Exposes the item_personal_class layout as a root ConstraintLayout plus five typed children: a
 * background image, a LinearLayout and three TextViews. inflate turns the layout resource into a
 * view tree and passes it to bind. bind finds each child by id in declaration order and throws a
 * NullPointerException carrying the resource name of the first id not found. An instance exists
 * only after all five lookups succeed, so callers need no null checks on its fields.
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

public final class ItemPersonalClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemPersonalClassBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout llAdd, @NonNull TextView tvCommit, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llAdd = llAdd;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so any layout params come from the container the caller
    // later adds the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_class, parent, false);
    // Requires a non-null parent when attachToParent is true; the inflater call above never
    // attaches, so this is the only place the root joins a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalClassBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemPersonalClassBinding((ConstraintLayout) rootView, ivBg, llAdd, tvCommit,
          tvTitle, tvType);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, it holds
    // tv_commit if iv_bg and ll_add were found but tv_commit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
