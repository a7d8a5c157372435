/*
 * Holds typed references into the activity_game_rank layout: a plain View, a LinearLayout, a
 * RecyclerView, a TopBar and a TextView under a ConstraintLayout root. inflate creates the tree
 * and delegates to bind. bind resolves the five views by id in a fixed order. It returns a
 * complete holder or throws, naming the first view it did not find.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityGameRankBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's top element must have that type.
   */
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any view type carrying R.id.divider satisfies bind's lookup.
   */
  public final View divider;

  /**
   * Typed as LinearLayout, so the view with id itemScrollTip must be a LinearLayout or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  public final LinearLayout itemScrollTip;

  public final RecyclerView rankList;

  public final TopBar topbar;

  public final TextView tvPlay;

  private ActivityGameRankBinding(ConstraintLayout rootView, View divider,
      LinearLayout itemScrollTip, RecyclerView rankList, TopBar topbar, TextView tvPlay) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemScrollTip = itemScrollTip;
    this.rankList = rankList;
    this.topbar = topbar;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root that bind expects. Attaching is done
    // explicitly afterwards, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRankBinding bind(@NonNull View rootView) {
    int id;
    // Each check saves id first, so the first null result breaks out with that id intact. If
    // divider is absent, for example, the message names R.id.divider and the remaining four
    // lookups are skipped.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemScrollTip;
      LinearLayout itemScrollTip = rootView.findViewById(id);
      if (itemScrollTip == null) {
        break missingId;
      }

      id = R.id.rankList;
      RecyclerView rankList = rootView.findViewById(id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      return new ActivityGameRankBinding((ConstraintLayout) rootView, divider, itemScrollTip,
          rankList, topbar, tvPlay);
    }
    // getResourceName formats the id of the missing view into a readable name for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
