/*
 * Binds item_ble_count, a LinearLayout root with two TextViews, tvCount and tvName. inflate
 * creates the views and passes the root to bind. bind looks up tvCount and then tvName, and
 * returns a holder only if both exist; otherwise it throws, naming the first missing ID.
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

public final class ItemBleCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemBleCountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done separately so bind always works on
    // the LinearLayout root.
    View root = inflater.inflate(R.layout.item_ble_count, parent, false);
    // Callers passing true must give a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvCount is missing, id stays at R.id.tvCount, tvName is never searched, and the
      // exception names tvCount.
      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBleCountBinding((LinearLayout) rootView, tvCount, tvName);
    }
    // getResourceName turns the failed numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
