/*
 * Binds the activity_video layout: a ConstraintLayout root with a close FrameLayout, a close
 * ImageView, a title TextView and a MyVedioView player. inflate creates the tree and calls bind.
 * bind collects the four children by id and reports the first missing id through a
 * NullPointerException. Otherwise it returns a binding whose fields stay fixed for its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.MyVedioView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyVedioView videoplayer;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull MyVedioView videoplayer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes don't become LayoutParams and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root. A given parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If iv_close and videoplayer are both missing, the break at iv_close leaves id there, so the
    // message names iv_close and videoplayer is not searched.
    missingId: {
      id = R.id.btn_close;
      FrameLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      MyVedioView videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root, and any other type throws ClassCastException.
      return new ActivityVideoBinding((ConstraintLayout) rootView, btnClose, ivClose, tvTitle,
          videoplayer);
    }
    // Reached only by a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
