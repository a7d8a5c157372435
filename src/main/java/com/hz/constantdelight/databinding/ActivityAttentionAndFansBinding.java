/*
 * Wraps the activity_attention_and_fans layout, exposing an EditText, a TabLayout, a TopBar and a
 * ViewPager2 as final fields once bind has found all four. Both inflate forms end in bind, which
 * checks the views in field order and throws a NullPointerException naming the first absent id.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityAttentionAndFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final TabLayout tlTop;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityAttentionAndFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearch, @NonNull TabLayout tlTop, @NonNull TopBar topbar,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.tlTop = tlTop;
    this.topbar = topbar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttentionAndFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentionAndFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching, when asked, follows as
    // a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attention_and_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentionAndFansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids use underscores, such as ed_search, while the fields use camel case, so renaming
      // an id in the layout means changing its lookup here.
      id = R.id.ed_search;
      EditText edSearch = (EditText) rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.tl_top;
      TabLayout tlTop = (TabLayout) rootView.findViewById(id);
      if (tlTop == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = (ViewPager2) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children were found.
      return new ActivityAttentionAndFansBinding((ConstraintLayout) rootView, edSearch, tlTop,
          topbar, vpContent);
    }
    // With tl_top absent, id still holds that id after the break, so the message ends in id/tl_top
    // even though ed_search was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
