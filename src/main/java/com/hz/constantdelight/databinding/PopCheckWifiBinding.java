/*
 * Binds the pop_check_wifi layout: a RelativeLayout root holding a select image, title,
 * description, cancel and commit texts, and a plain line view. inflate creates the tree from the
 * layout resource, adds it to the parent if asked, and delegates to bind. bind resolves all six
 * children by id and builds the binding, whose fields are final and set once. If any child is
 * absent, bind throws NullPointerException with the resource name of the first missing id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class PopCheckWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDesrc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so its lookup only needs the id to exist, not a particular widget
   * class.
   */
  @NonNull
  public final View vLine;

  private PopCheckWifiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvDesrc,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvDesrc = tvDesrc;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCheckWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCheckWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. With
    // attachToParent true, parent.addView needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_check_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCheckWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before looking it up, so a break leaves id on the view that was not
    // found. For example, if tv_desrc is missing, id equals R.id.tv_desrc and the message names
    // that resource.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_desrc;
      TextView tvDesrc = rootView.findViewById(id);
      if (tvDesrc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast requires the layout root to be a RelativeLayout.
      return new PopCheckWifiBinding((RelativeLayout) rootView, ivSelect, tvCancel, tvCommit,
          tvDesrc, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
