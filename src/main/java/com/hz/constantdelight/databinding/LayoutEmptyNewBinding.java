/*
 * Wraps the layout_empty_new layout with the same shape as the layout_empty binding: a
 * LinearLayout root that also serves as containerEmpty, plus one ImageView and two TextView
 * descendants. Its image and description are looked up by R.id.ivEmpty and R.id.tvEmptyDesc, while
 * the gray text uses R.id.tv_gray_desc, so a view tagged iv_empty or tv_empty_desc does not
 * satisfy this binding. bind checks the three IDs in order and throws a NullPointerException
 * naming the first missing one.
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

public final class LayoutEmptyNewBinding implements ViewBinding {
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

  private LayoutEmptyNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerEmpty, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvGrayDesc) {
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
  public static LayoutEmptyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the layout's root is returned and added by
    // hand below; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_empty_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast to LinearLayout; since no lookup is done, it never reaches the missing-view
      // path.
      LinearLayout containerEmpty = (LinearLayout) rootView;

      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = (TextView) rootView.findViewById(id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_gray_desc;
      TextView tvGrayDesc = (TextView) rootView.findViewById(id);
      if (tvGrayDesc == null) {
        break missingId;
      }

      return new LayoutEmptyNewBinding((LinearLayout) rootView, containerEmpty, ivEmpty,
          tvEmptyDesc, tvGrayDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
