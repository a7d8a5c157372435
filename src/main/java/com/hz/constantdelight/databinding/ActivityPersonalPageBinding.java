/*
 * Binds the personal-page layout to 27 typed fields so screen code can reach its child views
 * directly. Both inflate methods lead into bind, which looks up every required ID in a fixed order
 * and throws on the first one absent. Only a complete set reaches the private constructor, which
 * stores each view once in a public final field. The layout's resource IDs are snake_case, such as
 * tv_title1, while the fields are camelCase, such as tvTitle1, so a search for a field name will
 * not find its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityPersonalPageBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout looked up under cl_top, distinct from rootView; changes meant for
   * the top area belong on this one.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final LinearLayout linContent1;

  @NonNull
  public final LinearLayout linContent2;

  /**
   * Numbering jumps from linContent2 to linContent4; bind requires exactly lin_content1,
   * lin_content2 and lin_content4 and looks up nothing numbered 3.
   */
  @NonNull
  public final LinearLayout linContent4;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final TabLayout tlTop;

  /**
   * Typed as the app's own TopBar; findViewById's result is cast on assignment, so a view under
   * topbar of another class makes bind throw ClassCastException instead of reporting a missing ID.
   */
  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollows;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * Held as a plain View, so bind only checks that something with this ID exists, not its subtype.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vPadding;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Only bind calls this, after each of the 27 lookups returned non-null, so every field holds a
   * found view.
   */
  private ActivityPersonalPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivHead, @NonNull ImageView ivHeadBg,
      @NonNull LinearLayout linContent1, @NonNull LinearLayout linContent2,
      @NonNull LinearLayout linContent4, @NonNull NestedScrollView nsvScroll,
      @NonNull TabLayout tlTop, @NonNull TopBar topbar, @NonNull TextView tvAddress,
      @NonNull TextView tvAttention, @NonNull TextView tvCalorie, @NonNull TextView tvCourse,
      @NonNull TextView tvDay, @NonNull TextView tvDuration, @NonNull TextView tvFans,
      @NonNull TextView tvFollows, @NonNull TextView tvName, @NonNull TextView tvPoint,
      @NonNull TextView tvSex, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull View vBg,
      @NonNull View vPadding, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.linContent1 = linContent1;
    this.linContent2 = linContent2;
    this.linContent4 = linContent4;
    this.nsvScroll = nsvScroll;
    this.tlTop = tlTop;
    this.topbar = topbar;
    this.tvAddress = tvAddress;
    this.tvAttention = tvAttention;
    this.tvCalorie = tvCalorie;
    this.tvCourse = tvCourse;
    this.tvDay = tvDay;
    this.tvDuration = tvDuration;
    this.tvFans = tvFans;
    this.tvFollows = tvFollows;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvSex = tvSex;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.vBg = vBg;
    this.vPadding = vPadding;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container; the three-argument
    // form is needed when the caller knows the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off here, so the parent only supplies layout params and the add happens
    // below; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_personal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional add, so a failed bind leaves the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after any break it still names the view that failed;
      // if cl_top and vp_content were both missing, only cl_top is reported because it comes
      // first.
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.lin_content1;
      LinearLayout linContent1 = rootView.findViewById(id);
      if (linContent1 == null) {
        break missingId;
      }

      id = R.id.lin_content2;
      LinearLayout linContent2 = rootView.findViewById(id);
      if (linContent2 == null) {
        break missingId;
      }

      id = R.id.lin_content4;
      LinearLayout linContent4 = rootView.findViewById(id);
      if (linContent4 == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      NestedScrollView nsvScroll = rootView.findViewById(id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.tl_top;
      TabLayout tlTop = rootView.findViewById(id);
      if (tlTop == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follows;
      TextView tvFollows = rootView.findViewById(id);
      if (tvFollows == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // v_bg and v_padding are fetched as plain View, so any view class under those IDs satisfies
      // the check.
      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_padding;
      View vPadding = rootView.findViewById(id);
      if (vPadding == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even after
      // every child was found.
      return new ActivityPersonalPageBinding((ConstraintLayout) rootView, clTop, ivHead, ivHeadBg,
          linContent1, linContent2, linContent4, nsvScroll, tlTop, topbar, tvAddress, tvAttention,
          tvCalorie, tvCourse, tvDay, tvDuration, tvFans, tvFollows, tvName, tvPoint, tvSex,
          tvTitle1, tvTitle2, tvTitle3, tvTitle4, vBg, vPadding, vpContent);
    }
    // The message carries the resource name, not the field name: a missing tvSex is reported with
    // a name ending in id/tv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
