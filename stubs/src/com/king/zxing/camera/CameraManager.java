package com.king.zxing.camera;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for zxing-lite's CameraManager: opens the back camera (android.hardware.Camera), shows
 * its preview on a SurfaceHolder, hands single preview frames to a callback, switches the torch
 * and zooms.
 */
public final class CameraManager {
    private static final String TAG = "CameraManager";

    private Camera camera;
    private boolean previewing;

    /** Opens the camera into holder; false when no camera can be opened (none, busy or denied). */
    public synchronized boolean openDriver(SurfaceHolder holder) {
        if (camera != null) {
            return true;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            // The orientation is fixed at 90 degrees in this stub. zxing-lite's CameraManager
            // derives the preview orientation from the display's rotation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            return true;
        } catch (RuntimeException | IOException e) {
            Log.w(TAG, "camera not available", e);
            closeDriver();
            return false;
        }
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** Asks for the next preview frame; it arrives once on callback. */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** Zooms by step zoom levels (negative zooms out), within what the camera supports. */
    public synchronized void zoom(int step) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            int zoom = Math.max(0, Math.min(parameters.getMaxZoom(), parameters.getZoom() + step));
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
        }
    }
}
