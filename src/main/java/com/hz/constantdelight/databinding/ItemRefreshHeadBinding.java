/*
 * Binds the item_refresh_head layout, a RelativeLayout root containing a LottieAnimationView with
 * id aniView, into a typed holder. inflate builds the tree and calls bind, which finds the
 * animation view, throws if it is absent, and passes both views to the private constructor.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hz.constantdelight.R;

public final class ItemRefreshHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in the constructor and non-null once bind has returned.
   */
  @NonNull
  public final LottieAnimationView aniView;

  private ItemRefreshHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView aniView) {
    this.rootView = rootView;
    this.aniView = aniView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refresh_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefreshHeadBinding bind(@NonNull View rootView) {
    // The cast requires the aniView id to belong to a LottieAnimationView; a different view type
    // throws ClassCastException.
    LottieAnimationView aniView = (LottieAnimationView) rootView.findViewById(R.id.aniView);
    if (aniView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.aniView)));
    }

    // The root itself must be a RelativeLayout for this cast to succeed.
    return new ItemRefreshHeadBinding((RelativeLayout) rootView, aniView);
  }
}
