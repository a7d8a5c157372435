/*
 * Binds the item_search_curriculum layout: a LinearLayout itemTag, an image and four text views
 * under a LinearLayout root. The inflate overloads build the tree and call bind, which resolves
 * the six children in order, stopping at the first missing id, and hands them to the private
 * constructor. itemTag and both tag text views are required like the rest, so the layout must
 * declare all six ids.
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

public final class ItemSearchCurriculumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container view typed as LinearLayout; bind casts it, so the itemTag id must name a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout itemTag;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchCurriculumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTag, @NonNull ImageView ivPic, @NonNull TextView tvDesc,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemTag = itemTag;
    this.ivPic = ivPic;
    this.tvDesc = tvDesc;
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
  public static ItemSearchCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the following addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_curriculum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCurriculumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids mix camelCase (itemTag, tvTag1, tvTag2) and snake_case (iv_pic, tv_desc, tv_title),
      // and each must match the layout exactly.
      id = R.id.itemTag;
      LinearLayout itemTag = (LinearLayout) rootView.findViewById(id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = (TextView) rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = (TextView) rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException even though all lookups succeeded.
      return new ItemSearchCurriculumBinding((LinearLayout) rootView, itemTag, ivPic, tvDesc,
          tvTag1, tvTag2, tvTitle);
    }
    // For example, with tvTag2 missing but the earlier views present, id still holds tvTag2 and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
