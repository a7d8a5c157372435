/*
 * Binds the activity_pose_set layout, which holds ten looked-up views, among them an EditText, a
 * RecyclerView and an XTabLayout. inflate creates the tree from the layout and passes its root to
 * bind. bind finds each id in a fixed order and throws, naming the first one missing. Once all ten
 * are found, bind builds the holder around the root cast to LinearLayout. The fields are final
 * views and nothing else, so input handling and tab setup are left to the caller.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityPoseSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStart;

  /**
   * An EditText, so what the user types is read through getText on this reference; this class does
   * not parse or limit the input.
   */
  @NonNull
  public final EditText etCountNumber;

  /**
   * ivAdd and ivDown are typed as TextView, so only TextView/View methods are available on them
   * without a cast.
   */
  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final TextView ivDown;

  @NonNull
  public final RecyclerView rvPic;

  /**
   * XTabLayout comes from the androidkun xtablayout library; no tabs or listeners are added here.
   */
  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvBannerCount;

  @NonNull
  public final TextView tvCountType;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so instances exist only through bind, which checks each of the ten views against null
   * first.
   */
  private ActivityPoseSetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStart,
      @NonNull EditText etCountNumber, @NonNull TextView ivAdd, @NonNull TextView ivDown,
      @NonNull RecyclerView rvPic, @NonNull XTabLayout tablayout, @NonNull TopBar topbar,
      @NonNull TextView tvBannerCount, @NonNull TextView tvCountType, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.etCountNumber = etCountNumber;
    this.ivAdd = ivAdd;
    this.ivDown = ivDown;
    this.rvPic = rvPic;
    this.tablayout = tablayout;
    this.topbar = topbar;
    this.tvBannerCount = tvBannerCount;
    this.tvCountType = tvCountType;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoseSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoseSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching is done on the next line, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pose_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoseSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the code after this block with id still set, so with both tv_tag
    // and btn_start missing, the message names btn_start, because it is checked first.
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.et_count_number;
      // findViewById's result is cast to EditText, so a plain TextView under et_count_number
      // throws ClassCastException instead of the missing-view exception.
      EditText etCountNumber = rootView.findViewById(id);
      if (etCountNumber == null) {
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

      id = R.id.rv_pic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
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

      id = R.id.tv_banner_count;
      TextView tvBannerCount = rootView.findViewById(id);
      if (tvBannerCount == null) {
        break missingId;
      }

      id = R.id.tv_count_type;
      TextView tvCountType = rootView.findViewById(id);
      if (tvCountType == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Runs only after all ten checks pass; the root cast can still throw ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ActivityPoseSetBinding((LinearLayout) rootView, btnStart, etCountNumber, ivAdd,
          ivDown, rvPic, tablayout, topbar, tvBannerCount, tvCountType, tvTag);
    }
    // The resource name is in package:id/entry form; getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
