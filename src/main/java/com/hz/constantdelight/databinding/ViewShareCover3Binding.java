/*
 * Typed holder for the views of layout view_share_cover3, whose root must be a ScrollView. Callers
 * either inflate the layout through an inflate overload or pass an existing view to bind. Both
 * paths end in bind, which looks up each required child by id and hands them all to the private
 * constructor. The result exposes each child as a non-null public final field, and the root
 * through getRoot, so callers need no repeated lookups. A missing child stops binding with a
 * NullPointerException that names the id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ViewShareCover3Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reachable only through getRoot; bind casts the given
   * view to ScrollView, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout itemBottom;

  @NonNull
  public final LinearLayout itemSaveLocal;

  @NonNull
  public final LinearLayout itemShare;

  @NonNull
  public final ConstraintLayout itemShareImg;

  @NonNull
  public final LinearLayout itemShareTimeline;

  @NonNull
  public final LinearLayout itemShareWechat;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHuman;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivSportCountDiff;

  @NonNull
  public final ImageView ivSportTimeDiff;

  /**
   * Bound from R.id.ll_addvise; the snake_case ids ll_addvise, ll_top, tv_addvise, tv_calore,
   * tv_sport_time, tv_total_count and tv_video_replay appear here in camelCase, so search the
   * layout by the id spelling, not the field name.
   */
  @NonNull
  public final LinearLayout llAddvise;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAddvise;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCalore;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevelDesc1;

  @NonNull
  public final TextView tvLevelDesc2;

  @NonNull
  public final TextView tvSportCountDiff;

  @NonNull
  public final TextView tvSportTime;

  @NonNull
  public final TextView tvSportTimeDiff;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVideoReplay;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores references and performs no lookups of its own.
   */
  private ViewShareCover3Binding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout itemBottom, @NonNull LinearLayout itemSaveLocal,
      @NonNull LinearLayout itemShare, @NonNull ConstraintLayout itemShareImg,
      @NonNull LinearLayout itemShareTimeline, @NonNull LinearLayout itemShareWechat,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivHuman,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQRCode, @NonNull ImageView ivSportCountDiff,
      @NonNull ImageView ivSportTimeDiff, @NonNull LinearLayout llAddvise,
      @NonNull LinearLayout llTop, @NonNull TextView tvAddvise, @NonNull TextView tvAppName,
      @NonNull TextView tvCalore, @NonNull TextView tvLevel, @NonNull TextView tvLevel2,
      @NonNull TextView tvLevelDesc1, @NonNull TextView tvLevelDesc2,
      @NonNull TextView tvSportCountDiff, @NonNull TextView tvSportTime,
      @NonNull TextView tvSportTimeDiff, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTotalCount, @NonNull TextView tvUnit, @NonNull TextView tvVideoReplay) {
    this.rootView = rootView;
    this.itemBottom = itemBottom;
    this.itemSaveLocal = itemSaveLocal;
    this.itemShare = itemShare;
    this.itemShareImg = itemShareImg;
    this.itemShareTimeline = itemShareTimeline;
    this.itemShareWechat = itemShareWechat;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivHuman = ivHuman;
    this.ivLogo = ivLogo;
    this.ivQRCode = ivQRCode;
    this.ivSportCountDiff = ivSportCountDiff;
    this.ivSportTimeDiff = ivSportTimeDiff;
    this.llAddvise = llAddvise;
    this.llTop = llTop;
    this.tvAddvise = tvAddvise;
    this.tvAppName = tvAppName;
    this.tvCalore = tvCalore;
    this.tvLevel = tvLevel;
    this.tvLevel2 = tvLevel2;
    this.tvLevelDesc1 = tvLevelDesc1;
    this.tvLevelDesc2 = tvLevelDesc2;
    this.tvSportCountDiff = tvSportCountDiff;
    this.tvSportTime = tvSportTime;
    this.tvSportTimeDiff = tvSportTimeDiff;
    this.tvSubjectName = tvSubjectName;
    this.tvTotalCount = tvTotalCount;
    this.tvUnit = tvUnit;
    this.tvVideoReplay = tvVideoReplay;
  }

  /**
   * Returns exactly the view that was passed to bind, which is what a caller adds to a window or
   * container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params derived from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewShareCover3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareCover3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params of the parent's type without
    // attaching. Attaching here would make inflate return the parent instead of the layout root,
    // which bind needs.
    View root = inflater.inflate(R.layout.view_share_cover3, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every id below, such as one inflated elsewhere from
   * view_share_cover3. The 29 lookups run in field order and stop at the first null, so only the
   * first missing view is reported.
   */
  @NonNull
  public static ViewShareCover3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw, with id
    // still holding the id that failed. Leaving the block normally is impossible because it ends
    // in a return.
    missingId: {
      id = R.id.itemBottom;
      // findViewById is generic, so the result is cast to the declared type. A view with this id
      // but an unrelated class would fail with ClassCastException, not the missing-view exception.
      ConstraintLayout itemBottom = rootView.findViewById(id);
      if (itemBottom == null) {
        break missingId;
      }

      // Example: if itemBottom is found but this lookup returns null, the break leaves id equal to
      // R.id.itemSaveLocal. The message then ends with its resource name, in the form
      // com.hz.constantdelight:id/itemSaveLocal.
      id = R.id.itemSaveLocal;
      LinearLayout itemSaveLocal = rootView.findViewById(id);
      if (itemSaveLocal == null) {
        break missingId;
      }

      id = R.id.itemShare;
      LinearLayout itemShare = rootView.findViewById(id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.itemShareImg;
      ConstraintLayout itemShareImg = rootView.findViewById(id);
      if (itemShareImg == null) {
        break missingId;
      }

      id = R.id.itemShareTimeline;
      LinearLayout itemShareTimeline = rootView.findViewById(id);
      if (itemShareTimeline == null) {
        break missingId;
      }

      id = R.id.itemShareWechat;
      LinearLayout itemShareWechat = rootView.findViewById(id);
      if (itemShareWechat == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHuman;
      ImageView ivHuman = rootView.findViewById(id);
      if (ivHuman == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivSportCountDiff;
      ImageView ivSportCountDiff = rootView.findViewById(id);
      if (ivSportCountDiff == null) {
        break missingId;
      }

      id = R.id.ivSportTimeDiff;
      ImageView ivSportTimeDiff = rootView.findViewById(id);
      if (ivSportTimeDiff == null) {
        break missingId;
      }

      id = R.id.ll_addvise;
      LinearLayout llAddvise = rootView.findViewById(id);
      if (llAddvise == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_addvise;
      TextView tvAddvise = rootView.findViewById(id);
      if (tvAddvise == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_calore;
      TextView tvCalore = rootView.findViewById(id);
      if (tvCalore == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevel2;
      TextView tvLevel2 = rootView.findViewById(id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tvLevelDesc1;
      TextView tvLevelDesc1 = rootView.findViewById(id);
      if (tvLevelDesc1 == null) {
        break missingId;
      }

      id = R.id.tvLevelDesc2;
      TextView tvLevelDesc2 = rootView.findViewById(id);
      if (tvLevelDesc2 == null) {
        break missingId;
      }

      id = R.id.tvSportCountDiff;
      TextView tvSportCountDiff = rootView.findViewById(id);
      if (tvSportCountDiff == null) {
        break missingId;
      }

      id = R.id.tv_sport_time;
      TextView tvSportTime = rootView.findViewById(id);
      if (tvSportTime == null) {
        break missingId;
      }

      id = R.id.tvSportTimeDiff;
      TextView tvSportTimeDiff = rootView.findViewById(id);
      if (tvSportTimeDiff == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_video_replay;
      TextView tvVideoReplay = rootView.findViewById(id);
      if (tvVideoReplay == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each field of the new instance is
      // non-null, as its annotation states.
      return new ViewShareCover3Binding((ScrollView) rootView, itemBottom, itemSaveLocal, itemShare,
          itemShareImg, itemShareTimeline, itemShareWechat, ivBg, ivClose, ivHuman, ivLogo, ivQRCode,
          ivSportCountDiff, ivSportTimeDiff, llAddvise, llTop, tvAddvise, tvAppName, tvCalore,
          tvLevel, tvLevel2, tvLevelDesc1, tvLevelDesc2, tvSportCountDiff, tvSportTime,
          tvSportTimeDiff, tvSubjectName, tvTotalCount, tvUnit, tvVideoReplay);
    }
    // Turns the numeric id left by the failed lookup into its full resource name so the message is
    // readable. id is always assigned at this point because each break follows an assignment to
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code that guards against a mismatched layout must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
