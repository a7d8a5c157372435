/*
 * Gives typed access to the eleven views of the activity_information_center layout, under a
 * LinearLayout root. The two inflate overloads differ only in whether a parent is supplied and the
 * root attached, and both finish in bind. bind checks every id in declaration order: dataList
 * first, tvCountSystem last. It returns a binding only if all are present, otherwise it throws
 * with the first absent id's resource name. Unlike the other layouts here, the ids in this layout
 * are camelCase and match the field names exactly.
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
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityInformationCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView dataList;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final TextView indicator2;

  @NonNull
  public final LinearLayout itemEmptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearMsg;

  @NonNull
  public final ConstraintLayout listRoot;

  @NonNull
  public final TextView tabFriendMsg;

  @NonNull
  public final TextView tabSystemMsg;

  @NonNull
  public final TextView tvCountLine;

  @NonNull
  public final TextView tvCountSystem;

  private ActivityInformationCenterBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView dataList, @NonNull TextView indicator,
      @NonNull TextView indicator2, @NonNull LinearLayout itemEmptyView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearMsg, @NonNull ConstraintLayout listRoot,
      @NonNull TextView tabFriendMsg, @NonNull TextView tabSystemMsg, @NonNull TextView tvCountLine,
      @NonNull TextView tvCountSystem) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.indicator = indicator;
    this.indicator2 = indicator2;
    this.itemEmptyView = itemEmptyView;
    this.ivBack = ivBack;
    this.ivClearMsg = ivClearMsg;
    this.listRoot = listRoot;
    this.tabFriendMsg = tabFriendMsg;
    this.tabSystemMsg = tabSystemMsg;
    this.tvCountLine = tvCountLine;
    this.tvCountSystem = tvCountSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root that need a container's layout params
    // are not applied, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means inflate hands back this layout's root even when a
    // parent is passed. Attaching is then done by addView, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_information_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Eleven lookups share one id variable. A null result breaks to the error path below, carrying
    // the id of the view that failed. With itemEmptyView absent, id is R.id.itemEmptyView, and
    // ivBack through tvCountSystem are skipped. A view with a matching id but an incompatible
    // class fails earlier, at its cast, with ClassCastException.
    missingId: {
      id = R.id.dataList;
      SwipeRecyclerView dataList = (SwipeRecyclerView) rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = (TextView) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator2;
      TextView indicator2 = (TextView) rootView.findViewById(id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.itemEmptyView;
      LinearLayout itemEmptyView = (LinearLayout) rootView.findViewById(id);
      if (itemEmptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearMsg;
      ImageView ivClearMsg = (ImageView) rootView.findViewById(id);
      if (ivClearMsg == null) {
        break missingId;
      }

      id = R.id.listRoot;
      ConstraintLayout listRoot = (ConstraintLayout) rootView.findViewById(id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.tabFriendMsg;
      TextView tabFriendMsg = (TextView) rootView.findViewById(id);
      if (tabFriendMsg == null) {
        break missingId;
      }

      id = R.id.tabSystemMsg;
      TextView tabSystemMsg = (TextView) rootView.findViewById(id);
      if (tabSystemMsg == null) {
        break missingId;
      }

      id = R.id.tvCountLine;
      TextView tvCountLine = (TextView) rootView.findViewById(id);
      if (tvCountLine == null) {
        break missingId;
      }

      id = R.id.tvCountSystem;
      TextView tvCountSystem = (TextView) rootView.findViewById(id);
      if (tvCountSystem == null) {
        break missingId;
      }

      // Runs only after every lookup has returned a view. The root itself must be a LinearLayout,
      // or this cast throws before any binding exists.
      return new ActivityInformationCenterBinding((LinearLayout) rootView, dataList, indicator,
          indicator2, itemEmptyView, ivBack, ivClearMsg, listRoot, tabFriendMsg, tabSystemMsg,
          tvCountLine, tvCountSystem);
    }
    // The message carries the resolved name, not the raw integer, so a failure points at the id in
    // the layout. An id unknown to the resources throws NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
