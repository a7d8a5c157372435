/*
 * Binds the fragment_mine_attention layout's RecyclerView and SmartRefreshLayout to final fields,
 * following the same path as the larger binding. Both inflate overloads end in bind, which looks
 * up each view by id and then either constructs the binding or throws, naming the first missing
 * id.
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

public final class FragmentMineAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlContent;

  private FragmentMineAttentionBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMineAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the layout's own root, not the parent, is what gets
    // bound and returned.
    View root = inflater.inflate(R.layout.fragment_mine_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineAttentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_content is checked before srl_content, so when both are absent the message names
    // rv_content.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new FragmentMineAttentionBinding((ConstraintLayout) rootView, rvContent, srlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
