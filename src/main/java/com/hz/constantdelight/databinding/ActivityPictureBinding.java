/*
 * Binds the activity_picture layout: inflate builds the view tree and passes its root to bind, and
 * bind resolves seven ids beneath that root. Once all seven are found, bind hands them, together
 * with the root cast to LinearLayout, to the private constructor. If any one is missing, bind
 * throws and names the first id it could not find. The resulting object holds only final
 * references and keeps no other state.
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
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemBtn and itemBtnHover are separate views with their own ids, and each has its own text view
   * (tvGetReward and tvGetRewardHover), so code that changes one button's state or text has to
   * update the other pair on its own.
   */
  @NonNull
  public final LinearLayout itemBtn;

  @NonNull
  public final LinearLayout itemBtnHover;

  @NonNull
  public final ImageView ivDetail;

  /**
   * Typed as the platform ScrollView, not NestedScrollView, so it takes android.widget.ScrollView
   * methods.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvGetReward;

  @NonNull
  public final TextView tvGetRewardHover;

  private ActivityPictureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemBtn,
      @NonNull LinearLayout itemBtnHover, @NonNull ImageView ivDetail,
      @NonNull ScrollView scrollView, @NonNull TopBar topbar, @NonNull TextView tvGetReward,
      @NonNull TextView tvGetRewardHover) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.itemBtnHover = itemBtnHover;
    this.ivDetail = ivDetail;
    this.scrollView = scrollView;
    this.topbar = topbar;
    this.tvGetReward = tvGetReward;
    this.tvGetRewardHover = tvGetRewardHover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the manual addView below attaches the tree, and
    // it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed check jumps past the return to the exception, with id left at the first id that
    // was not found, in the order the lookups are written.
    missingId: {
      id = R.id.itemBtn;
      LinearLayout itemBtn = rootView.findViewById(id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.itemBtnHover;
      LinearLayout itemBtnHover = rootView.findViewById(id);
      if (itemBtnHover == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvGetReward;
      TextView tvGetReward = rootView.findViewById(id);
      if (tvGetReward == null) {
        break missingId;
      }

      id = R.id.tvGetRewardHover;
      TextView tvGetRewardHover = rootView.findViewById(id);
      if (tvGetRewardHover == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a root of another type fails with
      // ClassCastException.
      return new ActivityPictureBinding((LinearLayout) rootView, itemBtn, itemBtnHover, ivDetail,
          scrollView, topbar, tvGetReward, tvGetRewardHover);
    }
    // getResourceName gives the id's full package:id/entry name for the message, and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
