/*
 * Binds the activity_body layout: a RelativeLayout root containing a BodyCheckView, three
 * ImageViews, a nested RelativeLayout and three TextViews. The inflate overloads build the tree
 * and pass its root to bind. bind resolves all eight ids before calling the private constructor,
 * so callers get either a complete binding or an exception.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridadex.trainai.view.BodyCheckView;
import com.hz.constantdelight.R;

/**
 * Holds the views of activity_body, including a BodyCheckView from com.pridadex.trainai.view. That
 * class must be available both for inflating the layout and for this binding.
 */
public final class ActivityBodyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It has the same class as linCount but is a different view, namely the one
   * bind casts.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BodyCheckView bcvContent;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final ImageView ivBodyImg;

  @NonNull
  public final ImageView ivChange;

  /**
   * A RelativeLayout, despite its prefix, because bind assigns the findViewById result to a
   * RelativeLayout. A view of another class there would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout linCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all eight views are known to be non-null.
   */
  private ActivityBodyBinding(@NonNull RelativeLayout rootView, @NonNull BodyCheckView bcvContent,
      @NonNull ImageView ivBody, @NonNull ImageView ivBodyImg, @NonNull ImageView ivChange,
      @NonNull RelativeLayout linCount, @NonNull TextView tvCount, @NonNull TextView tvFinish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bcvContent = bcvContent;
    this.ivBody = ivBody;
    this.ivBodyImg = ivBodyImg;
    this.ivChange = ivChange;
    this.linCount = linCount;
    this.tvCount = tvCount;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no LayoutParams from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The optional addView below does the attaching, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // This layout's ids are snake_case, such as bcv_content, while the fields are camelCase.
      // Renaming an id in the XML changes which R.id constant this lookup needs.
      id = R.id.bcv_content;
      BodyCheckView bcvContent = rootView.findViewById(id);
      if (bcvContent == null) {
        break missingId;
      }

      id = R.id.iv_body;
      ImageView ivBody = rootView.findViewById(id);
      if (ivBody == null) {
        break missingId;
      }

      id = R.id.iv_body_img;
      ImageView ivBodyImg = rootView.findViewById(id);
      if (ivBodyImg == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.lin_count;
      RelativeLayout linCount = rootView.findViewById(id);
      if (linCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout; otherwise it throws
      // ClassCastException even after every lookup succeeded.
      return new ActivityBodyBinding((RelativeLayout) rootView, bcvContent, ivBody, ivBodyImg,
          ivChange, linCount, tvCount, tvFinish, tvTitle);
    }
    // Gets the resource name of the failing id, ending in id/bcv_content for example, and reports
    // it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
