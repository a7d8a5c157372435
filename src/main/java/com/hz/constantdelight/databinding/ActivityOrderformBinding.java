/*
 * Binds the activity_orderform layout, giving typed access to an XTabLayout, a TopBar and a
 * ViewPager under a LinearLayout root. inflate hands the inflated root to bind, which finds the
 * three views in that order and either returns the binding or throws, naming the first id it could
 * not find.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityOrderformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final ViewPager vpOrder;

  private ActivityOrderformBinding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout tablayout, @NonNull TopBar topbar, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.topbar = topbar;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root even when a
    // parent is supplied; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.activity_orderform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With three lookups, a missing tablayout is reported even if topbar and vp_order are also
    // absent, because the first break ends the search.
    missingId: {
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

      id = R.id.vp_order;
      ViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      return new ActivityOrderformBinding((LinearLayout) rootView, tablayout, topbar, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
