/*
 * Wraps the fragment_community_star layout, giving typed access to its ConstraintLayout root and
 * seven children, including a Banner, a RecyclerView and a SmartRefreshLayout. inflate builds the
 * tree and delegates to bind, which resolves each child in a fixed order and throws with the name
 * of the first absent id. The fields are final and set once in the private constructor, so a
 * binding always mirrors the single tree it was bound to.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentCommunityStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout itemStar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlLineList;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTipTitle2;

  /**
   * Called only from bind, once all seven lookups have returned non-null views.
   */
  private FragmentCommunityStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull FrameLayout itemStar, @NonNull ImageView ivBg,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlLineList,
      @NonNull TextView tvTipTitle, @NonNull TextView tvTipTitle2) {
    this.rootView = rootView;
    this.banner = banner;
    this.itemStar = itemStar;
    this.ivBg = ivBg;
    this.rvList = rvList;
    this.srlLineList = srlLineList;
    this.tvTipTitle = tvTipTitle;
    this.tvTipTitle2 = tvTipTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind receives. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_community_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityStarBinding bind(@NonNull View rootView) {
    // Breaking out of the block keeps the id of the first missing view for the error message.
    int id;
    // Lookups run in this order: banner, itemStar, ivBg, rv_list, srl_line_list, tvTipTitle,
    // tvTipTitle2. If ivBg is absent, id holds R.id.ivBg at the break and the last four are never
    // searched.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.itemStar;
      FrameLayout itemStar = rootView.findViewById(id);
      if (itemStar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_line_list;
      SmartRefreshLayout srlLineList = rootView.findViewById(id);
      if (srlLineList == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tvTipTitle2;
      TextView tvTipTitle2 = rootView.findViewById(id);
      if (tvTipTitle2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCommunityStarBinding((ConstraintLayout) rootView, banner, itemStar, ivBg,
          rvList, srlLineList, tvTipTitle, tvTipTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
