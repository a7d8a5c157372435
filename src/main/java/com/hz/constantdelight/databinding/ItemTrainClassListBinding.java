/*
 * Binds the item_train_class_list layout to typed references for its LinearLayout root and two
 * text views, tvClassName and tvState. inflate builds the tree and hands its root to bind. bind
 * resolves both children by id and throws on the first one absent, and getRoot returns the root
 * for placement.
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

public final class ItemTrainClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, so both text fields are set once and stay final.
   */
  private ItemTrainClassListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassName,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself, and passing parent still lets
    // the root's layout width and height be applied. addView then attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_train_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainClassListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemTrainClassListBinding((LinearLayout) rootView, tvClassName, tvState);
    }
    // Reached only by a break. For example, if tvClassName is found but tvState is not, id is
    // R.id.tvState and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
