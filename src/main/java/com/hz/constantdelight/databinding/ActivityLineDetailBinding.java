/*
 * Holds the activity_line_detail view tree as thirty-two public typed fields: thirty-one are found
 * by ID, and one, root, is the top view itself. inflate produces the tree and passes it to bind.
 * bind runs the ID lookups in a fixed order, casts the top view to ConstraintLayout partway
 * through, and constructs the binding only when every lookup has succeeded. As a result, the
 * public root field and the private rootView refer to the same object. A missing view ends in a
 * NullPointerException carrying the resource name of the first absent ID, and a top view of
 * another class ends in a ClassCastException.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.CustomNestedScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public final class ActivityLineDetailBinding implements ViewBinding {
  /**
   * Private copy of the top view, returned by getRoot; bind passes the same reference into the
   * public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * banner and bannerFull are separate views of the library's Banner type with distinct IDs, and
   * each must be present for bind to succeed.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerFull;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final LinearLayout itemAction;

  @NonNull
  public final LinearLayout itemComment;

  /**
   * A ConstraintLayout nested inside the tree and found by its ID; it is distinct from root, which
   * is never looked up.
   */
  @NonNull
  public final ConstraintLayout itemFullBanner;

  @NonNull
  public final LinearLayout itemInputComment;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivComplaint;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView likeList;

  /**
   * Not found by ID: bind fills it by casting the top view, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A project widget, so the view with ID scrollView must be a CustomNestedScrollView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomNestedScrollView scrollView;

  /**
   * Typed as LinearLayout, so the layout element with ID topbar must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView tvBannerIndicator;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvFullBannerIndicator;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class at this ID satisfies the lookup.
   */
  @NonNull
  public final View viewCover;

  /**
   * The parameter order matches the constructor call at the end of bind, so adding or removing a
   * view means changing the field, this list and that call together.
   */
  private ActivityLineDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Banner bannerFull, @NonNull RecyclerView dataList, @NonNull EditText editContent,
      @NonNull LinearLayout itemAction, @NonNull LinearLayout itemComment,
      @NonNull ConstraintLayout itemFullBanner, @NonNull LinearLayout itemInputComment,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivComment,
      @NonNull ImageView ivComplaint, @NonNull ImageView ivFinish, @NonNull ImageView ivLike,
      @NonNull ImageView ivShare, @NonNull RecyclerView likeList, @NonNull ConstraintLayout root,
      @NonNull CustomNestedScrollView scrollView, @NonNull LinearLayout topbar,
      @NonNull TextView tvBannerIndicator, @NonNull TextView tvCommentNum,
      @NonNull TextView tvContent, @NonNull TextView tvEmpty, @NonNull TextView tvFollowStatus,
      @NonNull TextView tvFullBannerIndicator, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvSend,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewCover) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerFull = bannerFull;
    this.dataList = dataList;
    this.editContent = editContent;
    this.itemAction = itemAction;
    this.itemComment = itemComment;
    this.itemFullBanner = itemFullBanner;
    this.itemInputComment = itemInputComment;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivComplaint = ivComplaint;
    this.ivFinish = ivFinish;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.likeList = likeList;
    // Receives the same object as rootView, because bind passes the cast top view for both.
    this.root = root;
    this.scrollView = scrollView;
    this.topbar = topbar;
    this.tvBannerIndicator = tvBannerIndicator;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvFollowStatus = tvFollowStatus;
    this.tvFullBannerIndicator = tvFullBannerIndicator;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; with true the inflater would return
    // parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_line_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of an activity_line_detail tree; findViewById searches it and all its
   * descendants.
   */
  @NonNull
  public static ActivityLineDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block and its ID is reported.
    int id;
    // Any break leaves this block with id holding the ID whose lookup returned null, and the final
    // return is skipped.
    missingId: {
      // Lookups run in this order, so with several views missing only the earliest, banner first,
      // is reported.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerFull;
      Banner bannerFull = rootView.findViewById(id);
      if (bannerFull == null) {
        break missingId;
      }

      id = R.id.dataList;
      RecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.itemAction;
      LinearLayout itemAction = rootView.findViewById(id);
      if (itemAction == null) {
        break missingId;
      }

      id = R.id.itemComment;
      LinearLayout itemComment = rootView.findViewById(id);
      if (itemComment == null) {
        break missingId;
      }

      id = R.id.itemFullBanner;
      ConstraintLayout itemFullBanner = rootView.findViewById(id);
      if (itemFullBanner == null) {
        break missingId;
      }

      id = R.id.itemInputComment;
      LinearLayout itemInputComment = rootView.findViewById(id);
      if (itemInputComment == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivComplaint;
      ImageView ivComplaint = rootView.findViewById(id);
      if (ivComplaint == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.likeList;
      RecyclerView likeList = rootView.findViewById(id);
      if (likeList == null) {
        break missingId;
      }

      // The top view is cast here, after the first sixteen lookups and before scrollView. If it is
      // not a ConstraintLayout, the ClassCastException is thrown at this point and none of the
      // later lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvBannerIndicator;
      TextView tvBannerIndicator = rootView.findViewById(id);
      if (tvBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFollowStatus;
      TextView tvFollowStatus = rootView.findViewById(id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tvFullBannerIndicator;
      TextView tvFullBannerIndicator = rootView.findViewById(id);
      if (tvFullBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; once it passes, every one of the thirty-one ID-based fields is known to be
      // non-null.
      id = R.id.viewCover;
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      // The top view is cast again for the rootView parameter, so rootView and root end up
      // referring to the same object.
      return new ActivityLineDetailBinding((ConstraintLayout) rootView, banner, bannerFull, dataList,
          editContent, itemAction, itemComment, itemFullBanner, itemInputComment, ivAvatar, ivBack,
          ivComment, ivComplaint, ivFinish, ivLike, ivShare, likeList, root, scrollView, topbar,
          tvBannerIndicator, tvCommentNum, tvContent, tvEmpty, tvFollowStatus,
          tvFullBannerIndicator, tvLikeCount, tvLikeNum, tvName, tvSend, tvTime, tvTitle,
          viewCover);
    }
    // Maps the failing integer ID to its package:id/entry name so the exception identifies the XML
    // element, for example tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
