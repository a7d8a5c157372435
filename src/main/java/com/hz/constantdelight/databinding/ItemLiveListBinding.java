/*
 * Binds the item_live_list layout, whose FrameLayout root holds an ImageView, a LinearLayout and
 * four TextViews for like count, status, title and watch numbers. The ids in the layout use
 * snake_case, such as R.id.tv_like_count, while the fields use camelCase, such as tvLikeCount.
 * inflate creates the tree and passes it to bind. bind runs six lookups in order and constructs
 * the binding only when every one succeeds.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemLiveListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llLiveData;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchNumbers;

  private ItemLiveListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout llLiveData, @NonNull TextView tvLikeCount, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchNumbers) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llLiveData = llLiveData;
    this.tvLikeCount = tvLikeCount;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvWatchNumbers = tvWatchNumbers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout root itself. The addView
    // below is the only attaching step and needs a parent to be supplied.
    View root = inflater.inflate(R.layout.item_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Order: iv_pic, ll_live_data, tv_like_count, tv_status, tv_title, tv_watch_numbers. For a
    // layout missing tv_status, id is R.id.tv_status at the break, and the last two ids are never
    // looked up.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_live_data;
      LinearLayout llLiveData = rootView.findViewById(id);
      if (llLiveData == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_numbers;
      TextView tvWatchNumbers = rootView.findViewById(id);
      if (tvWatchNumbers == null) {
        break missingId;
      }

      // This line is reached only with all six children found. The root must be a FrameLayout, or
      // the cast throws ClassCastException.
      return new ItemLiveListBinding((FrameLayout) rootView, ivPic, llLiveData, tvLikeCount,
          tvStatus, tvTitle, tvWatchNumbers);
    }
    // getResourceName converts the failed id into its package:type/entry form for the message, so
    // a missing tv_title shows that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
