/*
 * Binds item_like_head, a layout whose root is itself the only view, an ImageView. bind does no
 * lookup. It checks the view for null and exposes it twice, through getRoot and through ivHead.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

import java.util.Objects;

public final class ItemLikeHeadBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivHead;

  private ItemLikeHeadBinding(@NonNull ImageView rootView, @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no child lookup, so inflation can only fail at the cast inside bind.
    View root = inflater.inflate(R.layout.item_like_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeHeadBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView", before any
    // cast is tried.
    Objects.requireNonNull(rootView, "rootView");


    // The cast throws ClassCastException for anything but an ImageView. Afterwards ivHead and
    // rootView are the same instance, so changes through either show in both.
    ImageView ivHead = (ImageView) rootView;

    return new ItemLikeHeadBinding((ImageView) rootView, ivHead);
  }
}
