/*
 * Binds the top_bar layout, which is inflated straight into a container the caller supplies rather
 * than into a root of its own. inflate adds the layout's views to parent, then calls bind on
 * parent itself. As a result getRoot returns that container, and all six lookups search its whole
 * subtree. Fields cover the back and right images, a divider view, and the left, right and title
 * texts.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class TopBarBinding implements ViewBinding {
  /**
   * Plain View because bind accepts any container and does no cast. After inflate it is the
   * caller's parent, not a view created from top_bar.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final ImageView ivTopBarRight;

  @NonNull
  public final View topBarDivider;

  @NonNull
  public final TextView tvTopBarLeft;

  @NonNull
  public final TextView tvTopBarRight;

  @NonNull
  public final TextView tvTopBarTitle;

  private TopBarBinding(@NonNull View rootView, @NonNull ImageView ivTopBarBack,
      @NonNull ImageView ivTopBarRight, @NonNull View topBarDivider, @NonNull TextView tvTopBarLeft,
      @NonNull TextView tvTopBarRight, @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.ivTopBarRight = ivTopBarRight;
    this.topBarDivider = topBarDivider;
    this.tvTopBarLeft = tvTopBarLeft;
    this.tvTopBarRight = tvTopBarRight;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so null is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent directly.
    inflater.inflate(R.layout.top_bar, parent);
    // Binds parent, not the value returned by inflate. For the fields to point at the top bar's
    // own views, these ids must be unique within parent's subtree.
    return bind(parent);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in order; id tracks the current one so a miss reports its resource name.
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = rootView.findViewById(id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_right;
      ImageView ivTopBarRight = rootView.findViewById(id);
      if (ivTopBarRight == null) {
        break missingId;
      }

      id = R.id.top_bar_divider;
      View topBarDivider = rootView.findViewById(id);
      if (topBarDivider == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_left;
      TextView tvTopBarLeft = rootView.findViewById(id);
      if (tvTopBarLeft == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_right;
      TextView tvTopBarRight = rootView.findViewById(id);
      if (tvTopBarRight == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = rootView.findViewById(id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      // The given view is stored as-is, without a cast, so bind also works on a root of any type.
      return new TopBarBinding(rootView, ivTopBarBack, ivTopBarRight, topBarDivider, tvTopBarLeft,
          tvTopBarRight, tvTopBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
