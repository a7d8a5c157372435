/*
 * Binds the activity_sports layout to an object of typed references, covering checkboxes, several
 * ConstraintLayout groups, a countdown progress widget, a texture view, a video view and two
 * TopBar instances. inflate builds the tree without letting the inflater attach, adds it to a
 * parent only on request, and hands the root to bind. bind looks up each required id in
 * declaration order; the first one not found stops the search and its resource name goes into a
 * NullPointerException, so a single error names one missing view even when several are absent.
 * References never change once the instance exists.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridadex.trainai.view.GlTextureView;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.CountdownProgressBar;
import com.hz.constantdelight.widget.MyVedioView;
import com.hz.constantdelight.widget.TopBar;

public final class ActivitySportsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final CheckBox cbPause;

  @NonNull
  public final ConstraintLayout clCountdown;

  @NonNull
  public final ConstraintLayout clPrepareGourp;

  @NonNull
  public final ConstraintLayout clSportsGourp;

  @NonNull
  public final CountdownProgressBar countdownProgress;

  /**
   * Typed as GlTextureView, a class from a package outside this app's namespace; bind only
   * succeeds if the view inflated under R.id.gltexture is of that class.
   */
  @NonNull
  public final GlTextureView gltexture;

  @NonNull
  public final ConstraintLayout itemAnglePrepare;

  @NonNull
  public final ConstraintLayout itemGuide;

  @NonNull
  public final ImageView itemLightTip;

  @NonNull
  public final ConstraintLayout itemOutTip;

  @NonNull
  public final ImageView ivBodyReact;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLegal;

  @NonNull
  public final ImageView ivOutTip;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llGuide;

  /**
   * prepareTopBar and topbar are two distinct TopBar views under separate ids, and bind requires
   * both to be present.
   */
  @NonNull
  public final TopBar prepareTopBar;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvAngleCountDown;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTrainingNum;

  @NonNull
  public final MyVedioView videoView;

  /**
   * Private, so bind is the only way to obtain an instance; every argument has passed its null
   * check there.
   */
  private ActivitySportsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull CheckBox cbPause, @NonNull ConstraintLayout clCountdown,
      @NonNull ConstraintLayout clPrepareGourp, @NonNull ConstraintLayout clSportsGourp,
      @NonNull CountdownProgressBar countdownProgress, @NonNull GlTextureView gltexture,
      @NonNull ConstraintLayout itemAnglePrepare, @NonNull ConstraintLayout itemGuide,
      @NonNull ImageView itemLightTip, @NonNull ConstraintLayout itemOutTip,
      @NonNull ImageView ivBodyReact, @NonNull ImageView ivClose, @NonNull ImageView ivLegal,
      @NonNull ImageView ivOutTip, @NonNull ImageView ivSlide, @NonNull LinearLayout llFinish,
      @NonNull LinearLayout llGuide, @NonNull TopBar prepareTopBar, @NonNull TopBar topbar,
      @NonNull TextView tvAngleCountDown, @NonNull TextView tvCountdown, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvTips, @NonNull TextView tvTrainingNum,
      @NonNull MyVedioView videoView) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cbPause = cbPause;
    this.clCountdown = clCountdown;
    this.clPrepareGourp = clPrepareGourp;
    this.clSportsGourp = clSportsGourp;
    this.countdownProgress = countdownProgress;
    this.gltexture = gltexture;
    this.itemAnglePrepare = itemAnglePrepare;
    this.itemGuide = itemGuide;
    this.itemLightTip = itemLightTip;
    this.itemOutTip = itemOutTip;
    this.ivBodyReact = ivBodyReact;
    this.ivClose = ivClose;
    this.ivLegal = ivLegal;
    this.ivOutTip = ivOutTip;
    this.ivSlide = ivSlide;
    this.llFinish = llFinish;
    this.llGuide = llGuide;
    this.prepareTopBar = prepareTopBar;
    this.topbar = topbar;
    this.tvAngleCountDown = tvAngleCountDown;
    this.tvCountdown = tvCountdown;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTrainingNum = tvTrainingNum;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, since an attaching inflate returns the parent and bind needs
    // the layout's own root; parent still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.activity_sports, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_start;
      // findViewById finds views whatever their visibility, so views that start hidden in the
      // layout must still be present or bind fails.
      TextView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cb_pause;
      // The generic result is cast to CheckBox; a view under cb_pause of another class throws
      // ClassCastException instead of the missing-view error.
      CheckBox cbPause = rootView.findViewById(id);
      if (cbPause == null) {
        break missingId;
      }

      id = R.id.cl_countdown;
      ConstraintLayout clCountdown = rootView.findViewById(id);
      if (clCountdown == null) {
        break missingId;
      }

      id = R.id.cl_prepare_gourp;
      ConstraintLayout clPrepareGourp = rootView.findViewById(id);
      if (clPrepareGourp == null) {
        break missingId;
      }

      id = R.id.cl_sports_gourp;
      ConstraintLayout clSportsGourp = rootView.findViewById(id);
      if (clSportsGourp == null) {
        break missingId;
      }

      id = R.id.countdownProgress;
      CountdownProgressBar countdownProgress = rootView.findViewById(id);
      if (countdownProgress == null) {
        break missingId;
      }

      id = R.id.gltexture;
      GlTextureView gltexture = rootView.findViewById(id);
      if (gltexture == null) {
        break missingId;
      }

      id = R.id.itemAnglePrepare;
      ConstraintLayout itemAnglePrepare = rootView.findViewById(id);
      if (itemAnglePrepare == null) {
        break missingId;
      }

      id = R.id.itemGuide;
      ConstraintLayout itemGuide = rootView.findViewById(id);
      if (itemGuide == null) {
        break missingId;
      }

      id = R.id.itemLightTip;
      ImageView itemLightTip = rootView.findViewById(id);
      if (itemLightTip == null) {
        break missingId;
      }

      id = R.id.itemOutTip;
      ConstraintLayout itemOutTip = rootView.findViewById(id);
      if (itemOutTip == null) {
        break missingId;
      }

      id = R.id.iv_body_react;
      ImageView ivBodyReact = rootView.findViewById(id);
      if (ivBodyReact == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLegal;
      ImageView ivLegal = rootView.findViewById(id);
      if (ivLegal == null) {
        break missingId;
      }

      id = R.id.ivOutTip;
      ImageView ivOutTip = rootView.findViewById(id);
      if (ivOutTip == null) {
        break missingId;
      }

      id = R.id.ivSlide;
      ImageView ivSlide = rootView.findViewById(id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = rootView.findViewById(id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = rootView.findViewById(id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.prepareTopBar;
      TopBar prepareTopBar = rootView.findViewById(id);
      if (prepareTopBar == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up by its own id, separate from prepareTopBar, so each TopBar is matched only to
      // its id.
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvAngleCountDown;
      TextView tvAngleCountDown = rootView.findViewById(id);
      if (tvAngleCountDown == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTrainingNum;
      TextView tvTrainingNum = rootView.findViewById(id);
      if (tvTrainingNum == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Checked last, so its absence is only reported when every earlier id was found.
      MyVedioView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; any other root class
      // passes every lookup and then fails here with ClassCastException.
      return new ActivitySportsBinding((ConstraintLayout) rootView, btnStart, cbPause, clCountdown,
          clPrepareGourp, clSportsGourp, countdownProgress, gltexture, itemAnglePrepare, itemGuide,
          itemLightTip, itemOutTip, ivBodyReact, ivClose, ivLegal, ivOutTip, ivSlide, llFinish,
          llGuide, prepareTopBar, topbar, tvAngleCountDown, tvCountdown, tvNum, tvTime, tvTips,
          tvTrainingNum, videoView);
    }
    // Example: if the layout lacks tv_tips, id still holds R.id.tv_tips after the break,
    // getResourceName turns it into a name of the form package:id/tv_tips, and that name completes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
