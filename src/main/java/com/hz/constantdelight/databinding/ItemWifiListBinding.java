/*
 * Binds the item_wifi_list layout to typed references for its LinearLayout root, three ImageViews
 * and one TextView. inflate builds the tree and passes its root to bind. bind resolves all four
 * children by id and either returns a filled instance or throws, and getRoot hands back the root
 * for placement.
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
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This layout uses camelCase ids, so the field names and R.id names match, such as R.id.ivCheck.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivWifiLevel;

  @NonNull
  public final TextView tvWifiName;

  private ItemWifiListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivLock, @NonNull ImageView ivWifiLevel,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivLock = ivLock;
    this.ivWifiLevel = ivWifiLevel;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by addView below so
    // bind receives the item root, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup searches the root and its descendants. A break skips the remaining lookups and
    // falls through to the error path with id set.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivWifiLevel;
      ImageView ivWifiLevel = rootView.findViewById(id);
      if (ivWifiLevel == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new ItemWifiListBinding((LinearLayout) rootView, ivCheck, ivLock, ivWifiLevel,
          tvWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
