/*
 * Binds the edit description layout, whose root is a ConstraintLayout. The bound views are an
 * EditText, a top bar, two text views and a plain background view. inflate builds the tree from
 * that layout resource and passes it to bind. bind looks up the five IDs in order and returns a
 * binding only if all are present. Otherwise it throws, naming the first missing ID.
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

public final class ActivityEditDesrcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * Held as a plain View, so any widget class under R.id.v_bg satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  private ActivityEditDesrcBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edContent, @NonNull TopBar topbar, @NonNull TextView tvMax,
      @NonNull TextView tvNameTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.topbar = topbar;
    this.tvMax = tvMax;
    this.tvNameTitle = tvNameTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDesrcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDesrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added to it
    // manually.
    View root = inflater.inflate(R.layout.activity_edit_desrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDesrcBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.ed_content;
      // The result is cast to EditText, so a different widget class under R.id.ed_content throws
      // ClassCastException instead of reaching the null check.
      EditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Only reached with all five views found; the root must be a ConstraintLayout for this cast.
      return new ActivityEditDesrcBinding((ConstraintLayout) rootView, edContent, topbar, tvMax,
          tvNameTitle, vBg);
    }
    // Example: if v_bg is absent, the four earlier lookups pass, id holds R.id.v_bg, and its
    // resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
