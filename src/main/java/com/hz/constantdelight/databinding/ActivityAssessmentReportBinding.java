/*
 * Wraps the activity_assessment_report layout in an object that exposes each required child view
 * as a typed, final field, so callers need no lookups of their own. Either inflate overload builds
 * the view tree and hands its root to bind. bind finds every child by id in a fixed order, casts
 * it, and passes them all to the private constructor. A child missing from the tree stops bind
 * with a NullPointerException naming that id, so no instance exists with a null field. The share
 * area is held as its own ViewShareCoverBinding, bound from the included view.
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

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityAssessmentReportBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the root to ConstraintLayout, so a layout whose root has
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final LinearLayout itemBackToHome;

  @NonNull
  public final LinearLayout itemBottomOperate;

  @NonNull
  public final LinearLayout itemOtherOperate;

  /**
   * This field holds a nested binding, not a view, so code reaches the share area's views through
   * that object rather than through this class.
   */
  @NonNull
  public final ViewShareCoverBinding itemShareView;

  @NonNull
  public final ImageView ivOtherOperate;

  @NonNull
  public final ImageView ivPie;

  @NonNull
  public final LinearLayout llAdvice;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvOtherOperate;

  @NonNull
  public final TextView tvShaeTitle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before they are stored here.
   */
  private ActivityAssessmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dataList, @NonNull LinearLayout itemBackToHome,
      @NonNull LinearLayout itemBottomOperate, @NonNull LinearLayout itemOtherOperate,
      @NonNull ViewShareCoverBinding itemShareView, @NonNull ImageView ivOtherOperate,
      @NonNull ImageView ivPie, @NonNull LinearLayout llAdvice, @NonNull TopBar topbar,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull TextView tvName4, @NonNull TextView tvName5, @NonNull TextView tvOperate,
      @NonNull TextView tvOtherOperate, @NonNull TextView tvShaeTitle, @NonNull TextView tvShare,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValue4, @NonNull TextView tvValue5) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.itemBackToHome = itemBackToHome;
    this.itemBottomOperate = itemBottomOperate;
    this.itemOtherOperate = itemOtherOperate;
    this.itemShareView = itemShareView;
    this.ivOtherOperate = ivOtherOperate;
    this.ivPie = ivPie;
    this.llAdvice = llAdvice;
    this.topbar = topbar;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvOperate = tvOperate;
    this.tvOtherOperate = tvOtherOperate;
    this.tvShaeTitle = tvShaeTitle;
    this.tvShare = tvShare;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root comes back
   * detached.
   */
  @NonNull
  public static ActivityAssessmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. A given parent still
    // supplies layout parameters for the root, and the returned view is the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_assessment_report, parent, false);
    // Attaching is done by hand after inflating. With attachToParent true and a null parent,
    // addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its tree holds every id below.
   * findViewById searches the view itself and all its descendants.
   */
  @NonNull
  public static ActivityAssessmentReportBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a failed lookup it still holds the id that was not
    // found, which the message after the block uses.
    int id;
    // Each failed null check breaks out of this labelled block to the error path, and success
    // leaves only through the return at its end. Because the order is fixed, when several views
    // are absent the first one in this sequence is reported.
    missingId: {
      id = R.id.dataList;
      // If the view with this id is not a RecyclerView, the cast throws ClassCastException instead
      // of reaching the missing-view path.
      RecyclerView dataList = (RecyclerView) rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.itemBackToHome;
      LinearLayout itemBackToHome = (LinearLayout) rootView.findViewById(id);
      if (itemBackToHome == null) {
        break missingId;
      }

      id = R.id.itemBottomOperate;
      LinearLayout itemBottomOperate = (LinearLayout) rootView.findViewById(id);
      if (itemBottomOperate == null) {
        break missingId;
      }

      id = R.id.itemOtherOperate;
      LinearLayout itemOtherOperate = (LinearLayout) rootView.findViewById(id);
      if (itemOtherOperate == null) {
        break missingId;
      }

      id = R.id.itemShareView;
      View itemShareView = rootView.findViewById(id);
      if (itemShareView == null) {
        break missingId;
      }
      // Bound straight after its null check, so any failure inside the share view's binding
      // surfaces before the lookups from ivOtherOperate onward run.
      ViewShareCoverBinding binditemShareView = ViewShareCoverBinding.bind(itemShareView);

      id = R.id.ivOtherOperate;
      ImageView ivOtherOperate = (ImageView) rootView.findViewById(id);
      if (ivOtherOperate == null) {
        break missingId;
      }

      id = R.id.ivPie;
      ImageView ivPie = (ImageView) rootView.findViewById(id);
      if (ivPie == null) {
        break missingId;
      }

      id = R.id.llAdvice;
      LinearLayout llAdvice = (LinearLayout) rootView.findViewById(id);
      if (llAdvice == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = (TextView) rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = (TextView) rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = (TextView) rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvName4;
      TextView tvName4 = (TextView) rootView.findViewById(id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tvName5;
      TextView tvName5 = (TextView) rootView.findViewById(id);
      if (tvName5 == null) {
        break missingId;
      }

      id = R.id.tvOperate;
      TextView tvOperate = (TextView) rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tvOtherOperate;
      TextView tvOtherOperate = (TextView) rootView.findViewById(id);
      if (tvOtherOperate == null) {
        break missingId;
      }

      id = R.id.tvShaeTitle;
      TextView tvShaeTitle = (TextView) rootView.findViewById(id);
      if (tvShaeTitle == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      TextView tvValue1 = (TextView) rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      TextView tvValue2 = (TextView) rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      TextView tvValue3 = (TextView) rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue4;
      TextView tvValue4 = (TextView) rootView.findViewById(id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tvValue5;
      TextView tvValue5 = (TextView) rootView.findViewById(id);
      if (tvValue5 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast only after every child was
      // found.
      return new ActivityAssessmentReportBinding((ConstraintLayout) rootView, dataList,
          itemBackToHome, itemBottomOperate, itemOtherOperate, binditemShareView, ivOtherOperate,
          ivPie, llAdvice, topbar, tvName1, tvName2, tvName3, tvName4, tvName5, tvOperate,
          tvOtherOperate, tvShaeTitle, tvShare, tvStatus, tvTitle, tvTitle2, tvValue1, tvValue2,
          tvValue3, tvValue4, tvValue5);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables live in separate namespaces. getResourceName turns the int id back into its full
    // package:id/entry name, so the message ends in id/tvStatus when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
