/*
 * Binds the edit info layout: a LinearLayout root holding an ImageView, eight LinearLayout rows, a
 * top bar and seven text views, seventeen child views in all. inflate builds the tree from that
 * layout resource and passes it to bind. bind looks up each ID in a fixed order and stops at the
 * first one missing. So either every field is set or a NullPointerException naming that ID is
 * thrown. Fields are final and public, so callers read the views directly from the binding.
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
import com.hz.constantdelight.widget.TopBar;

public final class ActivityEditInfoBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout to match the cast in bind; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llDesrc;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Looked up from R.id.ll_heigh, while tvHeight uses R.id.tv_height; each ID must match its
   * layout entry exactly, or bind throws.
   */
  @NonNull
  public final LinearLayout llHeigh;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDesrc;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private; bind is the only caller, and it passes the seventeen views in the same order as its
   * lookups.
   */
  private ActivityEditInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llBirthday, @NonNull LinearLayout llDesrc, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llHeigh, @NonNull LinearLayout llId, @NonNull LinearLayout llName,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llWeight, @NonNull TopBar topbar,
      @NonNull TextView tvBirthday, @NonNull TextView tvDesrc, @NonNull TextView tvHeight,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvSex,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llBirthday = llBirthday;
    this.llDesrc = llDesrc;
    this.llHead = llHead;
    this.llHeigh = llHeigh;
    this.llId = llId;
    this.llName = llName;
    this.llSex = llSex;
    this.llWeight = llWeight;
    this.topbar = topbar;
    this.tvBirthday = tvBirthday;
    this.tvDesrc = tvDesrc;
    this.tvHeight = tvHeight;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that bind received, which after inflate is the top of the new
    // tree.
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards; with attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.iv_head;
      // findViewById searches the whole subtree under rootView, and the result is cast to
      // ImageView; a different class under R.id.iv_head throws ClassCastException.
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_desrc;
      LinearLayout llDesrc = rootView.findViewById(id);
      if (llDesrc == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_heigh;
      LinearLayout llHeigh = rootView.findViewById(id);
      if (llHeigh == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = rootView.findViewById(id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_desrc;
      TextView tvDesrc = rootView.findViewById(id);
      if (tvDesrc == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityEditInfoBinding((LinearLayout) rootView, ivHead, llBirthday, llDesrc,
          llHead, llHeigh, llId, llName, llSex, llWeight, topbar, tvBirthday, tvDesrc, tvHeight,
          tvId, tvName, tvSex, tvWeight);
    }
    // Example: if ll_sex is absent, the seven lookups before it pass, id holds R.id.ll_sex, and
    // its resource name goes into the message. Later lookups never run, so other missing views
    // stay unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
