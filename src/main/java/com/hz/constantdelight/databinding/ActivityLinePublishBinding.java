/*
 * Holds typed references to the line-publish screen's root ConstraintLayout and eight child views,
 * so callers need no repeated lookups. Both inflate overloads build the tree from the
 * activity_line_publish layout and pass it to bind. bind finds every child by ID and then calls
 * the private constructor. bind can also be called alone on a tree that already exists. Each field
 * is final and set once, so a holder always comes from a successful bind.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.NavigatorClipView;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityLinePublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigatorClipView clipView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ConstraintLayout itemNavigation;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvPublish;

  /**
   * Only bind calls this, and only after every lookup returned a view, which is what keeps the
   * NonNull fields non-null.
   */
  private ActivityLinePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigatorClipView clipView, @NonNull EditText editContent,
      @NonNull EditText editTitle, @NonNull ConstraintLayout itemNavigation,
      @NonNull ImageView ivTip, @NonNull RecyclerView picList, @NonNull TopBar topbar,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.clipView = clipView;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.itemNavigation = itemNavigation;
    this.ivTip = ivTip;
    this.picList = picList;
    this.topbar = topbar;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. A given parent still supplies layout params,
    // and inflate then returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_line_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinePublishBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clipView;
      NavigatorClipView clipView = rootView.findViewById(id);
      if (clipView == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editTitle;
      EditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.itemNavigation;
      ConstraintLayout itemNavigation = rootView.findViewById(id);
      if (itemNavigation == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.picList;
      RecyclerView picList = rootView.findViewById(id);
      if (picList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityLinePublishBinding((ConstraintLayout) rootView, clipView, editContent,
          editTitle, itemNavigation, ivTip, picList, topbar, tvPublish);
    }
    // Reached only through a break, so id still holds the last ID tried, which is the first one
    // not found; getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
