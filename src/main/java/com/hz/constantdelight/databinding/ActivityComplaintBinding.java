/*
 * Wraps the complaint screen's inflated layout in one object whose public fields point at its
 * fourteen named child views, so callers need no lookups of their own. Callers either go through
 * inflate, which builds the tree and hands it to bind, or pass an existing tree straight to bind.
 * bind resolves every view in a set order and either returns a complete binding or throws, so a
 * returned instance never holds a null field.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

/**
 * Holds the root and its child views; the private constructor means instances come only from bind.
 */
public final class ActivityComplaintBinding implements ViewBinding {
  /**
   * Root of the tree, handed out by getRoot; bind casts the given view to LinearLayout, so a root
   * of another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six check boxes and six item rows below are only stored here; no listeners or checked
   * state are set by this class.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final CheckBox checkBox6;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout item4;

  @NonNull
  public final LinearLayout item5;

  @NonNull
  public final LinearLayout item6;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only stores references; every null check has already been made in bind before this runs.
   */
  private ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4,
      @NonNull CheckBox checkBox5, @NonNull CheckBox checkBox6, @NonNull LinearLayout item1,
      @NonNull LinearLayout item2, @NonNull LinearLayout item3, @NonNull LinearLayout item4,
      @NonNull LinearLayout item5, @NonNull LinearLayout item6, @NonNull TopBar topbar,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.topbar = topbar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout parameters from the XML are not resolved against a
   * container and the new tree stays detached.
   */
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root rather than the
    // parent; the parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    // Passing true with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id anywhere under rootView, in the order below; the first one not found
   * ends the search.
   */
  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return inside it, so only a run where all lookups
    // succeed builds a binding.
    missingId: {
      id = R.id.checkBox1;
      // A view with this id but a different class makes the cast throw ClassCastException before
      // the null check is reached.
      CheckBox checkBox1 = (CheckBox) rootView.findViewById(id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = (CheckBox) rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = (CheckBox) rootView.findViewById(id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = (CheckBox) rootView.findViewById(id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      CheckBox checkBox5 = (CheckBox) rootView.findViewById(id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.checkBox6;
      CheckBox checkBox6 = (CheckBox) rootView.findViewById(id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = (LinearLayout) rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = (LinearLayout) rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3 = (LinearLayout) rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      LinearLayout item4 = (LinearLayout) rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      LinearLayout item5 = (LinearLayout) rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      LinearLayout item6 = (LinearLayout) rootView.findViewById(id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityComplaintBinding((LinearLayout) rootView, checkBox1, checkBox2, checkBox3,
          checkBox4, checkBox5, checkBox6, item1, item2, item3, item4, item5, item6, topbar,
          tvSubmit);
    }
    // Example: if checkBox1 to checkBox4 are found but checkBox5 is not, id still holds
    // R.id.checkBox5, getResourceName gives a name of the form package:id/checkBox5, and the
    // exception text ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
