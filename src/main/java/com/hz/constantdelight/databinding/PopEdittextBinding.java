/*
 * Binds pop_edittext: an EditText content field plus title, unit, cancel and commit text views
 * inside a RelativeLayout root. Callers get an instance from either inflate overload or by calling
 * bind on a view that is already inflated. Every path ends in bind, which checks all required
 * children before constructing. The first missing child stops the process with a
 * NullPointerException naming that id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class PopEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned straight to EditText, so a view with this id but another class
   * fails with ClassCastException at that assignment.
   */
  @NonNull
  public final EditText edContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private PopEdittextBinding(@NonNull RelativeLayout rootView, @NonNull EditText edContent,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional addView below is what places the root in parent, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup jumps past the constructor call, keeping in id the
    // resource that was missing.
    missingId: {
      id = R.id.ed_content;
      EditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      return new PopEdittextBinding((RelativeLayout) rootView, edContent, tvCancel, tvCommit,
          tvTitle, tvUnit);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
