/*
 * Binds the fragment_recommend layout: a ConstraintLayout root holding a RecyclerView under
 * rv_list and a SmartRefreshLayout under srl_goods_list. inflate builds the layout and attaches it
 * only on request, then bind finds both children and passes them to the private constructor. A
 * missing child ends binding with a NullPointerException naming its ID.
 */
package com.hz.constantdelight.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlGoodsList;

  private FragmentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlGoodsList) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlGoodsList = srlGoodsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("RestrictedApi")
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; parent still shapes the root's
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks here to the throw, with id left at the ID that failed.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_goods_list;
      SmartRefreshLayout srlGoodsList = rootView.findViewById(id);
      if (srlGoodsList == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((ConstraintLayout) rootView, rvList, srlGoodsList);
    }
    // Example: if srl_goods_list is absent, id is R.id.srl_goods_list here and the message ends in
    // id/srl_goods_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
