/*
 * Binds the item_report_advice layout, a LinearLayout root with two text views, tvAdvice and
 * tvDot. The inflate overloads build the tree and call bind, which resolves tvAdvice and then
 * tvDot and passes them to the private constructor. getRoot returns the root for adding to a
 * container.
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

public final class ItemReportAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvDot;

  private ItemReportAdviceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdvice,
      @NonNull TextView tvDot) {
    this.rootView = rootView;
    this.tvAdvice = tvAdvice;
    this.tvDot = tvDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown after the view is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemReportAdviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvAdvice;
      TextView tvAdvice = (TextView) rootView.findViewById(id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = (TextView) rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      return new ItemReportAdviceBinding((LinearLayout) rootView, tvAdvice, tvDot);
    }
    // id holds whichever lookup failed, tvAdvice or tvDot, since it is reassigned before each
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
