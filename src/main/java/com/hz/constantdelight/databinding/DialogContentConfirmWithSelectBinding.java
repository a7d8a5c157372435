/*
 * Binds the dialog_content_confirm_with_select layout, a LinearLayout root holding a CheckBox plus
 * cancel, confirm and content TextViews, all looked up by underscore ids. inflate builds the tree,
 * optionally attaches it, and passes it to bind. bind finds the four children in order and
 * constructs the holder, which exposes them as public fields. If any child is missing, bind throws
 * a NullPointerException naming the first missing id and builds nothing.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class DialogContentConfirmWithSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogContentConfirmWithSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentConfirmWithSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentConfirmWithSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attaching is asked for, addView below does it, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_content_confirm_with_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentConfirmWithSelectBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // cb_agree is checked first, so a layout missing both cb_agree and tv_content reports only
    // cb_agree.
    missingId: {
      id = R.id.cb_agree;
      // Assigning to CheckBox casts the found view, so a view of another type under cb_agree
      // throws ClassCastException.
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogContentConfirmWithSelectBinding((LinearLayout) rootView, cbAgree, tvCancel,
          tvConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
