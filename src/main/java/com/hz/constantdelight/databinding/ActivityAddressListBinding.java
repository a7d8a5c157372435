/*
 * Binds activity_address_list, holding a RecyclerView, a SmartRefreshLayout and a TopBar in public
 * final fields beside a LinearLayout root. Callers get an instance from inflate or, for a tree
 * that is already inflated, directly from bind. Both routes end in bind's id checks, which throw
 * NullPointerException when any of the three views is absent.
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
import com.hz.constantdelight.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlAddressList;

  @NonNull
  public final TopBar topbar;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlAddressList,
      @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlAddressList = srlAddressList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_address_list;
      // The cast assumes the view with this id is a SmartRefreshLayout. A different type under the
      // same id fails with ClassCastException rather than the missing-view error.
      SmartRefreshLayout srlAddressList = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlAddressList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; any null breaks out of the
      // labeled block before this line.
      return new ActivityAddressListBinding((LinearLayout) rootView, rvList, srlAddressList,
          topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
