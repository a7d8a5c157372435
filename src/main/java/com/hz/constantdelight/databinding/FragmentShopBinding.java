/*
 * Binds the fragment_shop layout. inflate creates the view tree, and bind looks up the goods
 * RecyclerView and its SmartRefreshLayout, keeping both plus the LinearLayout root in final fields
 * for callers. bind can also be called directly on a view inflated elsewhere, as long as its root
 * is a LinearLayout holding both ids.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlGoodsList;

  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlGoodsList) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlGoodsList = srlGoodsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. The optional parent only
    // contributes layout params until addView runs below.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null. If rv_list and srl_goods_list are
      // both absent, only rv_list is reported.
      id = R.id.srl_goods_list;
      SmartRefreshLayout srlGoodsList = rootView.findViewById(id);
      if (srlGoodsList == null) {
        break missingId;
      }

      return new FragmentShopBinding((LinearLayout) rootView, rvList, srlGoodsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
