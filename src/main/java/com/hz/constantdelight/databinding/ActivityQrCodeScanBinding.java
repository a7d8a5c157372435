/*
 * Binds the activity_qr_code_scan layout. Its ConstraintLayout root holds a SurfaceView, a
 * ViewfinderView from the com.king.zxing library, a FrameLayout, two text views and a TopBar.
 * Callers get a holder from inflate, which builds the tree and delegates to bind, or from bind
 * directly on an existing tree. bind resolves six IDs in order and fails fast on the first one
 * absent. Found views are held as final fields for the life of the holder, so a layout change that
 * drops or retypes a view shows up as an exception at bind time rather than as a later null.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;
import com.king.zxing.ViewfinderView;

public final class ActivityQrCodeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFlash;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityQrCodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFlash, @NonNull SurfaceView surfaceView, @NonNull TopBar topbar,
      @NonNull TextView tvFlashlight, @NonNull TextView tvMsg,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.flFlash = flFlash;
    this.surfaceView = surfaceView;
    this.topbar = topbar;
    this.tvFlashlight = tvFlashlight;
    this.tvMsg = tvMsg;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root itself.
    View root = inflater.inflate(R.layout.activity_qr_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScanBinding bind(@NonNull View rootView) {
    int id;
    // For example, if fl_flash, surfaceView and topbar resolve but tv_flashlight does not, id
    // equals R.id.tv_flashlight at the break, and tv_msg and viewfinderView are never searched.
    missingId: {
      id = R.id.fl_flash;
      FrameLayout flFlash = (FrameLayout) rootView.findViewById(id);
      if (flFlash == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_flashlight;
      TextView tvFlashlight = (TextView) rootView.findViewById(id);
      if (tvFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = (ViewfinderView) rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout.
      return new ActivityQrCodeScanBinding((ConstraintLayout) rootView, flFlash, surfaceView,
          topbar, tvFlashlight, tvMsg, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
