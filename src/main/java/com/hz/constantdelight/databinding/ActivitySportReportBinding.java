/*
 * Wraps the activity_sport_report layout in one object that holds a typed reference to each
 * required view, so callers look each view up once. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves every id in a fixed order and builds an instance only when
 * all of them are found; the first absent id ends in a NullPointerException carrying that id's
 * resource name. The included share cover is held as its own nested ViewShareCover4Binding, and no
 * reference changes after construction.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySportReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewShareCover4Binding itemShareView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvContentOne;

  @NonNull
  public final TextView tvContentThree;

  @NonNull
  public final TextView tvContentTwo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSportName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  private ActivitySportReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewShareCover4Binding itemShareView, @NonNull RoundedImageView ivHead,
      @NonNull TopBar topbar, @NonNull TextView tvCalories, @NonNull TextView tvCongratulation,
      @NonNull TextView tvContentOne, @NonNull TextView tvContentThree,
      @NonNull TextView tvContentTwo, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvShare, @NonNull TextView tvSportName, @NonNull TextView tvUnit,
      @NonNull View vBg, @NonNull View vLine) {
    this.rootView = rootView;
    this.itemShareView = itemShareView;
    this.ivHead = ivHead;
    this.topbar = topbar;
    this.tvCalories = tvCalories;
    this.tvCongratulation = tvCongratulation;
    this.tvContentOne = tvContentOne;
    this.tvContentThree = tvContentThree;
    this.tvContentTwo = tvContentTwo;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvSportName = tvSportName;
    this.tvUnit = tvUnit;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and never lets the inflater attach, because an attaching
    // inflate returns the parent instead of the layout root; attaching by hand below keeps bind
    // working on the root.
    View root = inflater.inflate(R.layout.activity_sport_report, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportReportBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.itemShareView;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type, so a view under this id with another class throws ClassCastException rather
      // than the missing-view error.
      View itemShareView = rootView.findViewById(id);
      if (itemShareView == null) {
        break missingId;
      }
      // Built before the later lookups, so anything this nested bind throws surfaces before ivHead
      // and the remaining ids are checked.
      ViewShareCover4Binding binditemShareView = ViewShareCover4Binding.bind(itemShareView);

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = rootView.findViewById(id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_congratulation;
      TextView tvCongratulation = rootView.findViewById(id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tv_content_one;
      TextView tvContentOne = rootView.findViewById(id);
      if (tvContentOne == null) {
        break missingId;
      }

      id = R.id.tv_content_three;
      TextView tvContentThree = rootView.findViewById(id);
      if (tvContentThree == null) {
        break missingId;
      }

      id = R.id.tv_content_two;
      TextView tvContentTwo = rootView.findViewById(id);
      if (tvContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      TextView tvSportName = rootView.findViewById(id);
      if (tvSportName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another class passes every
      // lookup and then fails here with ClassCastException.
      return new ActivitySportReportBinding((ConstraintLayout) rootView, binditemShareView, ivHead,
          topbar, tvCalories, tvCongratulation, tvContentOne, tvContentThree, tvContentTwo,
          tvDuration, tvName, tvShare, tvSportName, tvUnit, vBg, vLine);
    }
    // Example: if the layout lacks tv_duration, id still holds R.id.tv_duration when the break
    // fires, getResourceName turns it into a name of the form package:id/tv_duration, and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
