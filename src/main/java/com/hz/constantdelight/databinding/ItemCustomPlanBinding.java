/*
 * Binds the item_custom_plan layout to typed views, with the root LinearLayout doubling as the
 * llLayout field. inflate builds the tree and calls bind. bind casts the root first, then finds
 * four TextViews by id, and builds the binding only if none is missing.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ItemCustomPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, exposed as a public field, so changes made through it show in
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTag;

  private ItemCustomPlanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayout,
      @NonNull TextView tvCount, @NonNull TextView tvStatus, @NonNull TextView tvSubjectName,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.tvSubjectName = tvSubjectName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create the root's layout params. Adding the root
    // to parent is left to the check below.
    View root = inflater.inflate(R.layout.item_custom_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPlanBinding bind(@NonNull View rootView) {
    // The root view itself is the llLayout view.
    LinearLayout llLayout = (LinearLayout) rootView;

    // A missing view breaks out with its id kept for the error message.
    int id;
    // Because the cast above runs before this block, a root that is not a LinearLayout throws
    // ClassCastException before any lookup. Missing views are reported in the order tv_count,
    // tv_status, tv_subject_name, tv_tag.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and llLayout in the new binding are one and the
      // same LinearLayout.
      return new ItemCustomPlanBinding((LinearLayout) rootView, llLayout, tvCount, tvStatus,
          tvSubjectName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
