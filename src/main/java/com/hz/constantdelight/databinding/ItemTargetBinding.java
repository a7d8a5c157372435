/*
 * Binds the item_target layout, a FrameLayout root holding one TextView, tvTarget. Creation flows
 * from inflate to bind. bind fails with an exception naming the id when the child is absent, so
 * any returned binding has both references set.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemTargetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTarget;

  private ItemTargetBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller then owns placing the returned
    // root into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true the root is added through
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // findViewById searches the root itself and its descendants, so the match may sit at any
      // depth inside the FrameLayout.
      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      return new ItemTargetBinding((FrameLayout) rootView, tvTarget);
    }
    // Reached only when tv_target is not found. The message uses the resource name so the missing
    // entry can be matched to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
