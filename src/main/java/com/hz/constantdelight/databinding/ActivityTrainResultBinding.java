/*
 * Binds the activity_train_result layout to typed fields so callers can reach its views without
 * their own lookups. Both inflate overloads create the view tree and pass it to bind, and bind can
 * also be called on a tree already inflated from this layout. bind finds each required child by id
 * and hands them all to the private constructor, so a finished binding never holds a null field.
 * The first child it cannot find makes it throw instead. getRoot returns the outer
 * ConstraintLayout that every lookup started from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityTrainResultBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and exposed through getRoot() as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final LinearLayout itemBackToHome;

  @NonNull
  public final ConstraintLayout itemNavigation;

  @NonNull
  public final LinearLayout itemShare;

  /**
   * Holds the binding built from the included view, not the raw View, so the included layout's
   * children are reached through this object.
   */
  @NonNull
  public final ViewShareCover2Binding itemShareView;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityTrainResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dataList, @NonNull LinearLayout itemBackToHome,
      @NonNull ConstraintLayout itemNavigation, @NonNull LinearLayout itemShare,
      @NonNull ViewShareCover2Binding itemShareView, @NonNull ImageView ivStar4,
      @NonNull ImageView ivStar5, @NonNull ImageView ivState, @NonNull TopBar topbar,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.itemBackToHome = itemBackToHome;
    this.itemNavigation = itemNavigation;
    this.itemShare = itemShare;
    this.itemShareView = itemShareView;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.ivState = ivState;
    this.topbar = topbar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into
    // LayoutParams, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout root
    // rather than the parent. The parent then only supplies LayoutParams of its own type.
    View root = inflater.inflate(R.layout.activity_train_result, parent, false);
    // Attaching is done by hand here, and a true attachToParent requires a non-null parent because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block runs the lookups in a fixed order, and the first null breaks out with id
    // still holding that view's id. Only one view is ever reported: if ivStar5 and tvTitle are
    // both absent, the message names ivStar5 and tvTitle is never looked up.
    missingId: {
      id = R.id.dataList;
      RecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.itemBackToHome;
      LinearLayout itemBackToHome = rootView.findViewById(id);
      if (itemBackToHome == null) {
        break missingId;
      }

      id = R.id.itemNavigation;
      ConstraintLayout itemNavigation = rootView.findViewById(id);
      if (itemNavigation == null) {
        break missingId;
      }

      id = R.id.itemShare;
      LinearLayout itemShare = rootView.findViewById(id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.itemShareView;
      // The included view is looked up as a plain View and then wrapped by
      // ViewShareCover2Binding.bind on the next line.
      View itemShareView = rootView.findViewById(id);
      if (itemShareView == null) {
        break missingId;
      }
      ViewShareCover2Binding binditemShareView = ViewShareCover2Binding.bind(itemShareView);

      id = R.id.ivStar4;
      // findViewById casts its result to the declared type, so a view with this id of another
      // class throws ClassCastException rather than taking the missing-view path.
      ImageView ivStar4 = rootView.findViewById(id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      ImageView ivStar5 = rootView.findViewById(id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all lookups have succeeded.
      return new ActivityTrainResultBinding((ConstraintLayout) rootView, dataList, itemBackToHome,
          itemNavigation, itemShare, binditemShareView, ivStar4, ivStar5, ivState, topbar,
          tvContent, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
