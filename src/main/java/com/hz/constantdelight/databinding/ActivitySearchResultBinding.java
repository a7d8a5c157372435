/*
 * Wraps the activity_search_result layout in typed view references. inflate builds the view tree
 * from that layout and hands its top view to bind. bind looks up eight child views by id, stops
 * with an exception if any is absent, and passes them with the root to the private constructor.
 * Callers show getRoot and reach children through the public fields, which are set once and never
 * change.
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
import androidx.viewpager.widget.ViewPager;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.ClearEditText;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tabLesson;

  @NonNull
  public final TextView tabSport;

  @NonNull
  public final TextView tabUser;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so instances come only from bind, after every argument has been found to be non-null.
   */
  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull ClearEditText etInput, @NonNull TextView indicator, @NonNull ImageView ivBack,
      @NonNull TextView tabLesson, @NonNull TextView tabSport, @NonNull TextView tabUser,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.tabLesson = tabLesson;
    this.tabSport = tabSport;
    this.tabUser = tabUser;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater with nothing to build layout params from, so the root
    // carries none from its XML until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false and attaching is done by hand below. This keeps
    // root as the layout's own top view; with true the inflater would return the parent, and the
    // cast in bind would fail. An attachToParent of true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_input;
      ClearEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLesson;
      TextView tabLesson = rootView.findViewById(id);
      if (tabLesson == null) {
        break missingId;
      }

      id = R.id.tabSport;
      TextView tabSport = rootView.findViewById(id);
      if (tabSport == null) {
        break missingId;
      }

      id = R.id.tabUser;
      TextView tabUser = rootView.findViewById(id);
      if (tabUser == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout; any other view passed to bind throws
      // ClassCastException here.
      return new ActivitySearchResultBinding((LinearLayout) rootView, btnSearch, etInput,
          indicator, ivBack, tabLesson, tabSport, tabUser, vpContent);
    }
    // id is set before each lookup, so it still holds the one that failed. For example, if
    // et_input is absent, the message ends with a name of the form package:id/et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
