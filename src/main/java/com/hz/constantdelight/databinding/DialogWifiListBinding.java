/*
 * Wraps the dialog_wifi_list layout, exposing its LinearLayout root and the single
 * MaxHeightRecyclerView child wifiList. Both inflate overloads delegate to bind, which fails fast
 * with the child's resource name if that child is absent.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.MaxHeightRecyclerView;

public final class DialogWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView wifiList;

  private DialogWifiListBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView wifiList) {
    this.rootView = rootView;
    this.wifiList = wifiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, and attachment
    // happens separately. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiListBinding bind(@NonNull View rootView) {
    // Breaking out of the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.wifiList;
      // findViewById searches the root and its descendants. A null result jumps to the error path
      // with id still set to R.id.wifiList.
      MaxHeightRecyclerView wifiList = rootView.findViewById(id);
      if (wifiList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogWifiListBinding((LinearLayout) rootView, wifiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
