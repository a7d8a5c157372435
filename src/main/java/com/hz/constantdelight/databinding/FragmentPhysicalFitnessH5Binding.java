/*
 * Gives typed access to the one WebView of the fitness web page layout. inflate builds the view
 * tree, and bind finds R.id.webView inside it and wraps both, throwing if the view is missing.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

/**
 * Binding for fragment_physical_fitness_h5: one web view.
 */
public final class FragmentPhysicalFitnessH5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound unconfigured: loading a page and any WebView settings are left to the screen that owns
   * the binding.
   */
  @NonNull
  public final WebView webView;

  private FragmentPhysicalFitnessH5Binding(@NonNull FrameLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhysicalFitnessH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhysicalFitnessH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view only when asked, so bind always gets the layout
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_physical_fitness_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhysicalFitnessH5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentPhysicalFitnessH5Binding((FrameLayout) rootView, webView);
    }
    // Reached only when the WebView lookup broke out; the message names the missing view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
