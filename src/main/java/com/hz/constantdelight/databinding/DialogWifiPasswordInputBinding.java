/*
 * Wraps the dialog_wifi_password_input layout, which has a LinearLayout root holding an EditText,
 * an ImageView and two TextViews. inflate creates the tree and passes it to bind. bind looks up
 * the four children in declaration order and throws on the first one that is missing. bind also
 * works on a tree inflated elsewhere from the same layout.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class DialogWifiPasswordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only bind calls this, after all four lookups succeed, so every public field is non-null.
   */
  private DialogWifiPasswordInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editPassword, @NonNull ImageView ivShowPassword,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.ivShowPassword = ivShowPassword;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wifi_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiPasswordInputBinding bind(@NonNull View rootView) {
    // Breaking out of the block keeps the id of the first missing view for the error message.
    int id;
    // If ivShowPassword is present but tvCancel is absent, the break leaves id as R.id.tvCancel.
    // tvConfirm is never looked up, and the exception names tvCancel's resource.
    missingId: {
      id = R.id.editPassword;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = rootView.findViewById(id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogWifiPasswordInputBinding((LinearLayout) rootView, editPassword,
          ivShowPassword, tvCancel, tvConfirm);
    }
    // getResourceName yields a package:type/name string rather than the bare integer, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
