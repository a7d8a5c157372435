/*
 * Binds the dialog_publish_success layout, whose ConstraintLayout root holds an ImageView ivBg and
 * a TextView tvConfirm. inflate creates the view tree and passes its root to bind, which looks up
 * ivBg and then tvConfirm and stores them with the root in final fields. getRoot returns that same
 * root for the caller to attach or show.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class DialogPublishSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvConfirm;

  private DialogPublishSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_publish_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and the break stops them at the first miss. id is reassigned before
    // each lookup, so the code after the block knows which view failed.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogPublishSuccessBinding((ConstraintLayout) rootView, ivBg, tvConfirm);
    }
    // getResourceName turns the numeric ID into its resource name, so the message reads as the
    // layout ID, not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
