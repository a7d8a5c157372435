/*
 * Binds the customer service QR code layout: inflate builds the tree from that layout resource,
 * and bind fetches four child views by ID. It returns a binding only when all four exist.
 * Otherwise it throws with the resource name of the first missing one. The root must be a
 * LinearLayout, and llQrcode is a further LinearLayout found below it.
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

public final class ActivityCustomerserviceQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final TopBar topbar;

  private ActivityCustomerserviceQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSave, @NonNull ImageView ivQrcode, @NonNull LinearLayout llQrcode,
      @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivQrcode = ivQrcode;
    this.llQrcode = llQrcode;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerserviceQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerserviceQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflation, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_customerservice_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerserviceQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.btn_save;
      // The generic findViewById result is cast to TextView; a view of another class under this ID
      // throws ClassCastException rather than reaching the null check.
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Runs only once all four views are found; a root that is not a LinearLayout fails this
      // cast.
      return new ActivityCustomerserviceQrcodeBinding((LinearLayout) rootView, btnSave, ivQrcode,
          llQrcode, topbar);
    }
    // Example: if iv_qrcode is absent, the btn_save lookup passes, id holds R.id.iv_qrcode, and
    // that resource's name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
