/*
 * Maps the points page layout to typed view fields. inflate creates the view tree, and bind looks
 * up each required child by id and fails at once if one is absent. The constructor is private, so
 * instances come only from bind, and every field is final and non-null once built. getRoot hands
 * the FrameLayout root to setContentView or to a parent.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

/**
 * Binding for activity_integral: the points page with its seven sign-in slots.
 */
public final class ActivityIntegralBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.ll_sign1. The numbered fields up to 7 follow the same id pattern: ll_signN,
   * tv_sign_dayN and tv_sign_pointN.
   */
  @NonNull
  public final LinearLayout llSign1;

  @NonNull
  public final LinearLayout llSign2;

  @NonNull
  public final LinearLayout llSign3;

  @NonNull
  public final LinearLayout llSign4;

  @NonNull
  public final LinearLayout llSign5;

  @NonNull
  public final LinearLayout llSign6;

  @NonNull
  public final LinearLayout llSign7;

  @NonNull
  public final NestedScrollView nsvBody;

  /**
   * The RecyclerView is bound with no adapter or layout manager; the screen using the binding has
   * to attach both.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * TopBar is the app's own widget, so the assignment in bind relies on the layout using that
   * class for R.id.topbar.
   */
  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvContinueDay;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointDetails;

  @NonNull
  public final TextView tvSignDay1;

  @NonNull
  public final TextView tvSignDay2;

  @NonNull
  public final TextView tvSignDay3;

  @NonNull
  public final TextView tvSignDay4;

  @NonNull
  public final TextView tvSignDay5;

  @NonNull
  public final TextView tvSignDay6;

  @NonNull
  public final TextView tvSignDay7;

  @NonNull
  public final TextView tvSignPoint1;

  @NonNull
  public final TextView tvSignPoint2;

  @NonNull
  public final TextView tvSignPoint3;

  @NonNull
  public final TextView tvSignPoint4;

  @NonNull
  public final TextView tvSignPoint5;

  @NonNull
  public final TextView tvSignPoint6;

  @NonNull
  public final TextView tvSignPoint7;

  /**
   * Only bind calls this. It stores the views it already found, in the same order as the
   * parameters.
   */
  private ActivityIntegralBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llSign1,
      @NonNull LinearLayout llSign2, @NonNull LinearLayout llSign3, @NonNull LinearLayout llSign4,
      @NonNull LinearLayout llSign5, @NonNull LinearLayout llSign6, @NonNull LinearLayout llSign7,
      @NonNull NestedScrollView nsvBody, @NonNull RecyclerView rvList, @NonNull TopBar topbar,
      @NonNull TextView tvContinueDay, @NonNull TextView tvPoint, @NonNull TextView tvPointDetails,
      @NonNull TextView tvSignDay1, @NonNull TextView tvSignDay2, @NonNull TextView tvSignDay3,
      @NonNull TextView tvSignDay4, @NonNull TextView tvSignDay5, @NonNull TextView tvSignDay6,
      @NonNull TextView tvSignDay7, @NonNull TextView tvSignPoint1, @NonNull TextView tvSignPoint2,
      @NonNull TextView tvSignPoint3, @NonNull TextView tvSignPoint4,
      @NonNull TextView tvSignPoint5, @NonNull TextView tvSignPoint6,
      @NonNull TextView tvSignPoint7) {
    this.rootView = rootView;
    this.llSign1 = llSign1;
    this.llSign2 = llSign2;
    this.llSign3 = llSign3;
    this.llSign4 = llSign4;
    this.llSign5 = llSign5;
    this.llSign6 = llSign6;
    this.llSign7 = llSign7;
    this.nsvBody = nsvBody;
    this.rvList = rvList;
    this.topbar = topbar;
    this.tvContinueDay = tvContinueDay;
    this.tvPoint = tvPoint;
    this.tvPointDetails = tvPointDetails;
    this.tvSignDay1 = tvSignDay1;
    this.tvSignDay2 = tvSignDay2;
    this.tvSignDay3 = tvSignDay3;
    this.tvSignDay4 = tvSignDay4;
    this.tvSignDay5 = tvSignDay5;
    this.tvSignDay6 = tvSignDay6;
    this.tvSignDay7 = tvSignDay7;
    this.tvSignPoint1 = tvSignPoint1;
    this.tvSignPoint2 = tvSignPoint2;
    this.tvSignPoint3 = tvSignPoint3;
    this.tvSignPoint4 = tvSignPoint4;
    this.tvSignPoint5 = tvSignPoint5;
    this.tvSignPoint6 = tvSignPoint6;
    this.tvSignPoint7 = tvSignPoint7;
  }

  /**
   * Returns the same root instance for the binding's whole lifetime, ready for setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout attributes are not resolved against any
   * parent.
   */
  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. This way bind
    // receives the layout root and not the parent, which inflate(..., true) would return. Passing
    // parent still lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block gives a single exit: each failed lookup breaks to the shared error path
    // below instead of repeating the throw.
    missingId: {
      // Lookups run in field order, and the first missing id stops the search, so later missing
      // views go unreported.
      id = R.id.ll_sign1;
      LinearLayout llSign1 = rootView.findViewById(id);
      if (llSign1 == null) {
        break missingId;
      }

      id = R.id.ll_sign2;
      LinearLayout llSign2 = rootView.findViewById(id);
      if (llSign2 == null) {
        break missingId;
      }

      id = R.id.ll_sign3;
      LinearLayout llSign3 = rootView.findViewById(id);
      if (llSign3 == null) {
        break missingId;
      }

      id = R.id.ll_sign4;
      LinearLayout llSign4 = rootView.findViewById(id);
      if (llSign4 == null) {
        break missingId;
      }

      id = R.id.ll_sign5;
      LinearLayout llSign5 = rootView.findViewById(id);
      if (llSign5 == null) {
        break missingId;
      }

      id = R.id.ll_sign6;
      LinearLayout llSign6 = rootView.findViewById(id);
      if (llSign6 == null) {
        break missingId;
      }

      id = R.id.ll_sign7;
      LinearLayout llSign7 = rootView.findViewById(id);
      if (llSign7 == null) {
        break missingId;
      }

      id = R.id.nsv_body;
      NestedScrollView nsvBody = rootView.findViewById(id);
      if (nsvBody == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_continue_day;
      TextView tvContinueDay = rootView.findViewById(id);
      if (tvContinueDay == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_details;
      TextView tvPointDetails = rootView.findViewById(id);
      if (tvPointDetails == null) {
        break missingId;
      }

      id = R.id.tv_sign_day1;
      TextView tvSignDay1 = rootView.findViewById(id);
      if (tvSignDay1 == null) {
        break missingId;
      }

      id = R.id.tv_sign_day2;
      TextView tvSignDay2 = rootView.findViewById(id);
      if (tvSignDay2 == null) {
        break missingId;
      }

      id = R.id.tv_sign_day3;
      TextView tvSignDay3 = rootView.findViewById(id);
      if (tvSignDay3 == null) {
        break missingId;
      }

      id = R.id.tv_sign_day4;
      TextView tvSignDay4 = rootView.findViewById(id);
      if (tvSignDay4 == null) {
        break missingId;
      }

      id = R.id.tv_sign_day5;
      TextView tvSignDay5 = rootView.findViewById(id);
      if (tvSignDay5 == null) {
        break missingId;
      }

      id = R.id.tv_sign_day6;
      TextView tvSignDay6 = rootView.findViewById(id);
      if (tvSignDay6 == null) {
        break missingId;
      }

      id = R.id.tv_sign_day7;
      TextView tvSignDay7 = rootView.findViewById(id);
      if (tvSignDay7 == null) {
        break missingId;
      }

      id = R.id.tv_sign_point1;
      TextView tvSignPoint1 = rootView.findViewById(id);
      if (tvSignPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_sign_point2;
      TextView tvSignPoint2 = rootView.findViewById(id);
      if (tvSignPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_sign_point3;
      TextView tvSignPoint3 = rootView.findViewById(id);
      if (tvSignPoint3 == null) {
        break missingId;
      }

      id = R.id.tv_sign_point4;
      TextView tvSignPoint4 = rootView.findViewById(id);
      if (tvSignPoint4 == null) {
        break missingId;
      }

      id = R.id.tv_sign_point5;
      TextView tvSignPoint5 = rootView.findViewById(id);
      if (tvSignPoint5 == null) {
        break missingId;
      }

      id = R.id.tv_sign_point6;
      TextView tvSignPoint6 = rootView.findViewById(id);
      if (tvSignPoint6 == null) {
        break missingId;
      }

      id = R.id.tv_sign_point7;
      TextView tvSignPoint7 = rootView.findViewById(id);
      if (tvSignPoint7 == null) {
        break missingId;
      }

      // Reached only when all 27 views were found. The FrameLayout cast throws ClassCastException
      // if the root is another type.
      return new ActivityIntegralBinding((FrameLayout) rootView, llSign1, llSign2, llSign3, llSign4,
          llSign5, llSign6, llSign7, nsvBody, rvList, topbar, tvContinueDay, tvPoint,
          tvPointDetails, tvSignDay1, tvSignDay2, tvSignDay3, tvSignDay4, tvSignDay5, tvSignDay6,
          tvSignDay7, tvSignPoint1, tvSignPoint2, tvSignPoint3, tvSignPoint4, tvSignPoint5,
          tvSignPoint6, tvSignPoint7);
    }
    // getResourceName turns the int id into its package:type/name form. A missing tv_point, for
    // example, yields a name ending in id/tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding makes the method throw instead of returning null,
    // so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
