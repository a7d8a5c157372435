/*
 * Binds item_attention_list, a LinearLayout row with an ImageView, ivHead, and three TextViews:
 * tvName, tvAttentionOn and tvAttentionOff. inflate builds the tree and passes it to bind, which
 * looks up the four IDs in order and throws on the first absent one. A holder therefore exists
 * only when all four views were found. Both attention TextViews are bound and returned; this class
 * sets no visibility on either, so which one shows is up to code that uses the holder.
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

public final class ItemAttentionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAttentionOff;

  @NonNull
  public final TextView tvAttentionOn;

  @NonNull
  public final TextView tvName;

  private ItemAttentionListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvAttentionOff, @NonNull TextView tvAttentionOn,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAttentionOff = tvAttentionOff;
    this.tvAttentionOn = tvAttentionOn;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row's root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is done separately so bind receives
    // the LinearLayout root.
    View root = inflater.inflate(R.layout.item_attention_list, parent, false);
    // Passing true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionListBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so after a break the exception names the view that was
    // not found.
    int id;
    // Lookup order is iv_head, tv_attention_off, tv_attention_on, tv_name. For example, if only
    // tv_name is missing, the first three succeed and the error names tv_name.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_attention_off;
      TextView tvAttentionOff = rootView.findViewById(id);
      if (tvAttentionOff == null) {
        break missingId;
      }

      id = R.id.tv_attention_on;
      TextView tvAttentionOn = rootView.findViewById(id);
      if (tvAttentionOn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ItemAttentionListBinding((LinearLayout) rootView, ivHead, tvAttentionOff,
          tvAttentionOn, tvName);
    }
    // getResourceName gives the ID's resource name for the message instead of its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
