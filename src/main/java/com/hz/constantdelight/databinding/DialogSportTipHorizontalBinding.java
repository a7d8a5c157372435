/*
 * Binds the dialog_sport_tip_horizontal layout: itemTitle, scrollView, tvConfirm and tvContent
 * under a ConstraintLayout root. These are the same child IDs and types that DialogSportTipBinding
 * uses, and only the inflated layout differs, so code written against one binding's fields works
 * unchanged on the other. The inflate overloads and bind follow the same order as in that class.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class DialogSportTipHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogSportTipHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemTitle, @NonNull ScrollView scrollView,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.scrollView = scrollView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSportTipHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportTipHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; false keeps the returned view as the layout
    // root. Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sport_tip_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportTipHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup, and id then carries that view's ID
    // to the error path. If itemTitle is missing, none of the later three views is searched.
    missingId: {
      id = R.id.itemTitle;
      LinearLayout itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new DialogSportTipHorizontalBinding((ConstraintLayout) rootView, itemTitle, scrollView,
          tvConfirm, tvContent);
    }
    // getResourceName converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
