/*
 * Binds the views of the activity_rank layout to typed, final fields. The inflate overloads
 * produce the root and delegate to bind, which looks up twenty-four ids under a ConstraintLayout
 * root in a fixed order. Lookup stops at the first missing id and throws, so a returned binding
 * never has a null field. Several fields use third-party or app widget types, so the layout must
 * declare views of exactly those classes for the typed lookups to succeed. An instance only holds
 * references and does no work after construction.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root is not looked up by id; it is the view passed to bind, and every other field is a
 * descendant found under it.
 */
public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ConstraintLayout clFrist;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ConstraintLayout clThird;

  @NonNull
  public final LinearLayout itemData1;

  @NonNull
  public final LinearLayout itemData2;

  @NonNull
  public final LinearLayout itemData3;

  /**
   * Declared as RoundedImageView from the makeramen library; a plain ImageView with one of these
   * ids would fail the typed lookup in bind.
   */
  @NonNull
  public final RoundedImageView ivFristAvatar;

  @NonNull
  public final RoundedImageView ivSecondAvatar;

  @NonNull
  public final RoundedImageView ivThirdAvatar;

  @NonNull
  public final RecyclerView rvRank;

  /**
   * The SmartRefreshLayout and XTabLayout come from external libraries, and TopBar is the app's
   * own widget class; bind returns them as those types without further setup.
   */
  @NonNull
  public final SmartRefreshLayout srlRank;

  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCalorie1;

  @NonNull
  public final TextView tvCalorie2;

  @NonNull
  public final TextView tvCalorie3;

  @NonNull
  public final TextView tvFristUsername;

  @NonNull
  public final TextView tvSecondUsername;

  @NonNull
  public final TextView tvThirdUsername;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvWannaRank;

  /**
   * Private, so bind is the only caller. The argument order must match the fields exactly, because
   * many parameters share a type and a swap would still compile.
   */
  private ActivityRankBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ConstraintLayout clFrist, @NonNull ConstraintLayout clSecond,
      @NonNull ConstraintLayout clThird, @NonNull LinearLayout itemData1,
      @NonNull LinearLayout itemData2, @NonNull LinearLayout itemData3,
      @NonNull RoundedImageView ivFristAvatar, @NonNull RoundedImageView ivSecondAvatar,
      @NonNull RoundedImageView ivThirdAvatar, @NonNull RecyclerView rvRank,
      @NonNull SmartRefreshLayout srlRank, @NonNull XTabLayout tablayout, @NonNull TopBar topbar,
      @NonNull TextView tvCalorie1, @NonNull TextView tvCalorie2, @NonNull TextView tvCalorie3,
      @NonNull TextView tvFristUsername, @NonNull TextView tvSecondUsername,
      @NonNull TextView tvThirdUsername, @NonNull TextView tvUnit, @NonNull TextView tvUnit2,
      @NonNull TextView tvUnit3, @NonNull TextView tvWannaRank) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clFrist = clFrist;
    this.clSecond = clSecond;
    this.clThird = clThird;
    this.itemData1 = itemData1;
    this.itemData2 = itemData2;
    this.itemData3 = itemData3;
    this.ivFristAvatar = ivFristAvatar;
    this.ivSecondAvatar = ivSecondAvatar;
    this.ivThirdAvatar = ivThirdAvatar;
    this.rvRank = rvRank;
    this.srlRank = srlRank;
    this.tablayout = tablayout;
    this.topbar = topbar;
    this.tvCalorie1 = tvCalorie1;
    this.tvCalorie2 = tvCalorie2;
    this.tvCalorie3 = tvCalorie3;
    this.tvFristUsername = tvFristUsername;
    this.tvSecondUsername = tvSecondUsername;
    this.tvThirdUsername = tvThirdUsername;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvWannaRank = tvWannaRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root rather than the
    // parent. Attaching is done manually below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when a lookup fails, it identifies the failing view for
    // the error message.
    int id;
    missingId: {
      id = R.id.bottom;
      // findViewById is generic, so its result is cast to the declared type on assignment. If the
      // view with this id has another class, a ClassCastException is thrown here instead of the
      // missing-view exception.
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss. If both cl_second and tv_unit were
      // missing, only cl_second would be reported, and the second miss would surface after the
      // first is resolved.
      id = R.id.cl_frist;
      ConstraintLayout clFrist = rootView.findViewById(id);
      if (clFrist == null) {
        break missingId;
      }

      id = R.id.cl_second;
      ConstraintLayout clSecond = rootView.findViewById(id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.cl_third;
      ConstraintLayout clThird = rootView.findViewById(id);
      if (clThird == null) {
        break missingId;
      }

      // These ids mix camel case and underscore styles; the R.id names must match the layout
      // entries exactly, or the lookup returns null and ends the search.
      id = R.id.itemData1;
      LinearLayout itemData1 = rootView.findViewById(id);
      if (itemData1 == null) {
        break missingId;
      }

      id = R.id.itemData2;
      LinearLayout itemData2 = rootView.findViewById(id);
      if (itemData2 == null) {
        break missingId;
      }

      id = R.id.itemData3;
      LinearLayout itemData3 = rootView.findViewById(id);
      if (itemData3 == null) {
        break missingId;
      }

      id = R.id.iv_frist_avatar;
      RoundedImageView ivFristAvatar = rootView.findViewById(id);
      if (ivFristAvatar == null) {
        break missingId;
      }

      id = R.id.iv_second_avatar;
      RoundedImageView ivSecondAvatar = rootView.findViewById(id);
      if (ivSecondAvatar == null) {
        break missingId;
      }

      id = R.id.iv_third_avatar;
      RoundedImageView ivThirdAvatar = rootView.findViewById(id);
      if (ivThirdAvatar == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = rootView.findViewById(id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.srl_rank;
      SmartRefreshLayout srlRank = rootView.findViewById(id);
      if (srlRank == null) {
        break missingId;
      }

      id = R.id.tablayout;
      XTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvCalorie1;
      TextView tvCalorie1 = rootView.findViewById(id);
      if (tvCalorie1 == null) {
        break missingId;
      }

      id = R.id.tvCalorie2;
      TextView tvCalorie2 = rootView.findViewById(id);
      if (tvCalorie2 == null) {
        break missingId;
      }

      id = R.id.tvCalorie3;
      TextView tvCalorie3 = rootView.findViewById(id);
      if (tvCalorie3 == null) {
        break missingId;
      }

      id = R.id.tv_frist_username;
      TextView tvFristUsername = rootView.findViewById(id);
      if (tvFristUsername == null) {
        break missingId;
      }

      id = R.id.tv_second_username;
      TextView tvSecondUsername = rootView.findViewById(id);
      if (tvSecondUsername == null) {
        break missingId;
      }

      id = R.id.tv_third_username;
      TextView tvThirdUsername = rootView.findViewById(id);
      if (tvThirdUsername == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnit2;
      TextView tvUnit2 = rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tvUnit3;
      TextView tvUnit3 = rootView.findViewById(id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_wanna_rank;
      TextView tvWannaRank = rootView.findViewById(id);
      if (tvWannaRank == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twenty-four lookups succeed. A
      // wrong root type is therefore reported only when no id is missing.
      return new ActivityRankBinding((ConstraintLayout) rootView, bottom, clFrist, clSecond,
          clThird, itemData1, itemData2, itemData3, ivFristAvatar, ivSecondAvatar, ivThirdAvatar,
          rvRank, srlRank, tablayout, topbar, tvCalorie1, tvCalorie2, tvCalorie3, tvFristUsername,
          tvSecondUsername, tvThirdUsername, tvUnit, tvUnit2, tvUnit3, tvWannaRank);
    }
    // getResourceName turns the numeric id into its full name, so the message shows the entry
    // declared in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
