/*
 * Binds the item_hot_sport layout, a LinearLayout root containing a RoundedImageView, a TextView
 * and a CardView, to typed fields. inflate produces the view tree and bind resolves the three
 * children in order, throwing on the first that cannot be found, so the constructor only receives
 * non-null views.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHotSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CardView videoRoot;

  private ItemHotSportBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivImage,
      @NonNull TextView tvName, @NonNull CardView videoRoot) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so on request, which makes a non-null
    // parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      // The cast requires the found view to be a RoundedImageView; a plain ImageView with this ID
      // would throw ClassCastException.
      RoundedImageView ivImage = (RoundedImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      CardView videoRoot = (CardView) rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      return new ItemHotSportBinding((LinearLayout) rootView, ivImage, tvName, videoRoot);
    }
    // Only reachable through a break, with id naming the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
