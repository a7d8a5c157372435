/*
 * Wraps the inflated activity_integral_guideline layout and holds a direct reference to each of
 * its twenty-two named child views, so callers read fields instead of repeating lookups. Both
 * inflate overloads end in bind, which checks every required ID in a fixed order and only then
 * calls the private constructor, so a returned instance never holds a null view. The top view must
 * be a ConstraintLayout, because bind casts it when it constructs the binding. If a view is
 * missing, bind throws a NullPointerException that names the first absent ID, and it never returns
 * a partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityIntegralGuidelineBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot and typed as the concrete
   * ConstraintLayout that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup that bind has already
   * null-checked.
   */
  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMoney1;

  @NonNull
  public final ImageView ivMoney2;

  @NonNull
  public final ImageView ivMoney3;

  @NonNull
  public final ImageView ivMoney4;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llTask;

  /**
   * TopBar is a project widget, so the view with ID topbar must be that class; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPoint3;

  @NonNull
  public final TextView tvPoint4;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSign;

  /**
   * The four background views are typed as plain View, so any view class at those IDs satisfies
   * the lookup.
   */
  @NonNull
  public final View vBtnBg1;

  @NonNull
  public final View vBtnBg2;

  @NonNull
  public final View vBtnBg3;

  @NonNull
  public final View vBtnBg4;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * found.
   */
  private ActivityIntegralGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBook, @NonNull ImageView ivEdit, @NonNull ImageView ivMoney1,
      @NonNull ImageView ivMoney2, @NonNull ImageView ivMoney3, @NonNull ImageView ivMoney4,
      @NonNull ImageView ivShare, @NonNull ImageView ivSign, @NonNull LinearLayout llTask,
      @NonNull TopBar topbar, @NonNull TextView tvBook, @NonNull TextView tvEdit,
      @NonNull TextView tvPoint1, @NonNull TextView tvPoint2, @NonNull TextView tvPoint3,
      @NonNull TextView tvPoint4, @NonNull TextView tvShare, @NonNull TextView tvSign,
      @NonNull View vBtnBg1, @NonNull View vBtnBg2, @NonNull View vBtnBg3, @NonNull View vBtnBg4) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivEdit = ivEdit;
    this.ivMoney1 = ivMoney1;
    this.ivMoney2 = ivMoney2;
    this.ivMoney3 = ivMoney3;
    this.ivMoney4 = ivMoney4;
    this.ivShare = ivShare;
    this.ivSign = ivSign;
    this.llTask = llTask;
    this.topbar = topbar;
    this.tvBook = tvBook;
    this.tvEdit = tvEdit;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
    this.tvPoint4 = tvPoint4;
    this.tvShare = tvShare;
    this.tvSign = tvSign;
    this.vBtnBg1 = vBtnBg1;
    this.vBtnBg2 = vBtnBg2;
    this.vBtnBg3 = vBtnBg3;
    this.vBtnBg4 = vBtnBg4;
  }

  /**
   * Returns the exact view bind received, narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is created with no parent to size against and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityIntegralGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the return value is the layout's own root rather
    // than the parent, which is the view bind must search from.
    View root = inflater.inflate(R.layout.activity_integral_guideline, parent, false);
    // parent is dereferenced directly, so passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; findViewById searches rootView and its descendants, so IDs
   * anywhere below the root are found.
   */
  @NonNull
  public static ActivityIntegralGuidelineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block and its ID is reported.
    int id;
    // Control leaves this block only by a break or by the return at its end, so after the block id
    // always holds the ID that was not found.
    missingId: {
      // Lookups run in this order, so if several views are absent only the earliest one, iv_book
      // first, is reported.
      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_money1;
      ImageView ivMoney1 = rootView.findViewById(id);
      if (ivMoney1 == null) {
        break missingId;
      }

      id = R.id.iv_money2;
      ImageView ivMoney2 = rootView.findViewById(id);
      if (ivMoney2 == null) {
        break missingId;
      }

      id = R.id.iv_money3;
      ImageView ivMoney3 = rootView.findViewById(id);
      if (ivMoney3 == null) {
        break missingId;
      }

      id = R.id.iv_money4;
      ImageView ivMoney4 = rootView.findViewById(id);
      if (ivMoney4 == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_point1;
      TextView tvPoint1 = rootView.findViewById(id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_point2;
      TextView tvPoint2 = rootView.findViewById(id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_point3;
      TextView tvPoint3 = rootView.findViewById(id);
      if (tvPoint3 == null) {
        break missingId;
      }

      id = R.id.tv_point4;
      TextView tvPoint4 = rootView.findViewById(id);
      if (tvPoint4 == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.v_btn_bg1;
      View vBtnBg1 = rootView.findViewById(id);
      if (vBtnBg1 == null) {
        break missingId;
      }

      id = R.id.v_btn_bg2;
      View vBtnBg2 = rootView.findViewById(id);
      if (vBtnBg2 == null) {
        break missingId;
      }

      id = R.id.v_btn_bg3;
      View vBtnBg3 = rootView.findViewById(id);
      if (vBtnBg3 == null) {
        break missingId;
      }

      id = R.id.v_btn_bg4;
      View vBtnBg4 = rootView.findViewById(id);
      if (vBtnBg4 == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null; the cast here throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new ActivityIntegralGuidelineBinding((ConstraintLayout) rootView, ivBook, ivEdit,
          ivMoney1, ivMoney2, ivMoney3, ivMoney4, ivShare, ivSign, llTask, topbar, tvBook, tvEdit,
          tvPoint1, tvPoint2, tvPoint3, tvPoint4, tvShare, tvSign, vBtnBg1, vBtnBg2, vBtnBg3,
          vBtnBg4);
    }
    // Converts the integer ID into its full resource name, in package:id/entry form, so the
    // message shows the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
