/*
 * Wraps the activity_edit_name layout in a typed holder. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up the five child views by id and returns them with the
 * root, or throws at the first id it cannot find, so callers never receive a partly filled holder.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityEditNameBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a root of any other type fails with
   * ClassCastException before a holder exists.
   */
  private final ConstraintLayout rootView;

  public final EditText edName;

  public final TopBar topbar;

  public final TextView tvNameTitle;

  public final TextView tvTextNum;

  public final View vBg;

  private ActivityEditNameBinding(ConstraintLayout rootView, EditText edName, TopBar topbar,
      TextView tvNameTitle, TextView tvTextNum, View vBg) {
    this.rootView = rootView;
    this.edName = edName;
    this.topbar = topbar;
    this.tvNameTitle = tvNameTitle;
    this.tvTextNum = tvTextNum;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, which bind needs. A given parent still supplies layout params. Attaching is then
    // done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the absent view. If
    // topbar is missing, for example, id stays R.id.topbar and the thrown message names that
    // resource.
    missingId: {
      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new ActivityEditNameBinding((ConstraintLayout) rootView, edName, topbar, tvNameTitle,
          tvTextNum, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
