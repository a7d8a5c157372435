/*
 * Binds the activity_base_assessment3 layout to final fields: a LinearLayout root holding two
 * ConstraintLayout containers, four ImageViews, a TopBar and six TextViews. The inflate overloads
 * build the tree and pass it to bind. bind looks up the thirteen children in order and constructs
 * the object only when none is missing. The first absent id ends bind with a NullPointerException
 * carrying that id's resource name.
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

public final class ActivityBaseAssessment3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child containers are ConstraintLayout while the root is a LinearLayout, and bind casts
   * each one separately. Changing a container's type in the layout means this field type must
   * change too.
   */
  @NonNull
  public final ConstraintLayout itemBodyTest;

  @NonNull
  public final ConstraintLayout itemIntroduce;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivSide;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTile;

  @NonNull
  public final TextView tvTile2;

  /**
   * Stores the root and the thirteen children. It is reachable only from bind, after the null
   * checks.
   */
  private ActivityBaseAssessment3Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemBodyTest, @NonNull ConstraintLayout itemIntroduce,
      @NonNull ImageView ivForward, @NonNull ImageView ivIcon, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivSide, @NonNull TopBar topbar, @NonNull TextView tvCommit,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvTile, @NonNull TextView tvTile2) {
    this.rootView = rootView;
    this.itemBodyTest = itemBodyTest;
    this.itemIntroduce = itemIntroduce;
    this.ivForward = ivForward;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.ivSide = ivSide;
    this.topbar = topbar;
    this.tvCommit = tvCommit;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTile = tvTile;
    this.tvTile2 = tvTile2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseAssessment3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseAssessment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout parameters
    // without adding it, so attaching stays under attachToParent's control.
    View root = inflater.inflate(R.layout.activity_base_assessment3, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseAssessment3Binding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break to the throw after this block. The order below decides which id is
    // reported, so itemBodyTest is named if both containers are missing.
    missingId: {
      id = R.id.itemBodyTest;
      ConstraintLayout itemBodyTest = (ConstraintLayout) rootView.findViewById(id);
      if (itemBodyTest == null) {
        break missingId;
      }

      id = R.id.itemIntroduce;
      ConstraintLayout itemIntroduce = (ConstraintLayout) rootView.findViewById(id);
      if (itemIntroduce == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView ivForward = (ImageView) rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = (ImageView) rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivSide;
      ImageView ivSide = (ImageView) rootView.findViewById(id);
      if (ivSide == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = (TextView) rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = (TextView) rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = (TextView) rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvTile;
      TextView tvTile = (TextView) rootView.findViewById(id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.tvTile2;
      TextView tvTile2 = (TextView) rootView.findViewById(id);
      if (tvTile2 == null) {
        break missingId;
      }

      // Every local is non-null here. The root is then cast to LinearLayout, the type getRoot
      // returns.
      return new ActivityBaseAssessment3Binding((LinearLayout) rootView, itemBodyTest,
          itemIntroduce, ivForward, ivIcon, ivIcon2, ivSide, topbar, tvCommit, tvStep1, tvStep2,
          tvStep3, tvTile, tvTile2);
    }
    // For a layout lacking only tvTile2, twelve checks pass, the last one breaks, and the message
    // ends in id/tvTile2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
