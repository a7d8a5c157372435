/*
 * Gives typed access to the seven views of the item_curriculum layout. inflate builds the tree
 * from that resource and calls bind, which resolves each child id in turn and stops at the first
 * one missing. Otherwise bind passes all seven to the private constructor. The layout ids mix
 * camelCase names such as itemTag and tvTag1 with underscore names such as iv_pic and tv_title,
 * while the fields use camelCase throughout.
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

public final class ItemCurriculumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemTag;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  private ItemCurriculumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemTag,
      @NonNull ImageView ivPic, @NonNull TextView tvDesc, @NonNull TextView tvRank,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemTag = itemTag;
    this.ivPic = ivPic;
    this.tvDesc = tvDesc;
    this.tvRank = tvRank;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_curriculum, parent, false);
    // With attachToParent true the root is added to the end of parent's children. Passing true
    // with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurriculumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // itemTag is looked up as a LinearLayout. Another view type under that id throws
      // ClassCastException at this assignment.
      id = R.id.itemTag;
      LinearLayout itemTag = rootView.findViewById(id);
      if (itemTag == null) {
        break missingId;
      }

      // If iv_pic is renamed in the layout, R.id.iv_pic here no longer resolves, so these lookups
      // must follow the layout's ids exactly.
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views. The root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new ItemCurriculumBinding((LinearLayout) rootView, itemTag, ivPic, tvDesc, tvRank,
          tvTag1, tvTag2, tvTitle);
    }
    // When, say, tv_rank is the first view not found, id holds R.id.tv_rank and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
