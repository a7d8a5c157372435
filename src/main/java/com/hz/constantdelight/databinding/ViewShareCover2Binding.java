/*
 * Holds the ScrollView root of R.layout.view_share_cover2 and eighteen required descendants as
 * final fields. inflate builds the tree without attaching it, optionally adds it to a parent, and
 * then hands it to bind. bind searches the ids one by one and either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find. No field is
 * null on a returned instance, so callers need no null checks.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewShareCover2Binding implements ViewBinding {
  /**
   * getRoot returns this ScrollView, narrowing the View return type of the ViewBinding interface.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout itemPic;

  @NonNull
  public final ConstraintLayout itemPie;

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
  public final LinearLayout itemTitle2;

  /**
   * Typed as RoundedImageView, so the view carrying this id must be that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivReportState;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTemp1;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so every instance comes from bind with all nineteen references already checked.
   */
  private ViewShareCover2Binding(@NonNull ScrollView rootView, @NonNull LinearLayout itemPic,
      @NonNull ConstraintLayout itemPie, @NonNull LinearLayout itemSaveLocal,
      @NonNull LinearLayout itemShare, @NonNull ConstraintLayout itemShareImg,
      @NonNull LinearLayout itemShareTimeline, @NonNull LinearLayout itemShareWechat,
      @NonNull LinearLayout itemTitle2, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull ImageView ivQRCode,
      @NonNull ImageView ivReportState, @NonNull TextView tvAppName, @NonNull TextView tvName,
      @NonNull TextView tvReport, @NonNull TextView tvTemp1, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.itemPic = itemPic;
    this.itemPie = itemPie;
    this.itemSaveLocal = itemSaveLocal;
    this.itemShare = itemShare;
    this.itemShareImg = itemShareImg;
    this.itemShareTimeline = itemShareTimeline;
    this.itemShareWechat = itemShareWechat;
    this.itemTitle2 = itemTitle2;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivQRCode = ivQRCode;
    this.ivReportState = ivReportState;
    this.tvAppName = tvAppName;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvTemp1 = tvTemp1;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareCover2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareCover2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root returned here is the ScrollView itself. A given parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.view_share_cover2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is already attached at this point, so a missing id throws after the view has been
    // added.
    return bind(root);
  }

  @NonNull
  public static ViewShareCover2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of the lookups decides which id is reported. With both ivLogo and tvTip absent,
    // the break happens at ivLogo and tvTip is never searched.
    missingId: {
      id = R.id.itemPic;
      LinearLayout itemPic = rootView.findViewById(id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.itemPie;
      ConstraintLayout itemPie = rootView.findViewById(id);
      if (itemPie == null) {
        break missingId;
      }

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

      id = R.id.itemTitle2;
      LinearLayout itemTitle2 = rootView.findViewById(id);
      if (itemTitle2 == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants at any depth. Duplicate ids in the
      // tree mean whichever match the search reaches first is bound.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.ivReportState;
      ImageView ivReportState = rootView.findViewById(id);
      if (ivReportState == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvTemp1;
      TextView tvTemp1 = rootView.findViewById(id);
      if (tvTemp1 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast requires the view passed to bind
      // to be a ScrollView.
      return new ViewShareCover2Binding((ScrollView) rootView, itemPic, itemPie, itemSaveLocal,
          itemShare, itemShareImg, itemShareTimeline, itemShareWechat, itemTitle2, ivAvatar, ivClose,
          ivLogo, ivQRCode, ivReportState, tvAppName, tvName, tvReport, tvTemp1, tvTip);
    }
    // getResourceName turns the failing id into its package:type/entry name. An absent tvTip gives
    // a message ending in :id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
