/*
 * Binds the dialog_share layout, a LinearLayout root with the ImageView ivClose and three
 * LinearLayout rows, llCopyLink, llPyq and llWx. Callers inflate through either overload, or pass
 * an existing root to bind, and then read these fields. bind resolves all four children in one
 * pass, so each field is non-null once a binding exists.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llPyq;

  @NonNull
  public final LinearLayout llWx;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llPyq, @NonNull LinearLayout llWx) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCopyLink = llCopyLink;
    this.llPyq = llPyq;
    this.llWx = llWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false returns the layout root itself rather than the
    // parent. The optional addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order ivClose, llCopyLink, llPyq, llWx. A break at any of them
    // skips the constructor and leaves that view's ID in id; if llPyq is missing, ll_wx is never
    // searched and the message names ll_pyq.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_copyLink;
      LinearLayout llCopyLink = rootView.findViewById(id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_pyq;
      LinearLayout llPyq = rootView.findViewById(id);
      if (llPyq == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new DialogShareBinding((LinearLayout) rootView, ivClose, llCopyLink, llPyq, llWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
