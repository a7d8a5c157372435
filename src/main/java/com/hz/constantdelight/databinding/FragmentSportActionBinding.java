/*
 * Binds fragment_sport_action, a ConstraintLayout holding a RecyclerView, two TextViews and a
 * plain View. inflate produces the tree, and bind resolves all four children by id in the order
 * rv_content, tv_num, tv_title, v_line before building the binding. The first one missing aborts
 * with a NullPointerException naming its resource.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class FragmentSportActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View vLine;

  private FragmentSportActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the inflated root for bind. The parent, when given, is
    // used for layout params and is attached to only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sport_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last: if only v_line is missing, the three earlier lookups succeed and their
      // results are discarded when the exception is thrown.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // None of the lookups above check the root's type. A root that is not a ConstraintLayout
      // throws ClassCastException here even when every child was found.
      return new FragmentSportActionBinding((ConstraintLayout) rootView, rvContent, tvNum, tvTitle,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
