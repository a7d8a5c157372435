/*
 * Binds the login screen's layout to eleven typed views under a ConstraintLayout root. The views
 * are text buttons, a user-agreement CheckBox with its container, a phone-input EditText, two
 * image buttons and several TextViews. inflate builds the activity_login tree and calls bind. bind
 * checks each ID in field order and fails on the first missing one. The public final fields are
 * then read directly by whoever holds the instance.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final TextView btnVerifycode;

  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final ImageView ivOneKeyLogin;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvModeChange;

  @NonNull
  public final TextView tvStroll;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters follow the same order as bind's lookups and the field declarations; only bind calls
   * this.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSwitch,
      @NonNull TextView btnVerifycode, @NonNull CheckBox cbUserAgreement,
      @NonNull EditText etPhoneInput, @NonNull ImageView ivOneKeyLogin,
      @NonNull ImageView ivWechatLogin, @NonNull LinearLayout llUserAgreement,
      @NonNull TextView tvAgreement, @NonNull TextView tvModeChange, @NonNull TextView tvStroll,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.btnVerifycode = btnVerifycode;
    this.cbUserAgreement = cbUserAgreement;
    this.etPhoneInput = etPhoneInput;
    this.ivOneKeyLogin = ivOneKeyLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.llUserAgreement = llUserAgreement;
    this.tvAgreement = tvAgreement;
    this.tvModeChange = tvModeChange;
    this.tvStroll = tvStroll;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root has no container layout params and is not
   * attached to anything yet.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // The tree is added only after inflation so that bind still receives the layout root. For this
    // reason, a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_switch;
      TextView btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_verifycode;
      TextView btnVerifycode = rootView.findViewById(id);
      if (btnVerifycode == null) {
        break missingId;
      }

      id = R.id.cb_user_agreement;
      CheckBox cbUserAgreement = rootView.findViewById(id);
      if (cbUserAgreement == null) {
        break missingId;
      }

      id = R.id.et_phone_input;
      EditText etPhoneInput = rootView.findViewById(id);
      if (etPhoneInput == null) {
        break missingId;
      }

      // The IDs mix naming styles, such as ivOneKeyLogin and tvModeChange beside iv_wechat_login.
      // Each lookup must match the layout's ID exactly as written, or bind reports it missing.
      id = R.id.ivOneKeyLogin;
      ImageView ivOneKeyLogin = rootView.findViewById(id);
      if (ivOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = rootView.findViewById(id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvModeChange;
      TextView tvModeChange = rootView.findViewById(id);
      if (tvModeChange == null) {
        break missingId;
      }

      id = R.id.tv_stroll;
      TextView tvStroll = rootView.findViewById(id);
      if (tvStroll == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Argument order must match the constructor, where
      // five TextView parameters sit side by side and a swap would still compile.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnSwitch, btnVerifycode,
          cbUserAgreement, etPhoneInput, ivOneKeyLogin, ivWechatLogin, llUserAgreement, tvAgreement,
          tvModeChange, tvStroll, tvTips);
    }
    // Example: if every view up to tv_agreement exists but tvModeChange does not, id still holds
    // tvModeChange's ID, and the message ends with its resolved package:id/tvModeChange name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
