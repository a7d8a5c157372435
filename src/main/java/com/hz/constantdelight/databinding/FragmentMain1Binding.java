/*
 * Wraps the fragment_main1 layout: a LinearLayout root with two ImageViews, a NestedScrollView, a
 * RecyclerView, a SmartRefreshLayout and two TextViews, all as typed final fields. inflate creates
 * the tree with attachToRoot false and passes its root to bind. bind looks each child up in turn
 * and stops at the first one that is absent, throwing with that id's resource name. Because the
 * constructor is private, every instance comes out of bind with all seven fields non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMain1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconNavigation;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final NestedScrollView miContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlContentList;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStoreName;

  private FragmentMain1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconNavigation, @NonNull ImageView iconSearch,
      @NonNull NestedScrollView miContainer, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlContentList, @NonNull TextView tvDistance,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.iconNavigation = iconNavigation;
    this.iconSearch = iconSearch;
    this.miContainer = miContainer;
    this.rvList = rvList;
    this.srlContentList = srlContentList;
    this.tvDistance = tvDistance;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, which narrows the ViewBinding return type.
    return rootView;
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attaching is done separately so that
    // bind sees the layout root, and passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain1Binding bind(@NonNull View rootView) {
    // Breaking out of the block keeps the id of the first missing view for the error message.
    int id;
    // If iconNavigation, iconSearch and miContainer are found but rv_list is missing, id is
    // R.id.rv_list at the break. srl_content_list, tvDistance and tvStoreName are then skipped.
    missingId: {
      id = R.id.iconNavigation;
      ImageView iconNavigation = rootView.findViewById(id);
      if (iconNavigation == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.miContainer;
      NestedScrollView miContainer = rootView.findViewById(id);
      if (miContainer == null) {
        break missingId;
      }

      // rv_list is the same resource id that FragmentCommunityStarBinding looks up. Each binding
      // searches only its own root's tree, so the two never collide.
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_content_list;
      SmartRefreshLayout srlContentList = rootView.findViewById(id);
      if (srlContentList == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new FragmentMain1Binding((LinearLayout) rootView, iconNavigation, iconSearch,
          miContainer, rvList, srlContentList, tvDistance, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
