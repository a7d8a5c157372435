/*
 * Binds the seven required child views of the activity_screen_push layout to final fields, using a
 * LinearLayout as the root. Inflation and binding are split: inflate creates the tree with the
 * inflater's attach flag off, optionally adds it to a parent, then delegates to bind. bind
 * resolves each id under the root and constructs the object only if none is missing, otherwise it
 * throws with the missing id's name.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

/**
 * Instances can only come from bind, because the constructor is private. Every field is final and
 * non-null once constructed.
 */
public final class ActivityScreenPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeivces;

  @NonNull
  public final LinearLayout llScreenPushed;

  /**
   * Only the RecyclerView itself is stored. Adapters and layout managers are not set here and are
   * left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvDeivceList;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvChangeDeivce;

  @NonNull
  public final TextView tvDeivceName;

  @NonNull
  public final TextView tvUnpush;

  private ActivityScreenPushBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeivces, @NonNull LinearLayout llScreenPushed,
      @NonNull RecyclerView rvDeivceList, @NonNull TopBar topbar,
      @NonNull TextView tvChangeDeivce, @NonNull TextView tvDeivceName,
      @NonNull TextView tvUnpush) {
    this.rootView = rootView;
    this.llDeivces = llDeivces;
    this.llScreenPushed = llScreenPushed;
    this.rvDeivceList = rvDeivceList;
    this.topbar = topbar;
    this.tvChangeDeivce = tvChangeDeivce;
    this.tvDeivceName = tvDeivceName;
    this.tvUnpush = tvUnpush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout params. Attaching happens through addView
   * afterwards, which requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityScreenPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a LinearLayout at the top that contains all seven ids at any depth.
   * Lookups stop at the first null, so the reported id is the earliest missing one in field order.
   */
  @NonNull
  public static ActivityScreenPushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_deivces;
      LinearLayout llDeivces = rootView.findViewById(id);
      if (llDeivces == null) {
        break missingId;
      }

      id = R.id.ll_screen_pushed;
      LinearLayout llScreenPushed = rootView.findViewById(id);
      if (llScreenPushed == null) {
        break missingId;
      }

      // Because the lookup result is assigned to RecyclerView, a view with this id but of another
      // class raises ClassCastException rather than reaching the break.
      id = R.id.rv_deivce_list;
      RecyclerView rvDeivceList = rootView.findViewById(id);
      if (rvDeivceList == null) {
        break missingId;
      }

      // R.id.topbar is the same constant ActivityRestBinding uses. The search is confined to this
      // root, so the shared name cannot pick up a view from another layout's tree.
      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_change_deivce;
      TextView tvChangeDeivce = rootView.findViewById(id);
      if (tvChangeDeivce == null) {
        break missingId;
      }

      id = R.id.tv_deivce_name;
      TextView tvDeivceName = rootView.findViewById(id);
      if (tvDeivceName == null) {
        break missingId;
      }

      id = R.id.tv_unpush;
      TextView tvUnpush = rootView.findViewById(id);
      if (tvUnpush == null) {
        break missingId;
      }

      // The root cast runs last, so a tree whose top view is not a LinearLayout still passes every
      // id check before failing with ClassCastException.
      return new ActivityScreenPushBinding((LinearLayout) rootView, llDeivces, llScreenPushed,
          rvDeivceList, topbar, tvChangeDeivce, tvDeivceName, tvUnpush);
    }
    // Builds the exception message from the resource name of the failed id, for example a name
    // ending in id/tv_unpush when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
