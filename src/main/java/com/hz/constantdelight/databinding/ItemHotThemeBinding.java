/*
 * Exposes the children of the item_hot_theme layout, a LinearLayout holding an ImageView, two
 * TextViews and a CardView, as final fields. Both inflate overloads end in bind, which looks up
 * ivBg, tvSubTitle, tvTile and videoRoot in that order and throws a NullPointerException naming
 * the first one not found.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemHotThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTile;

  @NonNull
  public final CardView videoRoot;

  private ItemHotThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTile, @NonNull CardView videoRoot) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvSubTitle = tvSubTitle;
    this.tvTile = tvTile;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only informs layout parameters; attachment, when asked
    // for, is done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching; e.g. if tvTile is absent the break skips
    // the videoRoot lookup and the message names tvTile.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTile;
      TextView tvTile = (TextView) rootView.findViewById(id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      // findViewById searches the root and its descendants, and the result must be a CardView or
      // the cast throws.
      CardView videoRoot = (CardView) rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      return new ItemHotThemeBinding((LinearLayout) rootView, ivBg, tvSubTitle, tvTile, videoRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
