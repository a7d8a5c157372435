/*
 * Wraps the layout_empty layout in an object whose LinearLayout root also serves as containerEmpty
 * and which holds one ImageView and two TextView descendants. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks the three child IDs in order and then builds the
 * instance; the first missing ID ends bind with a NullPointerException naming it.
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

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvGrayDesc;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerEmpty,
      @NonNull ImageView ivEmpty, @NonNull TextView tvEmptyDesc, @NonNull TextView tvGrayDesc) {
    this.rootView = rootView;
    this.containerEmpty = containerEmpty;
    this.ivEmpty = ivEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvGrayDesc = tvGrayDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself, cast rather than looked up, so it cannot trigger the missing-view
      // exception; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout containerEmpty = (LinearLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = (TextView) rootView.findViewById(id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_gray_desc;
      TextView tvGrayDesc = (TextView) rootView.findViewById(id);
      if (tvGrayDesc == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, containerEmpty, ivEmpty, tvEmptyDesc,
          tvGrayDesc);
    }
    // Reached only through a break, with id holding the last ID tried, for example
    // R.id.tv_gray_desc when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
