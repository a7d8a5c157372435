/*
 * Binds the scroll_double_select_pop layout: two WheelView columns, title and commit texts, and a
 * close image in a RelativeLayout root. Its ids are written in camelCase (ivClose, tvCommit,
 * wvContent1) and are separate ids from underscore names such as iv_close used by other layouts.
 * inflate builds the tree and calls bind, which checks all five children before constructing. A
 * missing child raises NullPointerException naming its resource.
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

public final class ScrollDoubleSelectPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  /**
   * First wheel column, bound to R.id.wvContent1; the second column uses R.id.wvContent2, and both
   * are required.
   */
  @NonNull
  public final WheelView wvContent1;

  @NonNull
  public final WheelView wvContent2;

  private ScrollDoubleSelectPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCommit, @NonNull TextView tvTitle, @NonNull WheelView wvContent1,
      @NonNull WheelView wvContent2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.wvContent1 = wvContent1;
    this.wvContent2 = wvContent2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDoubleSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDoubleSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; attaching is a separate step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_double_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDoubleSelectPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivClose, tvCommit, tvTitle, wvContent1, wvContent2. id is set before each
    // lookup so the exception names the first one not found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvContent1;
      WheelView wvContent1 = rootView.findViewById(id);
      if (wvContent1 == null) {
        break missingId;
      }

      id = R.id.wvContent2;
      WheelView wvContent2 = rootView.findViewById(id);
      if (wvContent2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; otherwise ClassCastException is
      // thrown here.
      return new ScrollDoubleSelectPopBinding((RelativeLayout) rootView, ivClose, tvCommit, tvTitle,
          wvContent1, wvContent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
