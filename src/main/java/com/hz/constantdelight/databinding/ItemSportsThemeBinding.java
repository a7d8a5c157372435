/*
 * Gives typed access to item_sports_theme: a ConstraintLayout root with an ImageView under
 * iv_content and TextViews under tv_desrc and tv_title. inflate and bind follow one path: inflate
 * produces the view tree and bind looks up the three IDs in that order before constructing the
 * binding.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemSportsThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvDesrc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private ItemSportsThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvDesrc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvDesrc = tvDesrc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; attachToParent true requires it to be non-null because
    // addView below uses it.
    View root = inflater.inflate(R.layout.item_sports_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search lets a break report the view that failed, e.g. tv_desrc when
      // only iv_content exists.
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_desrc;
      TextView tvDesrc = rootView.findViewById(id);
      if (tvDesrc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ItemSportsThemeBinding((ConstraintLayout) rootView, ivContent, tvDesrc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
