/*
 * Binds the fragment_recycleview layout to typed fields. Either inflate method builds the view
 * tree from R.layout.fragment_recycleview and hands its root to bind. bind looks up the one
 * required child and wraps the root. The root must be a LinearLayout that contains a
 * SwipeRecyclerView with id dataList, or bind throws.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentRecycleviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView dataList;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout viewParent;

  private FragmentRecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView dataList, @NonNull LinearLayout viewParent) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. Adding happens below only when asked, and a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.dataList;
      SwipeRecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      LinearLayout viewParent = (LinearLayout) rootView;

      return new FragmentRecycleviewBinding((LinearLayout) rootView, dataList, viewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
