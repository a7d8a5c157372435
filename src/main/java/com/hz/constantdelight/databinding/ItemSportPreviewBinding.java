/*
 * Wraps the item_sport_preview layout, a ConstraintLayout root holding two ImageViews and four
 * TextViews, in an object with one final field per view. Instances come only from bind, reached
 * directly or through either inflate overload, and bind returns one only after all six IDs
 * resolve.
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

public final class ItemSportPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvCountType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Callers cannot construct this with partial views; bind passes only references it has checked
   * for null.
   */
  private ItemSportPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull TextView tvBg, @NonNull TextView tvCountType,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvBg = tvBg;
    this.tvCountType = tvCountType;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container, while
    // addView below does the single attach. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_sport_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvBg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvCountType;
      TextView tvCountType = rootView.findViewById(id);
      if (tvCountType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Binding a view whose root is not a ConstraintLayout throws ClassCastException at this
      // cast.
      return new ItemSportPreviewBinding((ConstraintLayout) rootView, ivDelete, ivEdit, tvBg,
          tvCountType, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
