/*
 * Binds the item_recommend_view layout: a LinearLayout root holding two nested LinearLayouts, a
 * RoundedImageView, three ImageViews and four text views. The inflate overloads build the tree and
 * call bind, which looks up the ten children in declaration order and passes them to the private
 * constructor; getRoot returns the root. Every field is required, because bind returns a holder
 * only when all ten ids resolve, so any layout variant must keep all of them, including tvEmpty.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecommendViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemImg;

  @NonNull
  public final LinearLayout itemInfo;

  /**
   * Typed as RoundedImageView, so the layout must declare that class for the ivAvatar id or the
   * cast in bind fails.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStar;

  private ItemRecommendViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemImg,
      @NonNull LinearLayout itemInfo, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull TextView tvEmpty, @NonNull TextView tvFansCount, @NonNull TextView tvName,
      @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemInfo = itemInfo;
    this.ivAvatar = ivAvatar;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.tvEmpty = tvEmpty;
    this.tvFansCount = tvFansCount;
    this.tvName = tvName;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take parent-based layout params, while
    // the attach decision stays with the code below.
    View root = inflater.inflate(R.layout.item_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemImg;
      LinearLayout itemImg = (LinearLayout) rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemInfo;
      LinearLayout itemInfo = (LinearLayout) rootView.findViewById(id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findViewById searches the root and its descendants, so these children can sit inside
      // itemImg or itemInfo rather than directly under the root. The cast throws
      // ClassCastException if the id belongs to another view type.
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = (ImageView) rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = (ImageView) rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = (ImageView) rootView.findViewById(id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = (TextView) rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = (TextView) rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must itself be a LinearLayout for
      // this cast.
      return new ItemRecommendViewBinding((LinearLayout) rootView, itemImg, itemInfo, ivAvatar,
          ivImage1, ivImage2, ivImage3, tvEmpty, tvFansCount, tvName, tvStar);
    }
    // Only one missing view is reported per call: if ivImage2 and tvStar are both absent, the
    // message names ivImage2 because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
