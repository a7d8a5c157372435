/*
 * Binds the fragment_personal_dynamic layout: a ConstraintLayout root holding a RecyclerView under
 * rv_content and a SmartRefreshLayout under srl_dynamic. inflate builds the layout and attaches it
 * only on request, then bind looks up both children and passes them to the private constructor. A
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

public final class FragmentPersonalDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlDynamic;

  private FragmentPersonalDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout srlDynamic) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srlDynamic = srlDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("RestrictedApi")
  @NonNull
  public static FragmentPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; parent is still used for the root's
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only when rv_content was found; a missing rv_content is reported instead and this
      // lookup never runs.
      id = R.id.srl_dynamic;
      SmartRefreshLayout srlDynamic = rootView.findViewById(id);
      if (srlDynamic == null) {
        break missingId;
      }

      return new FragmentPersonalDynamicBinding((ConstraintLayout) rootView, rvContent, srlDynamic);
    }
    // Example: if srl_dynamic is absent, id is R.id.srl_dynamic when the block exits, and the
    // message ends in id/srl_dynamic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
