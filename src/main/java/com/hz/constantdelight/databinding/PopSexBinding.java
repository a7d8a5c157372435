/*
 * Binds pop_sex: a close image, a commit text and a WheelView from the contrarywind library inside
 * a RelativeLayout root. inflate builds the tree and calls bind, which resolves the three children
 * by id in field order. bind throws NullPointerException with the resource name of the first one
 * absent, otherwise it constructs the binding with final fields.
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

import com.contrarywind.view.WheelView;
import com.hz.constantdelight.R;

public final class PopSexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCommit;

  /**
   * Wheel picker widget from com.contrarywind.view; the lookup assigns it directly to that type,
   * so the view with this id must be a WheelView.
   */
  @NonNull
  public final WheelView wvContent;

  private PopSexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCommit, @NonNull WheelView wvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCommit = tvCommit;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params without attaching
    // it. The manual addView requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_close, tv_commit, wv_content. id tracks the current one so the code after the
    // block can name the first that is missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WheelView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a RelativeLayout for the cast
      // to succeed.
      return new PopSexBinding((RelativeLayout) rootView, ivClose, tvCommit, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
