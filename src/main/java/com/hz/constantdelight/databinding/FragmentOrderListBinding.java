/*
 * Binds the fragment_order_list layout, whose LinearLayout root holds a RecyclerView under rv_list
 * and a SmartRefreshLayout under srl_order_list. inflate builds the layout and attaches it only on
 * request, then bind resolves both children and passes them to the private constructor. A missing
 * child ends binding with a NullPointerException naming its ID.
 */
package com.hz.constantdelight.databinding;

import android.annotation.SuppressLint;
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

public final class FragmentOrderListBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, and bind casts to that class, so changing the layout's top
   * element to another class breaks bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlOrderList;

  private FragmentOrderListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlOrderList) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlOrderList = srlOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("RestrictedApi")
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; parent only supplies layout
    // params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_order_list;
      SmartRefreshLayout srlOrderList = rootView.findViewById(id);
      if (srlOrderList == null) {
        break missingId;
      }

      return new FragmentOrderListBinding((LinearLayout) rootView, rvList, srlOrderList);
    }
    // Example: with rv_list present and srl_order_list absent, the block exits at the second
    // lookup and the message ends in id/srl_order_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
