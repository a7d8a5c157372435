/*
 * Binds the item_timeline_msg layout, a ConstraintLayout root, to two ImageViews and four
 * TextViews. inflate creates the view and hands it to bind, which resolves every id in turn. bind
 * either builds the immutable holder or throws naming the first missing id, so a returned binding
 * always has all six views.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

/**
 * Each public field is final and set once in the constructor, so re-binding a recycled view means
 * calling bind again for a new instance.
 */
public final class ItemTimelineMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvTime;

  private ItemTimelineMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivImage, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvRedDot, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvRedDot = tvRedDot;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, addView does, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_timeline_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineMsgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // All ids here are camelCase. Each constant must match the layout's android:id, or the lookup
    // returns null and ends the block.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRedDot;
      TextView tvRedDot = rootView.findViewById(id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // At this point all six lookups returned non-null views. Only the root cast to
      // ConstraintLayout can still fail, with ClassCastException.
      return new ItemTimelineMsgBinding((ConstraintLayout) rootView, ivAvatar, ivImage, tvMessage,
          tvName, tvRedDot, tvTime);
    }
    // id is the constant from the lookup that broke out. For example, a missing tvRedDot is
    // reported while tvTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
