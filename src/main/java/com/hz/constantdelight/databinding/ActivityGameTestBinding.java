/*
 * Binds the activity_game_test layout, whose LinearLayout root holds one required Button. inflate
 * builds the tree and passes its root to bind. bind either returns the holder or throws, naming
 * the missing id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ActivityGameTestBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Held as a Button, so the view with id tvCommit must be a Button or a subclass, or bind throws
   * ClassCastException.
   */
  public final Button tvCommit;

  private ActivityGameTestBinding(LinearLayout rootView, Button tvCommit) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. It is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameTestBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means R.id.tvCommit was not found.
    missingId: {
      id = R.id.tvCommit;
      Button tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      return new ActivityGameTestBinding((LinearLayout) rootView, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
