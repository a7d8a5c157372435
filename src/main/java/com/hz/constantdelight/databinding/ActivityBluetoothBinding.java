/*
 * Binds the activity_bluetooth layout, whose ConstraintLayout root holds a second
 * ConstraintLayout, a LinearLayout, four RelativeLayouts and seven ImageViews. The inflate
 * overloads build the tree and call bind. bind looks up the thirteen child ids in a fixed order
 * and constructs the binding only after all of them resolve; otherwise it throws for the first one
 * missing.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

public final class ActivityBluetoothBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot. It is a different view from itemTop, even
   * though both have the same class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four cmd* views are RelativeLayouts, not buttons. Each one's type comes from the generic
   * findViewById call in bind, where a view of another class would fail the assignment with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout cmdBack;

  @NonNull
  public final RelativeLayout cmdVolumeDown;

  @NonNull
  public final RelativeLayout cmdVolumeUp;

  @NonNull
  public final RelativeLayout cmdWifi;

  @NonNull
  public final LinearLayout itemBottom;

  /**
   * A nested ConstraintLayout found by id under the root. getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout itemTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTop;

  /**
   * Private; bind calls it only after all thirteen lookups have returned non-null.
   */
  private ActivityBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cmdBack, @NonNull RelativeLayout cmdVolumeDown,
      @NonNull RelativeLayout cmdVolumeUp, @NonNull RelativeLayout cmdWifi,
      @NonNull LinearLayout itemBottom, @NonNull ConstraintLayout itemTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivBottom, @NonNull ImageView ivLeft,
      @NonNull ImageView ivOk, @NonNull ImageView ivRight, @NonNull ImageView ivScan,
      @NonNull ImageView ivTop) {
    this.rootView = rootView;
    this.cmdBack = cmdBack;
    this.cmdVolumeDown = cmdVolumeDown;
    this.cmdVolumeUp = cmdVolumeUp;
    this.cmdWifi = cmdWifi;
    this.itemBottom = itemBottom;
    this.itemTop = itemTop;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivLeft = ivLeft;
    this.ivOk = ivOk;
    this.ivRight = ivRight;
    this.ivScan = ivScan;
    this.ivTop = ivTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for LayoutParams only, and always with attachToParent false. The addView
    // below then attaches the view just once, if asked.
    View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
    // Requires a non-null parent here; a null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // The lookup order runs cmd*, item*, then iv*. If both ivOk and ivScan are absent, the error
    // names ivOk because it is checked earlier.
    missingId: {
      id = R.id.cmdBack;
      RelativeLayout cmdBack = rootView.findViewById(id);
      if (cmdBack == null) {
        break missingId;
      }

      id = R.id.cmdVolumeDown;
      RelativeLayout cmdVolumeDown = rootView.findViewById(id);
      if (cmdVolumeDown == null) {
        break missingId;
      }

      id = R.id.cmdVolumeUp;
      RelativeLayout cmdVolumeUp = rootView.findViewById(id);
      if (cmdVolumeUp == null) {
        break missingId;
      }

      id = R.id.cmdWifi;
      RelativeLayout cmdWifi = rootView.findViewById(id);
      if (cmdWifi == null) {
        break missingId;
      }

      id = R.id.itemBottom;
      LinearLayout itemBottom = rootView.findViewById(id);
      if (itemBottom == null) {
        break missingId;
      }

      id = R.id.itemTop;
      ConstraintLayout itemTop = rootView.findViewById(id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // The cast needs rootView to be the outer ConstraintLayout. Passing itemTop would pass the
      // cast, but its own lookups for cmdBack and the others would fail unless those views sit
      // under it.
      return new ActivityBluetoothBinding((ConstraintLayout) rootView, cmdBack, cmdVolumeDown,
          cmdVolumeUp, cmdWifi, itemBottom, itemTop, ivBack, ivBottom, ivLeft, ivOk, ivRight, ivScan,
          ivTop);
    }
    // Reached only through a break. The id left from the last step names the missing view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
