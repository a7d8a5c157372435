/*
 * Binds the fragment_search_result layout. inflate builds the view tree and passes its root to
 * bind, which fetches the result RecyclerView and the SmartRefreshLayout by id. It stores them
 * with the root as final fields. The root is cast to LinearLayout, so a layout whose top element
 * is another type fails with a ClassCastException.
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

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchReuslt;

  @NonNull
  public final SmartRefreshLayout srlContent;

  private FragmentSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchReuslt, @NonNull SmartRefreshLayout srlContent) {
    this.rootView = rootView;
    this.rvSearchReuslt = rvSearchReuslt;
    this.srlContent = srlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the optional parent only shapes the root's layout params. The call
    // then returns the inflated root rather than the parent, so bind always receives the layout's
    // own top view.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.rv_search_reuslt;
      RecyclerView rvSearchReuslt = rootView.findViewById(id);
      if (rvSearchReuslt == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. If both views are absent, the error names
      // rv_search_reuslt, the first id checked.
      id = R.id.srl_content;
      SmartRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      return new FragmentSearchResultBinding((LinearLayout) rootView, rvSearchReuslt, srlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
