/*
 * Wraps the activity_project_loading layout in a holder of four views under a LinearLayout root:
 * an image, a CornerProgressBar and two text views. inflate turns the layout resource into views
 * and calls bind. bind checks each required ID in turn and builds the holder through the private
 * constructor, and getRoot returns the root the views were found under. Field names are the
 * snake_case IDs in camel case, so iv_people becomes ivPeople.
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
import com.hz.constantdelight.widget.CornerProgressBar;

public final class ActivityProjectLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPeople;

  @NonNull
  public final CornerProgressBar progressPercent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityProjectLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPeople, @NonNull CornerProgressBar progressPercent,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPeople = ivPeople;
    this.progressPercent = progressPercent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the value returned is the layout root rather than
    // the parent, which bind needs. A true attachToParent then adds the root to parent.
    View root = inflater.inflate(R.layout.activity_project_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id still holding the ID being searched.
    missingId: {
      id = R.id.iv_people;
      ImageView ivPeople = (ImageView) rootView.findViewById(id);
      if (ivPeople == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      CornerProgressBar progressPercent = (CornerProgressBar) rootView.findViewById(id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityProjectLoadingBinding((LinearLayout) rootView, ivPeople, progressPercent,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
