/*
 * Binds the activity_game_detail layout, which has a LinearLayout root and seventeen required
 * children: five ImageViews, a MyVedioView, nine TextViews and a CardView. inflate builds the tree
 * from the layout and hands the root to bind. bind resolves each child by id in the order of the
 * fields, casting each result to its field type, and returns a holder whose fields are final. If a
 * child is missing, bind stops at that point and throws, so a holder always has every field
 * non-null.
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
import com.hz.constantdelight.widget.MyVedioView;

public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind. A top element of another type throws ClassCastException
   * after all seventeen lookups have succeeded.
   */
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivPic;

  public final ImageView ivPic2;

  public final ImageView ivRank;

  public final ImageView ivShare;

  /**
   * Typed as MyVedioView, so the view under R.id.jzVideo must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException rather than the missing-view error.
   */
  public final MyVedioView jzVideo;

  public final TextView label;

  public final TextView label2;

  public final TextView tvCommit;

  public final TextView tvCount;

  public final TextView tvLevel;

  public final TextView tvName;

  public final TextView tvPlayDes;

  public final TextView tvScore;

  public final TextView tvTargetDes;

  public final TextView tvTime;

  /**
   * Held as a CardView, so the element with id videoRoot must be a CardView for bind to succeed.
   */
  public final CardView videoRoot;

  private ActivityGameDetailBinding(LinearLayout rootView, ImageView ivBack, ImageView ivPic,
      ImageView ivPic2, ImageView ivRank, ImageView ivShare, MyVedioView jzVideo, TextView label,
      TextView label2, TextView tvCommit, TextView tvCount, TextView tvLevel, TextView tvName,
      TextView tvPlayDes, TextView tvScore, TextView tvTargetDes, TextView tvTime,
      CardView videoRoot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivPic2 = ivPic2;
    this.ivRank = ivRank;
    this.ivShare = ivShare;
    this.jzVideo = jzVideo;
    this.label = label;
    this.label2 = label2;
    this.tvCommit = tvCommit;
    this.tvCount = tvCount;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPlayDes = tvPlayDes;
    this.tvScore = tvScore;
    this.tvTargetDes = tvTargetDes;
    this.tvTime = tvTime;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the layout root directly, and parent only supplies layout
    // params. With attachToParent true, the root is added to parent afterwards, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked one at a time, and id is reassigned before each lookup. If, for example,
    // ivPic2 and tvTime were both absent, the break at ivPic2 would end the block, and only
    // R.id.ivPic2 would appear in the error.
    missingId: {
      // findViewById also matches rootView itself, not only its descendants. The lookup yields
      // null when no view in that tree carries the id.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      ImageView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      MyVedioView jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlayDes;
      TextView tvPlayDes = rootView.findViewById(id);
      if (tvPlayDes == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTargetDes;
      TextView tvTargetDes = rootView.findViewById(id);
      if (tvTargetDes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      CardView videoRoot = rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      // Argument order must follow the private constructor's parameter list. All eighteen
      // parameters are views, several of the same type, so a swapped pair would still compile but
      // bind the wrong views.
      return new ActivityGameDetailBinding((LinearLayout) rootView, ivBack, ivPic, ivPic2, ivRank,
          ivShare, jzVideo, label, label2, tvCommit, tvCount, tvLevel, tvName, tvPlayDes, tvScore,
          tvTargetDes, tvTime, videoRoot);
    }
    // Only reachable through a break, so id is the first required view that findViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
