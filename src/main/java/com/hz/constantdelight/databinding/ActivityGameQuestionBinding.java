/*
 * Binds the activity_game_question layout, with a LinearLayout root and an ImageView, a
 * RecyclerView, a TopBar and two TextViews. Calls go from inflate, which builds the view tree, to
 * bind, which resolves the five children by id. bind returns a holder only when all five are
 * found. At the first id with no matching view, it throws a NullPointerException naming that id's
 * resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityGameQuestionBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the incoming view to this type when it creates the
   * holder.
   */
  private final LinearLayout rootView;

  public final ImageView ivCover;

  public final RecyclerView rvContent;

  public final TopBar topbar;

  public final TextView tvCommit;

  public final TextView tvGameName;

  private ActivityGameQuestionBinding(LinearLayout rootView, ImageView ivCover,
      RecyclerView rvContent, TopBar topbar, TextView tvCommit, TextView tvGameName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rvContent = rvContent;
    this.topbar = topbar;
    this.tvCommit = tvCommit;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that the returned view is the layout root and not parent.
    // Attaching happens on the next line when requested, and calls addView on parent, which
    // therefore must not be null.
    View root = inflater.inflate(R.layout.activity_game_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and each overwrites id first. So if rvContent is the
    // first absent view, id equals R.id.rvContent when the break jumps past the constructor.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned non-null views, so every field of the
      // holder is set.
      return new ActivityGameQuestionBinding((LinearLayout) rootView, ivCover, rvContent, topbar,
          tvCommit, tvGameName);
    }
    // getResourceName turns the stored id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
