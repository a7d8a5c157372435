/*
 * Wraps the view tree of the view_share_cover5 layout, whose root is a ScrollView, and holds a
 * typed reference to each of nineteen child views so callers reach them without repeated lookups.
 * Either inflate overload builds the tree and passes its root to bind, which looks up every child
 * by id, throws at the first one missing, and only then calls the private constructor. Because
 * that constructor is reachable only through bind, an instance always holds non-null references to
 * all of its views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ViewShareCover5Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ScrollView rather
   * than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView dataList;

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
  public final LinearLayout llAddvise;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCalore;

  @NonNull
  public final TextView tvSportTime;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only stores references that bind has already found and checks nothing itself, so it must stay
   * private to keep the guarantee that no field is null.
   */
  private ViewShareCover5Binding(@NonNull ScrollView rootView, @NonNull RecyclerView dataList,
      @NonNull ConstraintLayout itemBottom, @NonNull LinearLayout itemSaveLocal,
      @NonNull LinearLayout itemShare, @NonNull ConstraintLayout itemShareImg,
      @NonNull LinearLayout itemShareTimeline, @NonNull LinearLayout itemShareWechat,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivHuman,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQRCode, @NonNull LinearLayout llAddvise,
      @NonNull LinearLayout llTop, @NonNull TextView tvAppName, @NonNull TextView tvCalore,
      @NonNull TextView tvSportTime, @NonNull TextView tvSubjectName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.dataList = dataList;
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
    this.llAddvise = llAddvise;
    this.llTop = llTop;
    this.tvAppName = tvAppName;
    this.tvCalore = tvCalore;
    this.tvSportTime = tvSportTime;
    this.tvSubjectName = tvSubjectName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareCover5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareCover5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the returned view is the ScrollView itself rather than the parent. The view
    // is then added by hand. If attachToParent is true, parent must not be null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.view_share_cover5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareCover5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both itemBottom and tvUnit are
      // absent, the exception names itemBottom and the later lookups never run.
      id = R.id.dataList;
      RecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.itemBottom;
      ConstraintLayout itemBottom = rootView.findViewById(id);
      if (itemBottom == null) {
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

      // The resource id is ll_addvise while the field is llAddvise, so an error for this view
      // shows the id name, not the field name.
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

      id = R.id.tv_sport_time;
      TextView tvSportTime = rootView.findViewById(id);
      if (tvSportTime == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast runs only after all nineteen lookups succeed, so a layout whose root is not a
      // ScrollView fails here with a ClassCastException rather than with the missing-view message.
      return new ViewShareCover5Binding((ScrollView) rootView, dataList, itemBottom, itemSaveLocal,
          itemShare, itemShareImg, itemShareTimeline, itemShareWechat, ivBg, ivClose, ivHuman,
          ivLogo, ivQRCode, llAddvise, llTop, tvAppName, tvCalore, tvSportTime, tvSubjectName,
          tvUnit);
    }
    // Reached only by a break, with id holding the first missing view. getResourceName returns the
    // full package:type/entry name, for example com.hz.constantdelight:id/itemBottom, which
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
