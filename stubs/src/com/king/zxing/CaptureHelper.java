package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for zxing-lite's CaptureHelper: runs a scan screen's camera preview and decodes its
 * frames with zxing core (PlanarYUVLuminanceSource + MultiFormatReader) on a background thread.
 * A decoded text goes to the OnCaptureCallback on the main thread; when the callback does not
 * handle it, the text is returned to the starting activity (extra "SCAN_RESULT") and the activity
 * finishes. Without a camera (e.g. under Robolectric) no frame arrives and nothing is decoded.
 */
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureHelper";
    private static final String SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final CameraManager cameraManager = new CameraManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService decodeExecutor;
    private OnCaptureCallback onCaptureCallback;
    private Collection<BarcodeFormat> decodeFormats;
    private boolean playBeep;
    private boolean fullScreenScan;
    private boolean continuousScan;
    private boolean hasSurface;
    private boolean decoding;
    private float lastSpacing;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
    }

    public void onCreate() {
        decodeExecutor = Executors.newSingleThreadExecutor();
    }

    public void onResume() {
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            startCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    public void onPause() {
        decoding = false;
        cameraManager.closeDriver();
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
    }

    public void onDestroy() {
        if (decodeExecutor != null) {
            decodeExecutor.shutdownNow();
        }
    }

    /** Two-finger pinch zooms the camera. */
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2 || !cameraManager.isOpen()) {
            return false;
        }
        float spacing = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            lastSpacing = spacing;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(spacing - lastSpacing) > activity.getResources().getDisplayMetrics().density * 8) {
            cameraManager.zoom(spacing > lastSpacing ? 1 : -1);
            lastSpacing = spacing;
        }
        return true;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    /** Formats to look for; all formats zxing reads when never set. */
    public CaptureHelper decodeFormats(Collection<BarcodeFormat> formats) {
        this.decodeFormats = formats;
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    /** true: decode the whole frame; false: only the viewfinder's centred square. */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    /** false: stop after one result until restartPreviewAndDecode is called. */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** (Re)starts the preview and decodes frames until a result arrives. */
    public void restartPreviewAndDecode() {
        decoding = true;
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void startCamera(SurfaceHolder holder) {
        if (cameraManager.openDriver(holder)) {
            restartPreviewAndDecode();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!decoding || data == null || decodeExecutor == null || decodeExecutor.isShutdown()) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        decodeExecutor.execute(() -> {
            String text = decode(data, width, height);
            mainHandler.post(() -> {
                if (text != null) {
                    onResult(text);
                } else if (decoding) {
                    cameraManager.requestPreviewFrame(this);
                }
            });
        });
    }

    /** Decodes an NV21 preview frame; null when it holds no readable code. */
    String decode(byte[] data, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        if (!fullScreenScan) {
            int side = (int) (Math.min(width, height) * ViewfinderView.FRAME_RATIO);
            rect.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                rect.left, rect.top, rect.width(), rect.height(), false);
        MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void onResult(String text) {
        if (!decoding) {
            return;
        }
        decoding = continuousScan;
        if (playBeep) {
            beep();
        }
        if (onCaptureCallback == null || !onCaptureCallback.onResultCallback(text)) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
            activity.finish();
        } else if (decoding) {
            cameraManager.requestPreviewFrame(this);
        }
    }

    /**
     * The beep is a generated tone in this stub. zxing-lite's BeepManager plays a bundled sound
     * file and can also vibrate.
     */
    private void beep() {
        try {
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            mainHandler.postDelayed(tone::release, 300);
        } catch (RuntimeException e) {
            Log.w(TAG, "no beep", e);
        }
    }
}
