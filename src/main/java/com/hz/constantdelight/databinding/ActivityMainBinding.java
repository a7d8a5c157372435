/*
 * Binds the main screen's ConstraintLayout root to a LottieAnimationView, a FrameLayout container,
 * a navigation ConstraintLayout and a nested bottom-bar binding. inflate builds the activity_main
 * tree and calls bind. bind resolves each ID in order. For the bottom bar, bind passes the found
 * view to ActivityMainBottomBinding.bind, so the nested holder is complete before this holder is
 * built.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hz.constantdelight.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniView;

  /**
   * Holds a nested binding rather than a view; its own getRoot gives the bottom bar's root view.
   */
  @NonNull
  public final ActivityMainBottomBinding bottomBar;

  @NonNull
  public final FrameLayout flContanier;

  @NonNull
  public final ConstraintLayout itemNavigation;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniView, @NonNull ActivityMainBottomBinding bottomBar,
      @NonNull FrameLayout flContanier, @NonNull ConstraintLayout itemNavigation) {
    this.rootView = rootView;
    this.aniView = aniView;
    this.bottomBar = bottomBar;
    this.flContanier = flContanier;
    this.itemNavigation = itemNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aniView;
      LottieAnimationView aniView = rootView.findViewById(id);
      if (aniView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      // The bottom-bar view is fetched as a plain View because its concrete type is checked by the
      // nested binding, not here.
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      // If the nested bind finds one of its own children missing, it throws with that child's ID,
      // not bottomBar's. It also requires the found view to be a LinearLayout.
      ActivityMainBottomBinding binding_bottomBar = ActivityMainBottomBinding.bind(bottomBar);

      id = R.id.fl_contanier;
      FrameLayout flContanier = rootView.findViewById(id);
      if (flContanier == null) {
        break missingId;
      }

      id = R.id.itemNavigation;
      ConstraintLayout itemNavigation = rootView.findViewById(id);
      if (itemNavigation == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, aniView, binding_bottomBar,
          flContanier, itemNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
