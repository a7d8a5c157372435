/*
 * Binds the address_dialog layout, a LinearLayout root holding a close ImageView, an XTabLayout
 * and a RecyclerView. The inflate overloads create the tree and delegate to bind. bind resolves
 * the three children by id in order and throws with the first missing id's name, so a returned
 * binding always has all three views.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.hz.constantdelight.R;

public final class AddressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The XTabLayout from com.androidkun.xtablayout, so the view with id tablayout must be of that
   * class or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final XTabLayout tablayout;

  /**
   * Typed as a RecyclerView, so the view with id vp_address_pager must be a RecyclerView for bind
   * to succeed.
   */
  @NonNull
  public final RecyclerView vpAddressPager;

  private AddressDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull XTabLayout tablayout, @NonNull RecyclerView vpAddressPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tablayout = tablayout;
    this.vpAddressPager = vpAddressPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are ignored and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching is done separately so the layout root
    // is what gets returned.
    View root = inflater.inflate(R.layout.address_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order iv_close, tablayout, vp_address_pager decides which id a missing view
    // reports, since the first null ends the search.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tablayout;
      XTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vp_address_pager;
      RecyclerView vpAddressPager = rootView.findViewById(id);
      if (vpAddressPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or this cast throws ClassCastException.
      return new AddressDialogBinding((LinearLayout) rootView, ivClose, tablayout, vpAddressPager);
    }
    // id holds the failed lookup's id, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
