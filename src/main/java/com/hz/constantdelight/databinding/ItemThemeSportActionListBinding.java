/*
 * Binds the item_theme_sport_action_list layout, a ConstraintLayout root, to eight children: a
 * RoundedImageView, an ImageView, five TextViews and a plain View. The inflate overloads create
 * the view and pass it to bind. bind walks the ids in constructor order and either builds the
 * holder with every reference set or throws naming the first missing id. The fields are final, so
 * a binding always points at the views found when it was built.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemThemeSportActionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child with id iv_bg must be a RoundedImageView. A plain ImageView under that id causes
   * ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageView ivIconPlaying;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvUrl;

  /**
   * Typed as View, so any widget class under v_padding satisfies the lookup.
   */
  @NonNull
  public final View vPadding;

  private ItemThemeSportActionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBg, @NonNull ImageView ivIconPlaying, @NonNull TextView tvCover,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView tvUrl, @NonNull View vPadding) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIconPlaying = ivIconPlaying;
    this.tvCover = tvCover;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvUrl = tvUrl;
    this.vPadding = vPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSportActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSportActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView rather than by the inflater, so
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_theme_sport_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSportActionListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Eight lookups run in sequence, and each is skipped once an earlier one breaks out. The cost
    // of a failure is only the lookups up to the missing view.
    missingId: {
      id = R.id.iv_bg;
      RoundedImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIconPlaying;
      ImageView ivIconPlaying = rootView.findViewById(id);
      if (ivIconPlaying == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = rootView.findViewById(id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvTitle and tvTitle2 use unrelated constants, tv_title and tvTitle2. Each field follows
      // its own id, not a shared naming pattern.
      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.v_padding;
      View vPadding = rootView.findViewById(id);
      if (vPadding == null) {
        break missingId;
      }

      // Constructor arguments must stay in the same order as the parameter list. Swapping two
      // TextView arguments would compile but bind the wrong views.
      return new ItemThemeSportActionListBinding((ConstraintLayout) rootView, ivBg, ivIconPlaying,
          tvCover, tvDuration, tvTitle, tvTitle2, tvUrl, vPadding);
    }
    // id holds the constant from the last assignment before the break, which is the view that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
