/*
 * Wraps the item_system_msg layout, whose root is a LinearLayout, and exposes four TextViews from
 * it as non-null fields. The inflate overloads inflate that layout and pass the new root to bind;
 * callers that already hold an inflated view call bind directly. bind looks up each child by id
 * and builds an instance only when all four are found, so a binding never holds a missing field.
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

public final class ItemSystemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemSystemMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDetail,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvTime) {
    // The constructor is private, so the only way to get an instance is through bind, which has
    // already checked every argument for null.
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // root's XML layout attributes get no params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params here.
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMsgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of any other type throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemSystemMsgBinding((LinearLayout) rootView, tvDetail, tvMessage, tvName, tvTime);
    }
    // id still holds the id of the first lookup that failed, because the assignments after the
    // break are skipped. For example, if tvDetail is found but tvMessage is not, id is
    // R.id.tvMessage and getResourceName gives its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
