/*
 * Binds the item_aisports layout, a ConstraintLayout root holding a RoundedImageView background
 * and two TextViews for a name and a description. inflate builds the views and bind looks up ivBg,
 * tvDesc and tvName in that order. The holder is created only when all three are present;
 * otherwise bind throws, naming the first missing ID.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAisportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemAisportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBg, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAisportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAisportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. Attaching is done by hand so bind gets the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.item_aisports, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAisportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ivBg and tvDesc are found but tvName is not, id ends the block as R.id.tvName, and that
      // name goes into the exception.
      id = R.id.ivBg;
      // The result must be a RoundedImageView; a plain ImageView under this ID causes a
      // ClassCastException, not the missing-view exception.
      RoundedImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemAisportsBinding((ConstraintLayout) rootView, ivBg, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
