/*
 * Binds the activity_web layout, a LinearLayout root holding a WebView, title, author name and
 * date text, two CheckBoxes, an enroll button and a spacer view. The inflate overloads inflate the
 * layout and hand it to bind, which resolves every child by id in a fixed order. A missing child
 * stops the search and throws with that id's resource name. Otherwise the views go to the private
 * constructor and are exposed as final fields for the calling screen to fill and wire up.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with id bottom_space satisfies the lookup.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView btnEnroll;

  @NonNull
  public final CheckBox cbGood;

  @NonNull
  public final CheckBox cbLike;

  @NonNull
  public final ConstraintLayout llAuthorInfo;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is android.webkit.WebView, unlike the WebView held by ActivityX5WebviewBinding.
   */
  @NonNull
  public final WebView webview;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull View bottomSpace,
      @NonNull TextView btnEnroll, @NonNull CheckBox cbGood, @NonNull CheckBox cbLike,
      @NonNull ConstraintLayout llAuthorInfo, @NonNull LinearLayout llLike,
      @NonNull TopBar topbar, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnEnroll = btnEnroll;
    this.cbGood = cbGood;
    this.cbLike = cbLike;
    this.llAuthorInfo = llAuthorInfo;
    this.llLike = llLike;
    this.topbar = topbar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attachToRoot stays false so the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so the break leaves the failing id behind. For
    // example, if cb_like and webview are both absent, the message names cb_like and the later
    // lookups never run.
    missingId: {
      id = R.id.bottom_space;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btn_enroll;
      TextView btnEnroll = rootView.findViewById(id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.cb_good;
      // findViewById casts to CheckBox, so a view with this id of another class throws
      // ClassCastException instead of reaching the missing-id message.
      CheckBox cbGood = rootView.findViewById(id);
      if (cbGood == null) {
        break missingId;
      }

      id = R.id.cb_like;
      CheckBox cbLike = rootView.findViewById(id);
      if (cbLike == null) {
        break missingId;
      }

      id = R.id.ll_author_info;
      ConstraintLayout llAuthorInfo = rootView.findViewById(id);
      if (llAuthorInfo == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException after all eleven
      // lookups succeed.
      return new ActivityWebBinding((LinearLayout) rootView, bottomSpace, btnEnroll, cbGood, cbLike,
          llAuthorInfo, llLike, topbar, tvDate, tvName, tvTitle, webview);
    }
    // getResourceName gives the id's package:type/entry form, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
