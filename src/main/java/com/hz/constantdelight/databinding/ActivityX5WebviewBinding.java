/*
 * Binds the activity_x5_webview layout, a LinearLayout root with the top bar and a
 * com.tencent.smtt.sdk.WebView. inflate creates the tree and passes it to bind. bind finds both
 * children by id, throws with the first missing id's name, and otherwise builds the binding.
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
import com.hz.constantdelight.widget.TopBar;
import com.tencent.smtt.sdk.WebView;

public final class ActivityX5WebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBar topbar;

  /**
   * This is com.tencent.smtt.sdk.WebView, not android.webkit.WebView. A webview of another class
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final WebView webview;

  private ActivityX5WebviewBinding(@NonNull LinearLayout rootView, @NonNull TopBar topbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are dropped and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. A true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_x5_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5WebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // topbar is checked before webview, so if both are missing the message names topbar.
    missingId: {
      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, and any other type throws ClassCastException.
      return new ActivityX5WebviewBinding((LinearLayout) rootView, topbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
