/*
 * Binds the dialog_sport_tip layout, a ConstraintLayout root holding itemTitle (a LinearLayout),
 * scrollView and the TextViews tvConfirm and tvContent. inflate passes the inflated root to bind,
 * which resolves the four children in order and stores them in final fields. getRoot returns the
 * root that was passed to bind.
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

public final class DialogSportTipBinding implements ViewBinding {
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

  private DialogSportTipBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogSportTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false gives the inflater layout params without attaching the
    // view, so the view returned is the layout root that bind expects. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_sport_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportTipBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById so that, after any break, it identifies the
    // missing view. For example, a layout lacking tvConfirm exits at the third lookup and never
    // searches for tvContent.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogSportTipBinding((ConstraintLayout) rootView, itemTitle, scrollView,
          tvConfirm, tvContent);
    }
    // The message is built from the resource name of id, so it names the exact ID the layout
    // failed to provide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
