/*
 * Binds R.layout.view_other_login to its LinearLayout root and two required LinearLayout children.
 * Inflation runs first, then optional attachment, then bind. bind finds both ids under the root in
 * order and throws a NullPointerException naming the first one it does not find.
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

public final class ViewOtherLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemPhone;

  @NonNull
  public final LinearLayout itemWechat;

  private ViewOtherLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemPhone,
      @NonNull LinearLayout itemWechat) {
    this.rootView = rootView;
    this.itemPhone = itemPhone;
    this.itemWechat = itemWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always receives the layout's root. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // itemPhone is checked first, so if both ids are missing the message names itemPhone.
      id = R.id.itemPhone;
      LinearLayout itemPhone = rootView.findViewById(id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.itemWechat;
      LinearLayout itemWechat = rootView.findViewById(id);
      if (itemWechat == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout, otherwise the cast fails.
      return new ViewOtherLoginBinding((LinearLayout) rootView, itemPhone, itemWechat);
    }
    // id still holds whichever lookup failed, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
