/*
 * Wraps the activity_sport_detail layout in typed view references. inflate builds the tree from
 * that layout and hands its top view to bind. bind looks up thirteen views by id and throws on the
 * first that is missing. It then passes them with the root to the private constructor. Callers
 * must obtain an instance through inflate or bind and use getRoot as the view to display; the
 * public fields keep the same views for the binding's lifetime.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.androidkun.xtablayout.XTabLayout;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.MyVedioView;
import com.hz.constantdelight.widget.TopBar;

public final class ActivitySportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final EditText etCountNumber;

  /**
   * A ConstraintLayout nested inside the root; lookups from rootView still reach its children.
   */
  @NonNull
  public final ConstraintLayout itemNavigation;

  /**
   * Declared as a TextView, so the view under iv_add must be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final TextView ivDown;

  /**
   * Typed as the app's MyVedioView; any other class under jz_video makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MyVedioView jzVideo;

  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCountType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final CardView videoRoot;

  /**
   * Private; only bind calls it, once all thirteen lookups have returned non-null views.
   */
  private ActivitySportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniView, @NonNull TextView btnStart,
      @NonNull EditText etCountNumber, @NonNull ConstraintLayout itemNavigation,
      @NonNull TextView ivAdd, @NonNull TextView ivDown, @NonNull MyVedioView jzVideo,
      @NonNull XTabLayout tablayout, @NonNull TopBar topbar, @NonNull TextView tvCountType,
      @NonNull TextView tvDesc, @NonNull TextView tvShowMore, @NonNull CardView videoRoot) {
    this.rootView = rootView;
    this.aniView = aniView;
    this.btnStart = btnStart;
    this.etCountNumber = etCountNumber;
    this.itemNavigation = itemNavigation;
    this.ivAdd = ivAdd;
    this.ivDown = ivDown;
    this.jzVideo = jzVideo;
    this.tablayout = tablayout;
    this.topbar = topbar;
    this.tvCountType = tvCountType;
    this.tvDesc = tvDesc;
    this.tvShowMore = tvShowMore;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout params are not applied until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here and addView is called by hand instead. This keeps root
    // as the layout's own top view rather than the parent, which is what bind must receive.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sport_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.aniView;
      // findViewById searches rootView and its descendants. The result is cast to
      // LottieAnimationView on assignment, so a view of another class throws ClassCastException.
      LottieAnimationView aniView = rootView.findViewById(id);
      if (aniView == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.et_count_number;
      EditText etCountNumber = rootView.findViewById(id);
      if (etCountNumber == null) {
        break missingId;
      }

      id = R.id.itemNavigation;
      ConstraintLayout itemNavigation = rootView.findViewById(id);
      if (itemNavigation == null) {
        break missingId;
      }

      id = R.id.iv_add;
      TextView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_down;
      TextView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.jz_video;
      MyVedioView jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.tablayout;
      XTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_count_type;
      TextView tvCountType = rootView.findViewById(id);
      if (tvCountType == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      CardView videoRoot = rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout; binding a different view type throws
      // ClassCastException.
      return new ActivitySportDetailBinding((ConstraintLayout) rootView, aniView, btnStart,
          etCountNumber, itemNavigation, ivAdd, ivDown, jzVideo, tablayout, topbar, tvCountType,
          tvDesc, tvShowMore, videoRoot);
    }
    // id holds the last lookup tried, which is the one that failed. If tvDesc is absent, the views
    // after it are never looked up, and the message ends with package:id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
