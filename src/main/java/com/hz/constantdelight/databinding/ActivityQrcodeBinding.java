/*
 * Holds typed references to the views of the activity_qrcode layout: two images, three
 * LinearLayout rows, a TopBar and two text views under a LinearLayout root. Both inflate overloads
 * end in bind, which finds the eight child views by ID one after another and hands them to the
 * private constructor. The holder is never built with a view missing. When a lookup fails, bind
 * converts the stored ID to its resource name and throws a NullPointerException carrying it.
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

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  private ActivityQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llQrcode, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llScan, @NonNull TopBar topbar, @NonNull TextView tvId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivQrcode = ivQrcode;
    this.llQrcode = llQrcode;
    this.llSave = llSave;
    this.llScan = llScan;
    this.topbar = topbar;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    // Adding after inflation, instead of letting the inflater attach, keeps root pointing at the
    // layout's own top view, which bind casts to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, a missing tv_name is found only after the first seven succeed, and id
    // then holds R.id.tv_name for the message below.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = (ImageView) rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = (LinearLayout) rootView.findViewById(id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = (LinearLayout) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = (LinearLayout) rootView.findViewById(id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityQrcodeBinding((LinearLayout) rootView, ivHead, ivQrcode, llQrcode, llSave,
          llScan, topbar, tvId, tvName);
    }
    // Runs only after a break. getResourceName maps the int ID to its package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
