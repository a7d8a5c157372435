/*
 * Binds the live-detail screen's layout to twelve typed fields under a ConstraintLayout root.
 * Among them are a SurfaceView for the player and several image, linear-layout and text views. The
 * flow is inflate, then bind, then the private constructor. bind checks the twelve IDs in field
 * order, and the holder exists only if all are present. getRoot hands back the root for the caller
 * to show or attach, and the caller reads the public final fields directly.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class ActivityLiveDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final SurfaceView svLivePlayer;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  private ActivityLiveDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGood, @NonNull ImageView ivPush, @NonNull LinearLayout llGood,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llTeacher,
      @NonNull SurfaceView svLivePlayer, @NonNull TextView tvError, @NonNull TextView tvFinish,
      @NonNull TextView tvGoodCount, @NonNull TextView tvTeacher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGood = ivGood;
    this.ivPush = ivPush;
    this.llGood = llGood;
    this.llNotice = llNotice;
    this.llTeacher = llTeacher;
    this.svLivePlayer = svLivePlayer;
    this.tvError = tvError;
    this.tvFinish = tvFinish;
    this.tvGoodCount = tvGoodCount;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached,
    // so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call at its
    // end and falls through to the exception below.
    missingId: {
      id = R.id.iv_close;
      // findViewById matches the root itself or any descendant. The result type is inferred from
      // this assignment, so a view of another class carrying this ID fails with a
      // ClassCastException rather than being reported as missing.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.iv_push;
      ImageView ivPush = rootView.findViewById(id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.ll_good;
      LinearLayout llGood = rootView.findViewById(id);
      if (llGood == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = rootView.findViewById(id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.sv_live_player;
      SurfaceView svLivePlayer = rootView.findViewById(id);
      if (svLivePlayer == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_good_count;
      TextView tvGoodCount = rootView.findViewById(id);
      if (tvGoodCount == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type
      // (three ImageViews, three LinearLayouts, five TextViews), so a swap would still compile but
      // bind the wrong views.
      return new ActivityLiveDetailBinding((ConstraintLayout) rootView, ivClose, ivGood, ivPush,
          llGood, llNotice, llTeacher, svLivePlayer, tvError, tvFinish, tvGoodCount, tvTeacher,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resolved resource name, so
    // one layout error stops binding at its first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
