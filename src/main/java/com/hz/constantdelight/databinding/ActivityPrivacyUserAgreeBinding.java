/*
 * Gives typed access to the activity_privacy_user_agree layout: a LinearLayout root holding the
 * itemPrivacy and itemUserAgree rows and a TopBar. The two inflate overloads build the view tree
 * and end in bind. bind can also be used alone on a tree that is already inflated. Either way, the
 * holder exists only once all three views are found.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityPrivacyUserAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemPrivacy;

  @NonNull
  public final LinearLayout itemUserAgree;

  @NonNull
  public final TopBar topbar;

  private ActivityPrivacyUserAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemPrivacy, @NonNull LinearLayout itemUserAgree,
      @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.itemPrivacy = itemPrivacy;
    this.itemUserAgree = itemUserAgree;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no parent-based layout params are made
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_user_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyUserAgreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order itemPrivacy, itemUserAgree, topbar. If both itemPrivacy and topbar
    // were absent, only itemPrivacy would be reported, since the first break ends the block.
    missingId: {
      id = R.id.itemPrivacy;
      LinearLayout itemPrivacy = (LinearLayout) rootView.findViewById(id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.itemUserAgree;
      LinearLayout itemUserAgree = (LinearLayout) rootView.findViewById(id);
      if (itemUserAgree == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityPrivacyUserAgreeBinding((LinearLayout) rootView, itemPrivacy, itemUserAgree,
          topbar);
    }
    // The exception text ends with the full resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
