/*
 * Binds the coupon list layout, a LinearLayout root with a TabLayout, a TopBar and a ViewPager2,
 * to an object with one public field per view. inflate creates the tree and passes it to bind,
 * which checks the views in a set order and either returns a binding with no null field or throws
 * naming the first missing id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the tab strip and the pager are stored; linking the two is left to the caller.
   */
  @NonNull
  public final TabLayout tlTop;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityCouponListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlTop,
      @NonNull TopBar topbar, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tlTop = tlTop;
    this.topbar = topbar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here returns the layout's own root rather than the parent; when attachToParent
    // is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tl_top, then topbar, then vp_content; the first one missing ends the search with an
   * exception.
   */
  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tl_top;
      TabLayout tlTop = (TabLayout) rootView.findViewById(id);
      if (tlTop == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // A view under this id that is not a ViewPager2 fails the cast with ClassCastException.
      ViewPager2 vpContent = (ViewPager2) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a LinearLayout.
      return new ActivityCouponListBinding((LinearLayout) rootView, tlTop, topbar, vpContent);
    }
    // Example: if tl_top and topbar are found but vp_content is not, id holds R.id.vp_content and
    // the message ends with package:id/vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
