/*
 * Provides typed references to the five required children of the activity_search_collect layout,
 * rooted at a LinearLayout. inflate builds the tree without letting the inflater attach it, adds
 * it to the parent only on request, and passes the root to bind. bind checks each id in turn and
 * builds the object only when all are found, otherwise it throws naming the first missing id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.ClearEditText;

public final class ActivitySearchCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as XTabLayout from the imported tab library. Any pairing with the ViewPager is left to
   * the caller, since this class only stores both views.
   */
  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final ViewPager vpSearchReuslt;

  private ActivitySearchCollectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull ClearEditText etInput, @NonNull ImageView ivBack, @NonNull XTabLayout tablayout,
      @NonNull ViewPager vpSearchReuslt) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.tablayout = tablayout;
    this.vpSearchReuslt = vpSearchReuslt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it. The inflater gets
   * false so that root is the layout's own top view.
   */
  @NonNull
  public static ActivitySearchCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked as btn_search, et_input, iv_back, tablayout, vp_search_reuslt. If both iv_back
   * and tablayout are missing, the exception names iv_back.
   */
  @NonNull
  public static ActivitySearchCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // R.id.btn_search and R.id.et_input are the same constants used by ActivitySearchBinding.
      // Lookups are confined to this root, so the other layout's views are never picked up.
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_input;
      ClearEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tablayout;
      XTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vp_search_reuslt;
      ViewPager vpSearchReuslt = rootView.findViewById(id);
      if (vpSearchReuslt == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, performed only after all five ids resolve.
      return new ActivitySearchCollectBinding((LinearLayout) rootView, btnSearch, etInput, ivBack,
          tablayout, vpSearchReuslt);
    }
    // The resource name of the id left by the break becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
