/*
 * Binds the dialog_comment_operate layout, a LinearLayout root with cancel, complaint and feedback
 * TextViews. inflate produces the tree and passes it to bind. bind checks each child id in turn
 * and wraps the views in one holder whose public fields callers use. If a child is missing from
 * the layout, bind throws instead of returning.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class DialogCommentOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvFeedback;

  private DialogCommentOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvComplaint, @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvComplaint = tvComplaint;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the layout params match it; the view is added to it below,
    // and only on request.
    View root = inflater.inflate(R.layout.dialog_comment_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentOperateBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // If tvComplaint is absent, the block exits after the second lookup and the message carries
    // the resource name of R.id.tvComplaint; tvFeedback is then never looked up.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvComplaint;
      TextView tvComplaint = rootView.findViewById(id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      return new DialogCommentOperateBinding((LinearLayout) rootView, tvCancel, tvComplaint,
          tvFeedback);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
