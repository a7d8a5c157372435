/*
 * Holds typed references to the views of the pop_agreement layout: a RelativeLayout root with
 * title, content, agreement, cancel and commit text views. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id once and hands them all to the private
 * constructor, so callers read final fields instead of repeating lookups. A missing child aborts
 * binding with a NullPointerException that names its resource id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

/**
 * 协议
 */
public final class PopAgreementBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it is given to RelativeLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PopAgreementBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAgreement,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAgreementBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this labelled block lets the code
    // after it report which view was absent. Lookups run in field order and the first miss wins.
    missingId: {
      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopAgreementBinding((RelativeLayout) rootView, tvAgreement, tvCancel, tvCommit,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
