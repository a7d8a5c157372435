/*
 * Binds the activity_coach layout: a LinearLayout root with two ImageViews, a nested LinearLayout,
 * a TopBar and a TextView. The inflate overloads inflate and delegate to bind. bind requires all
 * five ids and otherwise throws for the first one missing.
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
import com.hz.constantdelight.widget.TopBar;

public final class ActivityCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Also a LinearLayout, but a child found by id, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so an instance only comes from bind with all five views present.
   */
  private ActivityCoachBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llQrcode, @NonNull TopBar topbar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivQrcode = ivQrcode;
    this.llQrcode = llQrcode;
    this.topbar = topbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the view comes back detached without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and leaves attaching to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = rootView.findViewById(id);
      if (llQrcode == null) {
        break missingId;
      }

      // Here topbar is checked fourth, after the image and QR-code views. If both ll_qrcode and
      // topbar are absent, the error names ll_qrcode.
      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a root of another class throws ClassCastException
      // here.
      return new ActivityCoachBinding((LinearLayout) rootView, ivHead, ivQrcode, llQrcode, topbar,
          tvName);
    }
    // The id kept from the failed step becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
