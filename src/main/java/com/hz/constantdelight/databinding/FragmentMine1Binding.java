/*
 * Binds the views of the fragment_mine1 layout to typed, final fields so callers can reach them
 * without their own lookups. Both inflate methods end in bind, and a caller can also hand an
 * already inflated view to bind directly. bind looks up forty-five views by id under the given
 * root and stops at the first one it cannot find, reporting that view's resource name. When every
 * view is found, bind passes each view plus the root to the private constructor. The resulting
 * object holds only these view references and no other state, and getRoot hands back the layout's
 * top-level ConstraintLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.hz.constantdelight.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMine1Binding implements ViewBinding {
  /**
   * Root of the layout. bind fills it by casting the view it was given, so it is the same object
   * passed to bind, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on holds the view found under the root by its matching R.id entry
   * in bind. All of them are non-null once an instance exists, because bind never reaches the
   * constructor while any lookup has failed.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final TextView indicator2;

  @NonNull
  public final LinearLayout itemBodyTest;

  @NonNull
  public final LinearLayout itemCenter;

  @NonNull
  public final LinearLayout itemCollect;

  @NonNull
  public final ConstraintLayout itemCoupon;

  @NonNull
  public final LinearLayout itemData;

  @NonNull
  public final LinearLayout itemIntegral;

  @NonNull
  public final LinearLayout itemSetting;

  @NonNull
  public final LinearLayout itemShowMore;

  @NonNull
  public final ConstraintLayout itemVip;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCouponHistory;

  @NonNull
  public final ImageView ivCouponScan;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipIntro;

  /**
   * Filled from the lookup of R.id.srl_content. The field uses the camel-case form of that id,
   * while most other fields here carry their id's name unchanged.
   */
  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final LinearLayout tabLine;

  @NonNull
  public final LinearLayout tabSport;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFansLabel;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduce2;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLineCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvSportCount;

  @NonNull
  public final TextView tvStartCount;

  @NonNull
  public final TextView tvStartLabel;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final LinearLayout viewParent;

  /**
   * Filled from the lookup of R.id.vp_content, under the camel-case form of that id.
   */
  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * constructor itself does no checking and only stores the references in the order given, so the
   * argument order must stay aligned with the call in bind.
   */
  private FragmentMine1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView indicator, @NonNull TextView indicator2, @NonNull LinearLayout itemBodyTest,
      @NonNull LinearLayout itemCenter, @NonNull LinearLayout itemCollect,
      @NonNull ConstraintLayout itemCoupon, @NonNull LinearLayout itemData,
      @NonNull LinearLayout itemIntegral, @NonNull LinearLayout itemSetting,
      @NonNull LinearLayout itemShowMore, @NonNull ConstraintLayout itemVip,
      @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar, @NonNull ImageView ivCouponHistory,
      @NonNull ImageView ivCouponScan, @NonNull ImageView ivEdit, @NonNull ImageView ivNotice,
      @NonNull ImageView ivPublish, @NonNull ImageView ivQrcode, @NonNull ImageView ivScan,
      @NonNull ImageView ivSetting, @NonNull ImageView ivVipIntro,
      @NonNull SmartRefreshLayout srlContent, @NonNull LinearLayout tabLine,
      @NonNull LinearLayout tabSport, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView tvCouponNum, @NonNull TextView tvFansCount, @NonNull TextView tvFansLabel,
      @NonNull TextView tvIntroduce, @NonNull TextView tvIntroduce2, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLineCount, @NonNull TextView tvName, @NonNull TextView tvRedDot,
      @NonNull TextView tvShowMore, @NonNull TextView tvSportCount, @NonNull TextView tvStartCount,
      @NonNull TextView tvStartLabel, @NonNull TextView tvToPay, @NonNull LinearLayout viewParent,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.indicator = indicator;
    this.indicator2 = indicator2;
    this.itemBodyTest = itemBodyTest;
    this.itemCenter = itemCenter;
    this.itemCollect = itemCollect;
    this.itemCoupon = itemCoupon;
    this.itemData = itemData;
    this.itemIntegral = itemIntegral;
    this.itemSetting = itemSetting;
    this.itemShowMore = itemShowMore;
    this.itemVip = itemVip;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivCouponHistory = ivCouponHistory;
    this.ivCouponScan = ivCouponScan;
    this.ivEdit = ivEdit;
    this.ivNotice = ivNotice;
    this.ivPublish = ivPublish;
    this.ivQrcode = ivQrcode;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.ivVipIntro = ivVipIntro;
    this.srlContent = srlContent;
    this.tabLine = tabLine;
    this.tabSport = tabSport;
    this.title = title;
    this.title2 = title2;
    this.tvCouponNum = tvCouponNum;
    this.tvFansCount = tvFansCount;
    this.tvFansLabel = tvFansLabel;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduce2 = tvIntroduce2;
    this.tvLikeCount = tvLikeCount;
    this.tvLineCount = tvLineCount;
    this.tvName = tvName;
    this.tvRedDot = tvRedDot;
    this.tvShowMore = tvShowMore;
    this.tvSportCount = tvSportCount;
    this.tvStartCount = tvStartCount;
    this.tvStartLabel = tvStartLabel;
    this.tvToPay = tvToPay;
    this.viewParent = viewParent;
    this.vpContent = vpContent;
  }

  /**
   * Declared to return ConstraintLayout rather than View, so callers get the root's concrete class
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root of fragment_mine1 is not given layout
   * parameters from any container.
   */
  @NonNull
  public static FragmentMine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but forces its attach flag to false. The inflater can then build
   * layout params from the parent while still returning the layout's own root, not the parent.
   * Attaching is done by hand afterwards.
   */
  @NonNull
  public static FragmentMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine1, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation path ends here, so the missing-view check in bind applies to freshly
    // inflated views and to externally supplied ones alike.
    return bind(root);
  }

  @NonNull
  public static FragmentMine1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id is
    // assigned before each findViewById, so on a break it still holds the id of the view that was
    // missing. Lookups run in this fixed order and only the first missing one is reported. For
    // example, if appBarLayout is found but coordinatorLayout is not, id equals
    // R.id.coordinatorLayout when the block exits and the message names that id.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // in the layout. A view of another class under this id would fail with ClassCastException at
      // the assignment rather than with the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator2;
      TextView indicator2 = rootView.findViewById(id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.itemBodyTest;
      LinearLayout itemBodyTest = rootView.findViewById(id);
      if (itemBodyTest == null) {
        break missingId;
      }

      id = R.id.itemCenter;
      LinearLayout itemCenter = rootView.findViewById(id);
      if (itemCenter == null) {
        break missingId;
      }

      id = R.id.itemCollect;
      LinearLayout itemCollect = rootView.findViewById(id);
      if (itemCollect == null) {
        break missingId;
      }

      id = R.id.itemCoupon;
      ConstraintLayout itemCoupon = rootView.findViewById(id);
      if (itemCoupon == null) {
        break missingId;
      }

      id = R.id.itemData;
      LinearLayout itemData = rootView.findViewById(id);
      if (itemData == null) {
        break missingId;
      }

      id = R.id.itemIntegral;
      LinearLayout itemIntegral = rootView.findViewById(id);
      if (itemIntegral == null) {
        break missingId;
      }

      id = R.id.itemSetting;
      LinearLayout itemSetting = rootView.findViewById(id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.itemShowMore;
      LinearLayout itemShowMore = rootView.findViewById(id);
      if (itemShowMore == null) {
        break missingId;
      }

      id = R.id.itemVip;
      ConstraintLayout itemVip = rootView.findViewById(id);
      if (itemVip == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCouponHistory;
      ImageView ivCouponHistory = rootView.findViewById(id);
      if (ivCouponHistory == null) {
        break missingId;
      }

      id = R.id.ivCouponScan;
      ImageView ivCouponScan = rootView.findViewById(id);
      if (ivCouponScan == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivVipIntro;
      ImageView ivVipIntro = rootView.findViewById(id);
      if (ivVipIntro == null) {
        break missingId;
      }

      // The id here is srl_content while the local and field are srlContent. Renaming the id in
      // the layout requires changing this reference too.
      id = R.id.srl_content;
      SmartRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tabLine;
      LinearLayout tabLine = rootView.findViewById(id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tabSport;
      LinearLayout tabSport = rootView.findViewById(id);
      if (tabSport == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvCouponNum;
      TextView tvCouponNum = rootView.findViewById(id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFansLabel;
      TextView tvFansLabel = rootView.findViewById(id);
      if (tvFansLabel == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvIntroduce2;
      TextView tvIntroduce2 = rootView.findViewById(id);
      if (tvIntroduce2 == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvLineCount;
      TextView tvLineCount = rootView.findViewById(id);
      if (tvLineCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRedDot;
      TextView tvRedDot = rootView.findViewById(id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvSportCount;
      TextView tvSportCount = rootView.findViewById(id);
      if (tvSportCount == null) {
        break missingId;
      }

      id = R.id.tvStartCount;
      TextView tvStartCount = rootView.findViewById(id);
      if (tvStartCount == null) {
        break missingId;
      }

      id = R.id.tvStartLabel;
      TextView tvStartLabel = rootView.findViewById(id);
      if (tvStartLabel == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = rootView.findViewById(id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.viewParent;
      LinearLayout viewParent = rootView.findViewById(id);
      if (viewParent == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every one of the forty-five views has been found.
      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast requires the view passed to
      // bind to be a ConstraintLayout; any other root throws ClassCastException here instead of
      // the missing-view error.
      return new FragmentMine1Binding((ConstraintLayout) rootView, appBarLayout, coordinatorLayout,
          indicator, indicator2, itemBodyTest, itemCenter, itemCollect, itemCoupon, itemData,
          itemIntegral, itemSetting, itemShowMore, itemVip, ivArrow, ivAvatar, ivCouponHistory,
          ivCouponScan, ivEdit, ivNotice, ivPublish, ivQrcode, ivScan, ivSetting, ivVipIntro,
          srlContent, tabLine, tabSport, title, title2, tvCouponNum, tvFansCount, tvFansLabel,
          tvIntroduce, tvIntroduce2, tvLikeCount, tvLineCount, tvName, tvRedDot, tvShowMore,
          tvSportCount, tvStartCount, tvStartLabel, tvToPay, viewParent, vpContent);
    }
    // Runs only after a break from the block above. getResourceName turns the integer id into its
    // package:type/entry form, giving a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name appended. Binding a
    // layout that lacks one of these ids therefore fails at binding time rather than later on a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
