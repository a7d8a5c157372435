/*
 * Binds the dialog_base_user_info layout: a LinearLayout root with edtAge, edtHeight, edtSex and
 * tvCommit TextViews and a tvDismiss ImageView. inflate creates the tree, optionally attaches it,
 * and passes it to bind. bind resolves all five children by id and builds the holder only when
 * every one is present. A missing child aborts with a NullPointerException naming its resource id,
 * so a layout that drops one of these ids fails at bind time rather than leaving a null field.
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

public final class DialogBaseUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtAge;

  @NonNull
  public final TextView edtHeight;

  @NonNull
  public final TextView edtSex;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final ImageView tvDismiss;

  private DialogBaseUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView edtAge,
      @NonNull TextView edtHeight, @NonNull TextView edtSex, @NonNull TextView tvCommit,
      @NonNull ImageView tvDismiss) {
    this.rootView = rootView;
    this.edtAge = edtAge;
    this.edtHeight = edtHeight;
    this.edtSex = edtSex;
    this.tvCommit = tvCommit;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_user_info, parent, false);
    // The parent is attached here rather than by the inflater; a true flag with a null parent
    // throws on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseUserInfoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The five lookups run in a fixed order, and the first null breaks out with id still set to
    // that lookup. For example, a missing edtSex leaves id at R.id.edtSex even though edtAge and
    // edtHeight were found.
    missingId: {
      id = R.id.edtAge;
      TextView edtAge = rootView.findViewById(id);
      if (edtAge == null) {
        break missingId;
      }

      id = R.id.edtHeight;
      TextView edtHeight = rootView.findViewById(id);
      if (edtHeight == null) {
        break missingId;
      }

      id = R.id.edtSex;
      TextView edtSex = rootView.findViewById(id);
      if (edtSex == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      // Assigning the result of findViewById to ImageView casts it, so a view of another type
      // under this id throws ClassCastException.
      ImageView tvDismiss = rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      return new DialogBaseUserInfoBinding((LinearLayout) rootView, edtAge, edtHeight, edtSex,
          tvCommit, tvDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
