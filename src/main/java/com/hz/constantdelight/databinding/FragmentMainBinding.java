/*
 * Wraps the fragment_main layout, exposing a LinearLayout root with an EditText, an ImageView, a
 * RecyclerView, a SmartRefreshLayout and a plain View. The inflate overloads delegate to bind.
 * bind looks up the five children in order and throws a NullPointerException with the name of the
 * first missing id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlContent;

  /**
   * Typed as plain View, so any View subclass with the top_bg id satisfies it.
   */
  @NonNull
  public final View topBg;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivScan, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout srlContent, @NonNull View topBg) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivScan = ivScan;
    this.rvContent = rvContent;
    this.srlContent = srlContent;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Breaking out of the block keeps the id of the first missing view for the error message.
    int id;
    // If et_input, iv_scan and rv_content are found but srl_content is not, the break leaves id as
    // R.id.srl_content and top_bg is never searched.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.top_bg;
      // Any view found with top_bg passes this check, since the local is typed View.
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentMainBinding((LinearLayout) rootView, etInput, ivScan, rvContent,
          srlContent, topBg);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
