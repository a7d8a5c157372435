/*
 * Binds the item_lesson_result layout, which has a LinearLayout root, a nested LinearLayout, a
 * RoundedImageView, a CardView and three TextViews for completion time, name and result. inflate
 * creates the tree and defers to bind. bind checks six ids in order and either builds the binding
 * through the private constructor or throws for the first id it cannot find. All fields are final
 * and non-null once construction succeeds.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLessonResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemData;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final CardView videoRoot;

  private ItemLessonResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemData, @NonNull RoundedImageView ivPic,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvName, @NonNull TextView tvResult,
      @NonNull CardView videoRoot) {
    this.rootView = rootView;
    this.itemData = itemData;
    this.ivPic = ivPic;
    this.tvCompleteTime = tvCompleteTime;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload yields a detached view with no container layout params applied to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached separately when attachToParent
    // is true, and that path calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_lesson_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The order here is itemData, ivPic, tvCompleteTime, tvName, tvResult, videoRoot. A layout
    // lacking tvResult fails with that id, after three successful lookups and before videoRoot is
    // tried.
    missingId: {
      id = R.id.itemData;
      LinearLayout itemData = rootView.findViewById(id);
      if (itemData == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvCompleteTime;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      CardView videoRoot = rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemLessonResultBinding((LinearLayout) rootView, itemData, ivPic, tvCompleteTime,
          tvName, tvResult, videoRoot);
    }
    // The id left in the variable is always the one whose lookup returned null, because every
    // successful lookup overwrites it before the next check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
