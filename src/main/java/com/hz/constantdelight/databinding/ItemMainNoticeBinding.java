/*
 * Turns the item_main_notice layout into a holder for its one MarqueeView under a FrameLayout
 * root. Inflating passes the root to bind, which finds tv_notice by id and either wraps it or
 * throws naming the missing id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.sunfusheng.marqueeview.MarqueeView;

public final class ItemMainNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MarqueeView tvNotice;

  private ItemMainNoticeBinding(@NonNull FrameLayout rootView, @NonNull MarqueeView tvNotice) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning the findViewById result to MarqueeView casts it, so a tv_notice view of another
      // type fails here with ClassCastException.
      MarqueeView tvNotice = rootView.findViewById(R.id.tv_notice);
      if (tvNotice == null) {
        id = R.id.tv_notice;
        break missingId;
      }

      return new ItemMainNoticeBinding((FrameLayout) rootView, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // holder with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
