/*
 * Binds fragment_sports, a ConstraintLayout root with ten required children: four TextViews, two
 * ImageViews, a LinearLayout, a RecyclerView with its SmartRefreshLayout, and a ViewPager2.
 * inflate creates the tree and hands the root to bind. bind resolves each child by id in field
 * order and builds the binding only when none is missing. The three tab TextViews and the
 * indicator are exposed separately, and this class wires no behaviour between them or the pager.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hz.constantdelight.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indicator;

  /**
   * A LinearLayout child, distinct from the ConstraintLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemNews;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlEssayList;

  @NonNull
  public final TextView tabNew;

  @NonNull
  public final TextView tabRecommend;

  @NonNull
  public final TextView tabStar;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Only bind calls this. With four TextView and two ImageView parameters, the argument order in
   * bind must line up with these parameters, or views land in the wrong fields without a compile
   * error.
   */
  private FragmentSportsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView indicator,
      @NonNull LinearLayout itemNews, @NonNull ImageView ivPublish, @NonNull ImageView ivToTop,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlEssayList,
      @NonNull TextView tabNew, @NonNull TextView tabRecommend, @NonNull TextView tabStar,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.itemNews = itemNews;
    this.ivPublish = ivPublish;
    this.ivToTop = ivToTop;
    this.rvList = rvList;
    this.srlEssayList = srlEssayList;
    this.tabNew = tabNew;
    this.tabRecommend = tabRecommend;
    this.tabStar = tabStar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the result the layout's own root, which bind then
    // casts. A true attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.indicator;
      TextView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.itemNews;
      LinearLayout itemNews = rootView.findViewById(id);
      if (itemNews == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ivToTop;
      ImageView ivToTop = rootView.findViewById(id);
      if (ivToTop == null) {
        break missingId;
      }

      // rv_list is also the id of the RecyclerView in fragment_shop. findViewById searches only
      // under this root, so the two layouts do not clash.
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_essay_list;
      SmartRefreshLayout srlEssayList = rootView.findViewById(id);
      if (srlEssayList == null) {
        break missingId;
      }

      // Example: if tabNew is missing, the six lookups from indicator to srl_essay_list succeed
      // and id still holds R.id.tabNew at the break. tabRecommend, tabStar and vp_content are then
      // not searched.
      id = R.id.tabNew;
      TextView tabNew = rootView.findViewById(id);
      if (tabNew == null) {
        break missingId;
      }

      id = R.id.tabRecommend;
      TextView tabRecommend = rootView.findViewById(id);
      if (tabRecommend == null) {
        break missingId;
      }

      id = R.id.tabStar;
      TextView tabStar = rootView.findViewById(id);
      if (tabStar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // All ten views were found by this point. The only remaining failure is a root that is not a
      // ConstraintLayout, which throws ClassCastException.
      return new FragmentSportsBinding((ConstraintLayout) rootView, indicator, itemNews, ivPublish,
          ivToTop, rvList, srlEssayList, tabNew, tabRecommend, tabStar, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
