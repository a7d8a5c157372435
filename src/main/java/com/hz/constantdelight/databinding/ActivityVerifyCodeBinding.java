/*
 * Binds the activity_verify_code layout, whose outer view is a RelativeLayout, to typed fields for
 * its input, button and text views. The inflate overloads create the tree and pass it to bind,
 * which looks up each child by id and stops at the first one missing, reporting its resource name
 * in a NullPointerException. On success it passes every view to the private constructor. The
 * public root field and getRoot() hold the same RelativeLayout, so either can be used to attach or
 * inspect the whole screen.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;
import com.hz.constantdelight.widget.veriftycodeview.VerificationCodeInputView;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfrim;

  @NonNull
  public final VerificationCodeInputView etVerifycode;

  @NonNull
  public final LinearLayout itemCode;

  /**
   * The same object as rootView. bind fills it from the root itself rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvResend;

  private ActivityVerifyCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfrim,
      @NonNull VerificationCodeInputView etVerifycode, @NonNull LinearLayout itemCode,
      @NonNull RelativeLayout root, @NonNull TopBar topbar, @NonNull TextView tvCode,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.btnConfrim = btnConfrim;
    this.etVerifycode = etVerifycode;
    this.itemCode = itemCode;
    this.root = root;
    this.topbar = topbar;
    this.tvCode = tvCode;
    this.tvPhoneNum = tvPhoneNum;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the returned view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams match it. attachToRoot stays false so the returned
    // view is the inflated RelativeLayout, not the parent.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and a null breaks out with id set to that view. For example, if
    // tvCode is absent, id is R.id.tvCode at the break, and tv_phone_num and tv_resend are never
    // checked.
    missingId: {
      id = R.id.btn_confrim;
      TextView btnConfrim = rootView.findViewById(id);
      if (btnConfrim == null) {
        break missingId;
      }

      id = R.id.et_verifycode;
      // findViewById casts to the declared type, so a view with this id that isn't a
      // VerificationCodeInputView throws ClassCastException instead of the missing-view exception.
      VerificationCodeInputView etVerifycode = rootView.findViewById(id);
      if (etVerifycode == null) {
        break missingId;
      }

      id = R.id.itemCode;
      LinearLayout itemCode = rootView.findViewById(id);
      if (itemCode == null) {
        break missingId;
      }

      // No id is recorded for this step. A root that isn't a RelativeLayout therefore throws
      // ClassCastException here rather than going through the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      return new ActivityVerifyCodeBinding((RelativeLayout) rootView, btnConfrim, etVerifycode,
          itemCode, root, topbar, tvCode, tvPhoneNum, tvResend);
    }
    // Uses the id left by the failing lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
