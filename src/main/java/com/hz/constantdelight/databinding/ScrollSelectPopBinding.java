/*
 * Binds scroll_select_pop: a single WheelView column with title and commit texts and a close image
 * in a RelativeLayout root. It uses the camelCase ids ivClose, tvCommit and tvTitle, also used by
 * scroll_double_select_pop, plus wvContent for its one wheel. Every creation path ends in bind,
 * which checks all four children and throws NullPointerException naming the first one absent.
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

public final class ScrollSelectPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only wheel in this layout, looked up by R.id.wvContent and assigned directly as a
   * WheelView.
   */
  @NonNull
  public final WheelView wvContent;

  private ScrollSelectPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCommit, @NonNull TextView tvTitle, @NonNull WheelView wvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true the root is added to parent below, so
    // parent cannot be null then.
    View root = inflater.inflate(R.layout.scroll_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollSelectPopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. A break jumps past the constructor with id pointing at the
    // view that was not found.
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

      id = R.id.wvContent;
      WheelView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      return new ScrollSelectPopBinding((RelativeLayout) rootView, ivClose, tvCommit, tvTitle,
          wvContent);
    }
    // The id's resource name is turned into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
