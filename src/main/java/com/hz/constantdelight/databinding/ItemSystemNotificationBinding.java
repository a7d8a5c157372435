/*
 * Binds the item_system_notification layout, rooted at a ConstraintLayout, to seven typed child
 * fields: two ImageViews, three TextViews, a nested ConstraintLayout and a plain View. Inflation
 * always goes through bind. bind checks the children in field order and stops at the first one it
 * cannot find, turning that id into the exception message. Once built, the instance keeps fixed
 * references to the views and does not look them up again.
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

public final class ItemSystemNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vBg;

  /**
   * Held as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View vLine;

  private ItemSystemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull TextView tvClick,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ConstraintLayout vBg,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.tvClick = tvClick;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The view is created detached and then added
    // with addView when requested, which throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_system_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters. If several views are
      // missing, only the first one in this order is reported.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // findViewById is generic, and the result is cast on assignment. A child with id v_bg that
      // is not a ConstraintLayout throws ClassCastException rather than taking the missing-id
      // path.
      ConstraintLayout vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemSystemNotificationBinding((ConstraintLayout) rootView, ivBack, ivHead,
          tvClick, tvTime, tvTitle, vBg, vLine);
    }
    // Reached only through a break, with id naming the view that came back null. The exception is
    // a NullPointerException carrying the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
