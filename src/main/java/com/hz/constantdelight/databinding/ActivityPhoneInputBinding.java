/*
 * Binds the phone-input layout, whose root is a LinearLayout, to three typed fields: a TextView
 * under btn_login, an EditText under et_input and the app's TopBar. Both inflate methods end in
 * bind, which requires all three IDs.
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
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TopBar topbar;

  private ActivityPhoneInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull EditText etInput, @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etInput = etInput;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is always off; the add happens next
    // when requested, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInputBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked in the order btn_login, et_input, topbar; if several are missing, only the first
      // in this order is named in the exception.
      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // all three views were found.
      return new ActivityPhoneInputBinding((LinearLayout) rootView, btnLogin, etInput, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
