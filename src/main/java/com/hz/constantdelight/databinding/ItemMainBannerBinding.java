/*
 * Turns the item_main_banner layout into a holder with typed references to its Banner and
 * RecyclerView. Both inflate overloads funnel into bind, which looks each child up by id and
 * builds the holder only if every one is found, otherwise throwing with the first missing id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.youth.banner.Banner;

public final class ItemMainBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvMenu;

  private ItemMainBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than the parent; a given parent
    // still lends its layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with its id, e.g. a layout lacking
    // rv_menu reports rv_menu, not banner.
    missingId: {
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        id = R.id.banner;
        break missingId;
      }

      RecyclerView rvMenu = rootView.findViewById(R.id.rv_menu);
      if (rvMenu == null) {
        id = R.id.rv_menu;
        break missingId;
      }

      return new ItemMainBannerBinding((LinearLayout) rootView, banner, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
