/*
 * Picks a camera2 preview size and runs a repeating preview that streams every frame both to a
 * SurfaceTexture-backed surface and to an ImageReader. openCamera stores the surfaces, capture
 * callback and handler, then asks CameraManager to open a device. onOpened passes the device to
 * openCameraSession, which builds a session over both surfaces, and onConfigured stores the
 * session and starts requestPreview. isFront must be set before getCameraSize(Context, int, int)
 * and the Size-taking openCamera so that both pick the same lens facing. closeCamera tears down
 * the session and then the device, and the volatile mClosed flag makes a device that finishes
 * opening afterwards close itself.
 */
package com.pridadex.trainai.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.util.Arrays;

public class CameraCapturer {
    private static final String TAG = "CameraCapturer";

    /**
     * Exact preview size that findBestSize and getCameraSize(Context) look for first; findBestSize
     * also uses it as the lower bound in its second pass.
     */
    private static final int TARGET_WIDTH = 1280;
    private static final int TARGET_HEIGHT = 720;

    /**
     * Chooses the front (true) or back (false) lens. Only getCameraSize(Context, int, int) and the
     * openCamera overload that takes a Size read it, so the other size and open methods ignore it.
     */
    public boolean isFront = false;

    public boolean isFront() {
        return isFront;
    }

    /**
     * Built from the SurfaceTexture on each openCamera call. This surface and the ImageReader
     * surface are the session outputs and the targets of every repeating request, so both must be
     * set before the device opens.
     */
    private Surface mPreviewSurface;
    private ImageReader mImageReader;
    private CameraDevice mCameraDevice;

    /**
     * Null until onConfigured runs and again after closeCamera; offAF returns early while it is
     * null.
     */
    public CameraCaptureSession mCameraCaptureSession;
    /**
     * Receives the result of every frame of the repeating request set by requestPreview or offAF.
     */
    private CameraCaptureSession.CaptureCallback mCaptureCallback;

    /**
     * Passed to every camera2 call, so the device, session and capture callbacks are all delivered
     * on its thread.
     */
    private Handler mHandler;

    /**
     * Written by closeCamera and read in onOpened on the handler thread; it is volatile so the
     * write is seen there whatever thread closeCamera runs on.
     */
    private volatile boolean mClosed;

    /**
     * A successful open goes straight on to session creation, unless closeCamera was called
     * meanwhile. Disconnect and error are only logged here.
     */
    private CameraDevice.StateCallback mOpenCameraCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            // A device that finishes opening after closeCamera is closed here at once:
            // mCameraDevice has not been set yet, so closeCamera could not reach it.
            if (mClosed) {
                cameraDevice.close();
                return;
            }
            openCameraSession(cameraDevice);
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            Log.e("yoyoyo", "onDisconnected");
        }

        @Override
        public void onError(CameraDevice cameraDevice, int i) {
            Log.e("yoyoyo", "onError");
        }
    };


    private CameraCaptureSession.StateCallback mCreateSessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession cameraCaptureSession) {
            // Stored before the preview starts so that closeCamera and offAF can reach the
            // session.
            mCameraCaptureSession = cameraCaptureSession;
            requestPreview(cameraCaptureSession);
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {

        }
    };

    /**
     * Scans the cameras in id order, whatever their facing, and keeps the first size findBestSize
     * returns. findBestSize gives null only for an empty list, so the first camera that reports
     * any SurfaceTexture size decides. Any exception, such as a camera with no stream map, is
     * logged and ends the scan, leaving null if no size was found before it.
     */
    public static Size getBestCameraSize(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        Size size=null;
        ///第一步：选择预览的尺寸，这里简单地选择第一个有效的。
        ///预览的尺寸太小，会有像素点经常闪烁。
        ///预览的尺寸太大，往往比较卡顿。
        ///因此，选择一个合适的即可。

        try {
            ///便利所有的摄像机
            String[] cameraIDs = manager.getCameraIdList();
            for (String cameraID : cameraIDs) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraID);
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    Size[] previewSizes = map.getOutputSizes(SurfaceTexture.class);
                    size = findBestSize(previewSizes);
                    if (size != null) {
                        break;
                    }
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot open camera", e);
        }
        Log.e(TAG,"previewSize:"+size);
        return size;
    }

    /**
     * Chooses in three passes: an exact 1280x720 match, else the smallest size at least 1280x720
     * in both dimensions, else the largest size. Returns null only for an empty array.
     */
    private static Size findBestSize(Size[] previewSizes) {
        Size preferredSize = null;

        // 首选尺寸 1280x720
        for (Size size : previewSizes) {
            if (size.getWidth() == TARGET_WIDTH && size.getHeight() == TARGET_HEIGHT) {
                preferredSize = size;
                break;
            }
        }

        // 没有完全匹配的尺寸时，在不小于目标尺寸的尺寸中选择较小的
        if (preferredSize == null) {
            // A later candidate replaces the current one only when it is smaller in both width and
            // height, so the result depends on list order. With 1920x1080 then 1600x1200,
            // 1600x1200 is narrower but taller, so 1920x1080 stays.
            for (Size size : previewSizes) {
                if (size.getWidth() >= TARGET_WIDTH && size.getHeight() >= TARGET_HEIGHT) {
                    if (preferredSize == null || (size.getWidth() < preferredSize.getWidth() &&
                            size.getHeight() < preferredSize.getHeight())) {
                        preferredSize = size;
                    }
                }
            }
        }

        // 如果仍然没有找到合适的尺寸，选择较大的尺寸
        if (preferredSize == null) {
            // The first element is always taken, then replaced only by a size larger in both
            // dimensions. The list 640x480, 960x540, 1024x768 ends at 1024x768, while 800x600
            // followed by 960x540 keeps 800x600.
            for (Size size : previewSizes) {
                if (preferredSize == null || (size.getWidth() > preferredSize.getWidth() &&
                        size.getHeight() > preferredSize.getHeight())) {
                    preferredSize = size;
                }
            }
        }
        if (preferredSize != null) {
            Log.d(TAG, "Selected best preview size: " + preferredSize.getWidth() + "x" + preferredSize.getHeight());
        } else {
            Log.e(TAG, "No suitable preview size found");
        }

        return preferredSize;
    }

    /**
     * Looks only at the first camera id, ignoring isFront. Returns 1280x720 if that size is
     * listed, otherwise the last size in the order getOutputSizes returned. Only
     * CameraAccessException is caught, giving null; other exceptions reach the caller.
     */
    public Size getCameraSize(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = manager.getCameraIdList()[0];
            // 获取指定摄像头的特性
            CameraCharacteristics characteristics
                    = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // 获取摄像头支持的输出尺寸
            Size[] sizes = map.getOutputSizes(SurfaceTexture.class);

            for (int i = 0; i < sizes.length; i++) {
                if (sizes[i].getWidth() == TARGET_WIDTH && sizes[i].getHeight() == TARGET_HEIGHT) {
                    return sizes[i];
                }
            }
            return sizes[sizes.length - 1];
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Chooses from the first camera whose facing matches isFront. Only widths from half the
     * shorter side up to the shorter side qualify, and the size whose width-to-height ratio is
     * closest to the long-to-short ratio of pwidth and pHeight wins. For 1080 by 2340 the ratio is
     * about 2.17 and widths 540 to 1080 qualify; on the back camera 960x540 (diff 0.39) beats
     * 960x720 (diff 0.83). Returns null when no camera or width qualifies.
     */
    public Size getCameraSize(Context context, int pwidth, int pHeight) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        context.getResources().getDisplayMetrics();
        int minSide = Math.min(pwidth, pHeight);
        float screenRatio = Math.max(pwidth, pHeight) * 1.0f / Math.min(pwidth, pHeight);
        Size selectedPreviewSize = null;

        try {
            ///便利所有的摄像机
            String[] cameraIDs = manager.getCameraIdList();
            // Starts at 10 so nearly any in-range size can win the first comparison; the front
            // branch accepts differences up to 10.1.
            float minDiff = 10.0f;
            for (String cameraID : cameraIDs) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraID);
                // 前置
                if (isFront) {
                    if (characteristics.get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_FRONT) {
                        continue;
                    }
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    Size[] previewSizes = map.getOutputSizes(SurfaceTexture.class);
                    for (Size option : previewSizes) {
                        if (option.getWidth() > minSide || option.getWidth() < minSide / 2.0f) {
                            continue;
                        }
                        float currRatio = Math.abs(option.getWidth() * 1.0f / (option.getHeight()) - screenRatio);
                        // A candidate within 0.1 of the best so far replaces it only if it is
                        // narrower, so among near-equal ratios the narrower size wins.
                        if (currRatio >= 0 && currRatio <= minDiff + 0.1) {
                            // 比例相近时优先选择宽度更小的尺寸
                            if (selectedPreviewSize != null && option.getWidth() >= selectedPreviewSize.getWidth()) {
                                continue;
                            }
                            // An accepted candidate may be up to 0.1 worse than the current one,
                            // so minDiff can grow with each replacement and the outcome depends on
                            // the order of previewSizes.
                            selectedPreviewSize = option;
                            minDiff = currRatio;
                        }
                    }
                    // Only the first front camera is examined, even if none of its sizes fit.
                    break;
                } else {
                    // 默认打开后置
                    if (characteristics.get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_BACK) {
                        continue;
                    }
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    Size[] previewSizes = map.getOutputSizes(SurfaceTexture.class);
                    for (Size option : previewSizes) {
                        if (option.getWidth() > minSide || option.getWidth() < minSide / 2.0f) {
                            continue;
                        }
                        float currRatio = Math.abs(option.getWidth() * 1.0f / option.getHeight() - screenRatio);
                        // The strict comparison keeps the earliest size among equal ratio
                        // differences.
                        if (currRatio >= 0 && currRatio < minDiff) {
                            selectedPreviewSize = option;
                            minDiff = currRatio;
                        }
                    }
                    // Only the first back camera is examined, even if none of its sizes fit.
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing stream map, returns whatever was selected before
            // it, possibly null.
            Log.e("CameraCapturer", "can not open camera", e);
        }
        return selectedPreviewSize;
    }

    /**
     * Takes effect only for later getCameraSize(Context, int, int) and openCamera calls; a camera
     * that is already open is not switched.
     */
    public void setFront(boolean front) {
        isFront = front;
    }

    /**
     * 根据 isFront 打开前置或后置（默认）摄像头
     */
    public void openCamera(Context context, SurfaceTexture surfaceTexture,
                           ImageReader imageReader, Size previewSize,
                           CameraCaptureSession.CaptureCallback captureCallback,
                           Handler handler) {
        // Cleared so that a reopen after closeCamera is not discarded by onOpened.
        mClosed = false;
        // A new Surface is made on every call, so the session uses the texture passed this time.
        mPreviewSurface = new Surface(surfaceTexture);
        mImageReader = imageReader;
        mCaptureCallback = captureCallback;
        mHandler = handler;

        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            ///便利所有的摄像机
            String[] cameraIDs = manager.getCameraIdList();
            for (String cameraID : cameraIDs) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraID);
                if (isFront) {
                    if (characteristics.get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_FRONT) {
                        continue;
                    }
                    // Sets the texture's buffer size before opening so the preview stream is
                    // configured at previewSize, which must be non-null here. If no camera has the
                    // wanted facing, nothing is opened and no callback fires.
                    surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                    manager.openCamera(cameraID, mOpenCameraCallback, mHandler);
                    break;
                } else {
                    //默认打开后置
                    if (characteristics.get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_BACK) {
                        continue;
                    }
                    surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                    manager.openCamera(cameraID, mOpenCameraCallback, mHandler);
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "can not open camera", e);
        }
    }

    /**
     * Opens the first camera id regardless of isFront and leaves the texture's default buffer size
     * unchanged.
     */
    public void openCamera(Context context, SurfaceTexture surfaceTexture, ImageReader imageReader,
                           CameraCaptureSession.CaptureCallback captureCallback,
                           Handler handler) {
        mClosed = false;
        mPreviewSurface = new Surface(surfaceTexture);
        mImageReader = imageReader;
        mCaptureCallback = captureCallback;
        mHandler = handler;

        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIDs = manager.getCameraIdList();
            manager.openCamera(cameraIDs[0], mOpenCameraCallback, mHandler);
        } catch (Exception e) {
            Log.e(TAG, "can not open camera", e);
        }
    }

    /**
     * 关闭摄像头
     */
    public void closeCamera() {
        // Set first so that an open still in progress closes its device in onOpened. The session
        // is closed before the device it belongs to, and both fields are nulled so that offAF and
        // requestPreview return early.
        mClosed = true;
        if (mCameraCaptureSession != null) {
            mCameraCaptureSession.close();
            mCameraCaptureSession = null;
        }

        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }

    /**
     * Records the device so that closeCamera and the request builders can reach it. It then asks
     * for a session whose outputs are the preview surface and the ImageReader surface; both
     * requests target those two surfaces, and camera2 rejects a target outside the session's
     * outputs.
     */
    private void openCameraSession(CameraDevice cameraDevice) {
        mCameraDevice = cameraDevice;

        try {
            cameraDevice.createCaptureSession(Arrays.asList(mPreviewSurface, mImageReader.getSurface()),
                    mCreateSessionCallback, mHandler);
        } catch (CameraAccessException e) {
            // On failure no session is configured, so the preview never starts.
            Log.e(TAG, "createCaptureSession failed", e);
        }
    }

    /**
     * 将对焦模式设为 EDOF 后重新发起预览请求
     */
    public void offAF() {
        // Rebuilds the preview request with autofocus mode EDOF and installs it as the session's
        // repeating request, replacing the one from requestPreview. It needs both an open device
        // and a configured session, and unlike requestPreview it sets no JPEG orientation.
        if (mCameraDevice == null || mCameraCaptureSession == null)
            return;
        try {
            // 构建一个 CaptureRequest 的实例
            CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_EDOF);
            // 将预览请求的结果显示在特定的 surface 上
            builder.addTarget(mPreviewSurface);
            builder.addTarget(mImageReader.getSurface());
            mCameraCaptureSession.setRepeatingRequest(builder.build(), mCaptureCallback, mHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "requestPreview failed", e);
        }
    }

    /**
     * 开始预览
     *
     * @param cameraCaptureSession
     */
    public void requestPreview(CameraCaptureSession cameraCaptureSession) {
        // Starts the repeating request on the session passed in rather than on the stored field;
        // onConfigured calls it with the new session. Returns early when no device is open.
        if (mCameraDevice == null)
            return;
        try {
            // 构建一个 CaptureRequest 的实例
            CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.set(CaptureRequest.JPEG_ORIENTATION, 90); //图像的拍摄方向
            // 将预览请求的结果显示在特定的 surface 上
            builder.addTarget(mPreviewSurface);
            builder.addTarget(mImageReader.getSurface());
            // setRepeatingRequest replaces any repeating request already running on that session.
            cameraCaptureSession.setRepeatingRequest(builder.build(), mCaptureCallback, mHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "requestPreview failed", e);
        }
    }

}
