/*
 * Binds the main screen's bottom tab bar to a LinearLayout root, an ImageView and six TextViews
 * for tabs and a red dot. It can be inflated alone from activity_main_bottom. ActivityMainBinding
 * also reaches it by calling bind on the view it found under the bottomBar ID. Either way, bind
 * resolves the seven IDs in field order and builds the holder only if all exist.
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
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ActivityMainBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectHome;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvTabCommunity;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMarket;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabSport;

  private ActivityMainBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectHome,
      @NonNull TextView tvRedDot, @NonNull TextView tvTabCommunity, @NonNull TextView tvTabHome,
      @NonNull TextView tvTabMarket, @NonNull TextView tvTabMine, @NonNull TextView tvTabSport) {
    this.rootView = rootView;
    this.ivSelectHome = ivSelectHome;
    this.tvRedDot = tvRedDot;
    this.tvTabCommunity = tvTabCommunity;
    this.tvTabHome = tvTabHome;
    this.tvTabMarket = tvTabMarket;
    this.tvTabMine = tvTabMine;
    this.tvTabSport = tvTabSport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the bar's own root, which bind casts, whatever the
    // attachToParent flag says.
    View root = inflater.inflate(R.layout.activity_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivSelectHome;
      ImageView ivSelectHome = rootView.findViewById(id);
      if (ivSelectHome == null) {
        break missingId;
      }

      id = R.id.tvRedDot;
      TextView tvRedDot = rootView.findViewById(id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tvTabCommunity;
      TextView tvTabCommunity = rootView.findViewById(id);
      if (tvTabCommunity == null) {
        break missingId;
      }

      id = R.id.tvTabHome;
      TextView tvTabHome = rootView.findViewById(id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tvTabMarket;
      TextView tvTabMarket = rootView.findViewById(id);
      if (tvTabMarket == null) {
        break missingId;
      }

      id = R.id.tvTabMine;
      TextView tvTabMine = rootView.findViewById(id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.tvTabSport;
      TextView tvTabSport = rootView.findViewById(id);
      if (tvTabSport == null) {
        break missingId;
      }

      // When reached from ActivityMainBinding, rootView is the included bottom-bar view, so that
      // view must be a LinearLayout or this cast throws.
      return new ActivityMainBottomBinding((LinearLayout) rootView, ivSelectHome, tvRedDot,
          tvTabCommunity, tvTabHome, tvTabMarket, tvTabMine, tvTabSport);
    }
    // The resource name is resolved only on failure, so a successful bind performs just the seven
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
