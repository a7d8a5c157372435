/*
 * Typed holder for the views of layout view_share_cover4, whose root must be a ScrollView. Both
 * inflate overloads inflate the layout and then call bind; callers with an existing view call bind
 * directly. bind finds each required child by id and passes them to the private constructor, which
 * stores them as non-null public final fields. The first child that cannot be found ends binding
 * with a NullPointerException naming its id.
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

public final class ViewShareCover4Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the given view to ScrollView, so a layout
   * whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout itemData;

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
   * Declared as RoundedImageView rather than ImageView, so the layout element with id ivAvatar
   * must be that class or a subclass, or the assignment in bind fails with ClassCastException.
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
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSportTime;

  @NonNull
  public final TextView tvTemp1;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind after all 20 lookups have succeeded; it just stores
   * the references.
   */
  private ViewShareCover4Binding(@NonNull ScrollView rootView, @NonNull LinearLayout itemData,
      @NonNull LinearLayout itemPic, @NonNull ConstraintLayout itemPie,
      @NonNull LinearLayout itemSaveLocal, @NonNull LinearLayout itemShare,
      @NonNull ConstraintLayout itemShareImg, @NonNull LinearLayout itemShareTimeline,
      @NonNull LinearLayout itemShareWechat, @NonNull LinearLayout itemTitle2,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQRCode, @NonNull TextView tvAppName, @NonNull TextView tvCalorie,
      @NonNull TextView tvName, @NonNull TextView tvSportTime, @NonNull TextView tvTemp1,
      @NonNull TextView tvTip, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.itemData = itemData;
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
    this.tvAppName = tvAppName;
    this.tvCalorie = tvCalorie;
    this.tvName = tvName;
    this.tvSportTime = tvSportTime;
    this.tvTemp1 = tvTemp1;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the same view that was passed to bind, for callers to add to a container or window.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is left unattached.
   */
  @NonNull
  public static ViewShareCover4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareCover4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching here
    // would make inflate return the parent, but bind needs the layout root itself.
    View root = inflater.inflate(R.layout.view_share_cover4, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every id below. The lookups run in field order, and only
   * the first one that is missing is reported.
   */
  @NonNull
  public static ViewShareCover4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw, keeping in id the value it just
    // searched for. The block's only normal exit is the return at its end.
    missingId: {
      id = R.id.itemData;
      LinearLayout itemData = rootView.findViewById(id);
      if (itemData == null) {
        break missingId;
      }

      // Example: if itemData is found and this lookup returns null, id stays R.id.itemPic, and the
      // exception message ends with that id's resource name.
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

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The layout id is tv_sport_time, exposed as the field tvSportTime; a layout change must
      // keep the snake_case id.
      id = R.id.tv_sport_time;
      TextView tvSportTime = rootView.findViewById(id);
      if (tvSportTime == null) {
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

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded, so the fields of the new binding are never null.
      return new ViewShareCover4Binding((ScrollView) rootView, itemData, itemPic, itemPie,
          itemSaveLocal, itemShare, itemShareImg, itemShareTimeline, itemShareWechat, itemTitle2,
          ivAvatar, ivClose, ivLogo, ivQRCode, tvAppName, tvCalorie, tvName, tvSportTime, tvTemp1,
          tvTip, tvUnit);
    }
    // Converts the numeric id from the failed lookup into its full resource name for the message.
    // id is always assigned here, since each break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
