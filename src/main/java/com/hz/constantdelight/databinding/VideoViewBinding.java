/*
 * Wraps the tree inflated from R.layout.video_view in one object whose final fields hold its
 * RelativeLayout root and seventeen required descendant views. Both inflate overloads end in bind.
 * bind looks each id up under the given root in a fixed order and builds the object only once
 * every view is found. The first id that is not found stops the lookups and is reported by
 * resource name in a NullPointerException. The fields never change after construction, so callers
 * read them directly instead of repeating findViewById.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class VideoViewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bufferingContainer;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ImageView helpBack;

  @NonNull
  public final TextView helpCurrent;

  @NonNull
  public final TextView helpDefinition;

  @NonNull
  public final ImageView helpFloatClose;

  @NonNull
  public final ImageView helpFloatGoback;

  @NonNull
  public final ImageView helpFullscreen;

  @NonNull
  public final ProgressBar helpProgress;

  @NonNull
  public final SeekBar helpSeekbar;

  @NonNull
  public final ImageView helpStart;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final TextView helpTotal;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this call.
   */
  private VideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bufferingContainer, @NonNull ImageView cover,
      @NonNull FrameLayout errorContainer, @NonNull ImageView helpBack,
      @NonNull TextView helpCurrent, @NonNull TextView helpDefinition,
      @NonNull ImageView helpFloatClose, @NonNull ImageView helpFloatGoback,
      @NonNull ImageView helpFullscreen, @NonNull ProgressBar helpProgress,
      @NonNull SeekBar helpSeekbar, @NonNull ImageView helpStart, @NonNull TextView helpTitle,
      @NonNull TextView helpTotal, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull FrameLayout loadingContainer) {
    this.rootView = rootView;
    this.bufferingContainer = bufferingContainer;
    this.cover = cover;
    this.errorContainer = errorContainer;
    this.helpBack = helpBack;
    this.helpCurrent = helpCurrent;
    this.helpDefinition = helpDefinition;
    this.helpFloatClose = helpFloatClose;
    this.helpFloatGoback = helpFloatGoback;
    this.helpFullscreen = helpFullscreen;
    this.helpProgress = helpProgress;
    this.helpSeekbar = helpSeekbar;
    this.helpStart = helpStart;
    this.helpTitle = helpTitle;
    this.helpTotal = helpTotal;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no parent and no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // the parent. A non-null parent still lets the inflater build layout params suited to that
    // parent's type.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before searching, so on a break id still holds the id that failed. For
    // example, if only cover is absent, buffering_container is found, the cover search returns
    // null, and id equals R.id.cover when the block is left.
    missingId: {
      id = R.id.buffering_container;
      FrameLayout bufferingContainer = rootView.findViewById(id);
      if (bufferingContainer == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.help_back;
      ImageView helpBack = rootView.findViewById(id);
      if (helpBack == null) {
        break missingId;
      }

      id = R.id.help_current;
      TextView helpCurrent = rootView.findViewById(id);
      if (helpCurrent == null) {
        break missingId;
      }

      id = R.id.help_definition;
      TextView helpDefinition = rootView.findViewById(id);
      if (helpDefinition == null) {
        break missingId;
      }

      id = R.id.help_float_close;
      ImageView helpFloatClose = rootView.findViewById(id);
      if (helpFloatClose == null) {
        break missingId;
      }

      id = R.id.help_float_goback;
      ImageView helpFloatGoback = rootView.findViewById(id);
      if (helpFloatGoback == null) {
        break missingId;
      }

      id = R.id.help_fullscreen;
      ImageView helpFullscreen = rootView.findViewById(id);
      if (helpFullscreen == null) {
        break missingId;
      }

      id = R.id.help_progress;
      ProgressBar helpProgress = rootView.findViewById(id);
      if (helpProgress == null) {
        break missingId;
      }

      id = R.id.help_seekbar;
      SeekBar helpSeekbar = rootView.findViewById(id);
      if (helpSeekbar == null) {
        break missingId;
      }

      id = R.id.help_start;
      ImageView helpStart = rootView.findViewById(id);
      if (helpStart == null) {
        break missingId;
      }

      id = R.id.help_title;
      TextView helpTitle = rootView.findViewById(id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.help_total;
      TextView helpTotal = rootView.findViewById(id);
      if (helpTotal == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the view
      // passed to bind to be a RelativeLayout, otherwise a ClassCastException is thrown.
      return new VideoViewBinding((RelativeLayout) rootView, bufferingContainer, cover,
          errorContainer, helpBack, helpCurrent, helpDefinition, helpFloatClose, helpFloatGoback,
          helpFullscreen, helpProgress, helpSeekbar, helpStart, helpTitle, helpTotal, layoutBottom,
          layoutTop, loadingContainer);
    }
    // getResourceName gives the full name in package:type/entry form, so an absent help_seekbar
    // produces a message ending in :id/help_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
