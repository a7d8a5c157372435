/*
 * Binds the item_address layout, rooted in an EasySwipeMenuLayout, to nine typed views. They are a
 * delete FrameLayout with its TextView, check and edit icons, two LinearLayout containers, and
 * TextViews for the address, a default tag and a name with phone. inflate builds the tree and bind
 * resolves each ID in turn, throwing on the first absent one, so a returned holder always has
 * every field set. getRoot returns the swipe layout with its own type, so callers need no cast to
 * use it.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.hz.constantdelight.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefaultTag;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNameWithPhone;

  private ItemAddressBinding(@NonNull EasySwipeMenuLayout rootView, @NonNull FrameLayout flDelete,
      @NonNull ImageView ivCheck, @NonNull ImageView ivEdit, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llContent, @NonNull TextView tvAddress, @NonNull TextView tvDefaultTag,
      @NonNull TextView tvDelete, @NonNull TextView tvNameWithPhone) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.ivCheck = ivCheck;
    this.ivEdit = ivEdit;
    this.llAddress = llAddress;
    this.llContent = llContent;
    this.tvAddress = tvAddress;
    this.tvDefaultTag = tvDefaultTag;
    this.tvDelete = tvDelete;
    this.tvNameWithPhone = tvNameWithPhone;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand so bind works on the
    // swipe layout root, not on the parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it names the view that was not found.
    int id;
    // Lookups run in the order fl_delete, iv_check, iv_edit, ll_address, ll_content, tv_address,
    // tv_default_tag, tv_delete, tv_name_with_phone. The first null one ends the block, and the
    // views after it are never searched.
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default_tag;
      TextView tvDefaultTag = rootView.findViewById(id);
      if (tvDefaultTag == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name_with_phone;
      TextView tvNameWithPhone = rootView.findViewById(id);
      if (tvNameWithPhone == null) {
        break missingId;
      }

      // The root must be an EasySwipeMenuLayout; any other root type throws ClassCastException
      // here.
      return new ItemAddressBinding((EasySwipeMenuLayout) rootView, flDelete, ivCheck, ivEdit,
          llAddress, llContent, tvAddress, tvDefaultTag, tvDelete, tvNameWithPhone);
    }
    // The message gives the resource name of the first missing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
