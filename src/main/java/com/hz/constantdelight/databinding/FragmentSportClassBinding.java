/*
 * Binds fragment_sport_class, a ConstraintLayout root with a content RecyclerView and a
 * SmartRefreshLayout. inflate turns the layout into views. bind, which can also take a view
 * inflated elsewhere, finds both children by id and returns a binding holding them with the root.
 * A missing child ends in a NullPointerException naming its id.
 */
package com.hz.constantdelight.databinding;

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

public final class FragmentSportClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlContent;

  private FragmentSportClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout srlContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srlContent = srlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. That root is what bind must cast,
    // and the parent is attached to afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_sport_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // srl_content is also looked up by other bindings in this package. findViewById searches
      // only this root's subtree, so only this layout's view is returned.
      id = R.id.srl_content;
      SmartRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      return new FragmentSportClassBinding((ConstraintLayout) rootView, rvContent, srlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
