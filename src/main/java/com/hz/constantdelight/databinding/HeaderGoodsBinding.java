/*
 * Binds the header_goods layout: a LinearLayout root holding a Banner, four LinearLayout items, a
 * ConstraintLayout item and a TextView count. inflate builds the tree and hands the root to bind,
 * which finds the seven children in a fixed order. It stops at the first one absent and throws
 * with that id's name; otherwise it returns a binding whose fields are all non-null.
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
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.youth.banner.Banner;

public final class HeaderGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout itemAll;

  @NonNull
  public final LinearLayout itemCancel;

  @NonNull
  public final LinearLayout itemData;

  @NonNull
  public final LinearLayout itemPublish;

  @NonNull
  public final ConstraintLayout itemWait;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so bind is the only way to build an instance, and every field comes from a lookup
   * already checked for null.
   */
  private HeaderGoodsBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout itemAll, @NonNull LinearLayout itemCancel,
      @NonNull LinearLayout itemData, @NonNull LinearLayout itemPublish,
      @NonNull ConstraintLayout itemWait, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.itemAll = itemAll;
    this.itemCancel = itemCancel;
    this.itemData = itemData;
    this.itemPublish = itemPublish;
    this.itemWait = itemWait;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching, when asked for, is a plain addView afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGoodsBinding bind(@NonNull View rootView) {
    // id keeps the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException rather than
      // breaking out.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.itemAll;
      LinearLayout itemAll = rootView.findViewById(id);
      if (itemAll == null) {
        break missingId;
      }

      id = R.id.itemCancel;
      LinearLayout itemCancel = rootView.findViewById(id);
      if (itemCancel == null) {
        break missingId;
      }

      id = R.id.itemData;
      LinearLayout itemData = rootView.findViewById(id);
      if (itemData == null) {
        break missingId;
      }

      id = R.id.itemPublish;
      LinearLayout itemPublish = rootView.findViewById(id);
      if (itemPublish == null) {
        break missingId;
      }

      id = R.id.itemWait;
      ConstraintLayout itemWait = rootView.findViewById(id);
      if (itemWait == null) {
        break missingId;
      }

      // Last lookup. If itemWait and tvCount were both absent, the message would name itemWait,
      // since lookups run top to bottom and the first miss wins.
      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new HeaderGoodsBinding((LinearLayout) rootView, banner, itemAll, itemCancel, itemData,
          itemPublish, itemWait, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
