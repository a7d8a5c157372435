/*
 * Wraps the activity_search layout, whose top view is a LinearLayout, and exposes its seven
 * required children as final fields. Both inflate overloads end in bind. bind walks the ids in a
 * fixed order, stops at the first one not found, and throws with that id's resource name;
 * otherwise it passes every found view to the private constructor in one step.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.ClearEditText;

/**
 * A successfully built instance always holds non-null views, so callers need no null checks on its
 * fields.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  /**
   * Declared as a TextView, not a button type, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnSearch;

  /**
   * Typed as the project's ClearEditText. The lookup in bind assigns to this type, so the layout
   * entry for et_input must be that class or a subclass.
   */
  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llSearchTitle;

  @NonNull
  public final RecyclerView rvHotCurriculum;

  @NonNull
  public final RecyclerView rvSearchTag;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull TextView btnSearch, @NonNull ClearEditText etInput, @NonNull LinearLayout llHot,
      @NonNull LinearLayout llSearchTitle, @NonNull RecyclerView rvHotCurriculum,
      @NonNull RecyclerView rvSearchTag) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.llHot = llHot;
    this.llSearchTitle = llSearchTitle;
    this.rvHotCurriculum = rvHotCurriculum;
    this.rvSearchTag = rvSearchTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null. With it true, addView is called on parent, so a
   * null parent causes a NullPointerException.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps the return value the layout root that
    // bind requires.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_clear, btn_search, et_input, ll_hot, ll_search_title, rv_hot_curriculum,
   * rv_search_tag. If only rv_search_tag is absent, all six earlier lookups succeed before the
   * break fires with that id.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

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

      id = R.id.ll_hot;
      LinearLayout llHot = rootView.findViewById(id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ll_search_title;
      LinearLayout llSearchTitle = rootView.findViewById(id);
      if (llSearchTitle == null) {
        break missingId;
      }

      id = R.id.rv_hot_curriculum;
      // The two RecyclerView fields are returned as found. Adapters and layout managers are not
      // configured by this class.
      RecyclerView rvHotCurriculum = rootView.findViewById(id);
      if (rvHotCurriculum == null) {
        break missingId;
      }

      id = R.id.rv_search_tag;
      RecyclerView rvSearchTag = rootView.findViewById(id);
      if (rvSearchTag == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, btnClear, btnSearch, etInput,
          llHot, llSearchTitle, rvHotCurriculum, rvSearchTag);
    }
    // Maps the failed id to its resource name so the thrown message points at the layout entry
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
