/*
 * Binds the item_lesson_project layout: a LinearLayout root holding another LinearLayout, a
 * RoundedImageView from the roundedimageview library, a CardView and four TextViews. Whether the
 * caller starts from inflate or from an existing view, bind runs seven findViewById lookups in a
 * fixed order. Only a full set reaches the constructor, so no field is ever null. The ids use
 * camelCase names such as R.id.tvName, and each must exist somewhere under the root, because
 * findViewById searches the whole subtree.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLessonProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemData;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final TextView tvDailyFrequency;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final CardView videoRoot;

  private ItemLessonProjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemData, @NonNull RoundedImageView ivPic,
      @NonNull TextView tvDailyFrequency, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTotalTime, @NonNull CardView videoRoot) {
    this.rootView = rootView;
    this.itemData = itemData;
    this.ivPic = ivPic;
    this.tvDailyFrequency = tvDailyFrequency;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTotalTime = tvTotalTime;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, any layout_width or layout_height set on the layout root has no container
    // to build params from. Callers that place the view in a container later get more faithful
    // sizing from the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView below. Attach-mode
    // inflation would return the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_lesson_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run itemData, ivPic, tvDailyFrequency, tvDesc, tvName, tvTotalTime, videoRoot. If
    // both tvDesc and tvName were absent, the error would name only tvDesc, the first to fail.
    missingId: {
      id = R.id.itemData;
      LinearLayout itemData = rootView.findViewById(id);
      if (itemData == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvDailyFrequency;
      TextView tvDailyFrequency = rootView.findViewById(id);
      if (tvDailyFrequency == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      CardView videoRoot = rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all seven
      // children were found.
      return new ItemLessonProjectBinding((LinearLayout) rootView, itemData, ivPic,
          tvDailyFrequency, tvDesc, tvName, tvTotalTime, videoRoot);
    }
    // The message joins a fixed prefix with the resource name of the id that failed, so the log
    // shows the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
