/*
 * Binds the view_share_cover layout, whose root is a ScrollView, to one typed field per child
 * view, thirty-one in all, including a RoundedImageView from the roundedimageview library. Callers
 * get an instance from either inflate overload, which builds the tree and hands its root to bind,
 * or they call bind directly on a tree built elsewhere. bind resolves every child by id in a fixed
 * order and throws at the first absent one, so an instance exists only when all of them were
 * found. The fields are final and public, and getRoot returns the ScrollView that every lookup was
 * made under.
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

public final class ViewShareCoverBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the view that was passed to bind, and every
   * child field was found within its subtree.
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
  public final LinearLayout itemTitle1;

  @NonNull
  public final LinearLayout itemTitle2;

  /**
   * Declared as RoundedImageView, so the layout's ivAvatar must be that class or a subclass. An
   * ordinary ImageView with this id would make bind fail with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPie;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivReportState;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvReport;

  /**
   * tvShareName1 through tvShareName5 and tvShareValue1 through tvShareValue5 are ten separate
   * fields with no array or list, so code that fills them must touch each one by name.
   */
  @NonNull
  public final TextView tvShareName1;

  @NonNull
  public final TextView tvShareName2;

  @NonNull
  public final TextView tvShareName3;

  @NonNull
  public final TextView tvShareName4;

  @NonNull
  public final TextView tvShareName5;

  @NonNull
  public final TextView tvShareValue1;

  @NonNull
  public final TextView tvShareValue2;

  @NonNull
  public final TextView tvShareValue3;

  @NonNull
  public final TextView tvShareValue4;

  @NonNull
  public final TextView tvShareValue5;

  @NonNull
  public final TextView tvTemp1;

  @NonNull
  public final TextView tvTip;

  /**
   * Assigns the thirty-one references in parameter order with no checks of its own. Since bind is
   * its only caller, the argument order there must match this list exactly; two views of the same
   * type swapped in that call would still compile.
   */
  private ViewShareCoverBinding(@NonNull ScrollView rootView, @NonNull LinearLayout itemPic,
      @NonNull ConstraintLayout itemPie, @NonNull LinearLayout itemSaveLocal,
      @NonNull LinearLayout itemShare, @NonNull ConstraintLayout itemShareImg,
      @NonNull LinearLayout itemShareTimeline, @NonNull LinearLayout itemShareWechat,
      @NonNull LinearLayout itemTitle1, @NonNull LinearLayout itemTitle2,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPie, @NonNull ImageView ivQRCode, @NonNull ImageView ivReportState,
      @NonNull TextView tvAppName, @NonNull TextView tvName, @NonNull TextView tvProjectName,
      @NonNull TextView tvReport, @NonNull TextView tvShareName1, @NonNull TextView tvShareName2,
      @NonNull TextView tvShareName3, @NonNull TextView tvShareName4,
      @NonNull TextView tvShareName5, @NonNull TextView tvShareValue1,
      @NonNull TextView tvShareValue2, @NonNull TextView tvShareValue3,
      @NonNull TextView tvShareValue4, @NonNull TextView tvShareValue5, @NonNull TextView tvTemp1,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.itemPic = itemPic;
    this.itemPie = itemPie;
    this.itemSaveLocal = itemSaveLocal;
    this.itemShare = itemShare;
    this.itemShareImg = itemShareImg;
    this.itemShareTimeline = itemShareTimeline;
    this.itemShareWechat = itemShareWechat;
    this.itemTitle1 = itemTitle1;
    this.itemTitle2 = itemTitle2;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivPie = ivPie;
    this.ivQRCode = ivQRCode;
    this.ivReportState = ivReportState;
    this.tvAppName = tvAppName;
    this.tvName = tvName;
    this.tvProjectName = tvProjectName;
    this.tvReport = tvReport;
    this.tvShareName1 = tvShareName1;
    this.tvShareName2 = tvShareName2;
    this.tvShareName3 = tvShareName3;
    this.tvShareName4 = tvShareName4;
    this.tvShareName5 = tvShareName5;
    this.tvShareValue1 = tvShareValue1;
    this.tvShareValue2 = tvShareValue2;
    this.tvShareValue3 = tvShareValue3;
    this.tvShareValue4 = tvShareValue4;
    this.tvShareValue5 = tvShareValue5;
    this.tvTemp1 = tvTemp1;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters that match
    // the parent while the returned view stays the ScrollView itself. Adding it by hand below
    // keeps bind working on that root. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_share_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. When itemPie and tvTip are both
      // absent, only itemPie is reported and none of the later views are checked.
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

      id = R.id.itemTitle1;
      LinearLayout itemTitle1 = rootView.findViewById(id);
      if (itemTitle1 == null) {
        break missingId;
      }

      id = R.id.itemTitle2;
      LinearLayout itemTitle2 = rootView.findViewById(id);
      if (itemTitle2 == null) {
        break missingId;
      }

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

      id = R.id.ivPie;
      ImageView ivPie = rootView.findViewById(id);
      if (ivPie == null) {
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

      id = R.id.tvProjectName;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // Each numbered field has its own id. If tvShareName4 were removed from the layout, bind
      // would report com.hz.constantdelight:id/tvShareName4 after the twenty-two earlier lookups
      // had already succeeded.
      id = R.id.tvShareName1;
      TextView tvShareName1 = rootView.findViewById(id);
      if (tvShareName1 == null) {
        break missingId;
      }

      id = R.id.tvShareName2;
      TextView tvShareName2 = rootView.findViewById(id);
      if (tvShareName2 == null) {
        break missingId;
      }

      id = R.id.tvShareName3;
      TextView tvShareName3 = rootView.findViewById(id);
      if (tvShareName3 == null) {
        break missingId;
      }

      id = R.id.tvShareName4;
      TextView tvShareName4 = rootView.findViewById(id);
      if (tvShareName4 == null) {
        break missingId;
      }

      id = R.id.tvShareName5;
      TextView tvShareName5 = rootView.findViewById(id);
      if (tvShareName5 == null) {
        break missingId;
      }

      id = R.id.tvShareValue1;
      TextView tvShareValue1 = rootView.findViewById(id);
      if (tvShareValue1 == null) {
        break missingId;
      }

      id = R.id.tvShareValue2;
      TextView tvShareValue2 = rootView.findViewById(id);
      if (tvShareValue2 == null) {
        break missingId;
      }

      id = R.id.tvShareValue3;
      TextView tvShareValue3 = rootView.findViewById(id);
      if (tvShareValue3 == null) {
        break missingId;
      }

      id = R.id.tvShareValue4;
      TextView tvShareValue4 = rootView.findViewById(id);
      if (tvShareValue4 == null) {
        break missingId;
      }

      id = R.id.tvShareValue5;
      TextView tvShareValue5 = rootView.findViewById(id);
      if (tvShareValue5 == null) {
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

      // The ScrollView cast comes only after all thirty-one lookups pass, so a root of another
      // type surfaces as a ClassCastException here rather than as a missing-view message.
      return new ViewShareCoverBinding((ScrollView) rootView, itemPic, itemPie, itemSaveLocal,
          itemShare, itemShareImg, itemShareTimeline, itemShareWechat, itemTitle1, itemTitle2,
          ivAvatar, ivClose, ivLogo, ivPie, ivQRCode, ivReportState, tvAppName, tvName,
          tvProjectName, tvReport, tvShareName1, tvShareName2, tvShareName3, tvShareName4,
          tvShareName5, tvShareValue1, tvShareValue2, tvShareValue3, tvShareValue4, tvShareValue5,
          tvTemp1, tvTip);
    }
    // Only reachable through break missingId, at which point id is the first absent view.
    // getResourceName turns it into a package:type/entry string such as
    // com.hz.constantdelight:id/itemPic for the message. The local name missingId is separate from
    // the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
