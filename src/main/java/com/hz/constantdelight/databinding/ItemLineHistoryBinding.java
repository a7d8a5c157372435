/*
 * Binds the item_line_history layout, which has a LinearLayout root, two ImageViews, two TextViews
 * and a CardView. Both inflate overloads create the tree and call bind. bind searches for five ids
 * in a fixed order and builds the binding only when all are present, so every field is non-null. A
 * missing view ends with an exception naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemLineHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView videoRoot;

  private ItemLineHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPic, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull CardView videoRoot) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root gets no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only consulted for layout params. Attaching is done below by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_line_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Checks run ivDelete, ivPic, tvState, tvTitle, videoRoot. If ivPic is missing, the error
    // names ivPic, and tvState, tvTitle and videoRoot are never searched.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      CardView videoRoot = rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given view is a LinearLayout.
      return new ItemLineHistoryBinding((LinearLayout) rootView, ivDelete, ivPic, tvState, tvTitle,
          videoRoot);
    }
    // By now id holds the first id whose lookup returned null, and the message shows its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
