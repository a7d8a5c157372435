/*
 * Shows the camera preview through OpenGL on a TextureView, runs pose and object detection on each
 * camera frame, and can record the annotated frames to an MP4 file. When the TextureView surface
 * appears, the render thread picks a camera size, swaps width and height in portrait, and
 * initRender builds the GL renderer and the camera SurfaceTexture. openCamera keeps retrying until
 * the detectors, size and texture exist, then feeds ImageReader frames through YUV-to-RGB
 * conversion, detection, counting and drawing. The results go to the screen and, while recording,
 * to the recorder's EGL surface. The activity must forward its onResume and onPause here so the
 * camera, FPS timer and audio player open and close with it.
 */
package com.pridadex.trainai.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pridadex.trainai.R;
import com.pridadex.trainai.info.AiConfig;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseLandmarkNew;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.GLRender;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.utils.AudioPlayer;
import com.pridadex.trainai.utils.CameraCapturer;
import com.pridadex.trainai.utils.GsonUtils;
import com.pridadex.trainai.utils.VisualizationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.tensorflow.lite.task.vision.detector.Detection;

public class GlTextureView extends BaseMovementsView {
    private static final String TAG = "GlTextureView";
    private Context mContext;
    private TextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;//opengl显示的SurfaceTexture
    private SurfaceTexture mCameraTexture;//相机预览SurfaceTexture
    private GLRender mGLRender = null;
    private float[] mTransformMatrix = new float[16];
    private CameraCapturer mCameraCapturer = new CameraCapturer();
    private Handler mRenderHandler;
    private HandlerThread mRenderThread = new HandlerThread("render");
    private ImageReader imageReader;
    private Bitmap imageBitmap;
    private YuvToRgbConverter yuvConverter;
    private AiTrainInfo saveCount;
    // 分辨率
    private Size cameraSize;
    //mediarecord录制相关
    private MediaRecorder mMediaRecorder;
    private int recordWidth;
    private int recordHeight;
    private EGLSurface mRecordSurface;
    /**
     * Replaced by the chosen camera size in openCamera; the bitmap allocation and
     * peopleViewPosition read these values afterwards.
     */
    private int PREVIEW_WIDTH = 1280; //override after choosing optimal preview size
    private int PREVIEW_HEIGHT = 720;
    private int cameraWidth;
    private int cameraHeight;

    //预览是否已经准备好
    private boolean havePrepare = false;
    private boolean isUsbCamera = false;
    Timer fpsTimer = null;
    private int framesPerSecond = 0;
    private int frameProcessedInOneSecondInterval = 0;
    private boolean mIsRunning = false;

    public GlTextureView(Context context) {
        super(context);
        init(context);
    }

    public GlTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Cancels the FPS timer and zeroes both counters, so the next onResume starts counting from an
     * empty interval.
     */
    private void stopBackgroundThread() {
        if (fpsTimer != null) {
            fpsTimer.cancel();
            fpsTimer = null;
            frameProcessedInOneSecondInterval = 0;
            framesPerSecond = 0;
        }
    }

    /**
     * Every 1000 ms the frames counted in the last interval become framesPerSecond and the counter
     * restarts. For example, 14 frames in one second give "FPS:14", reported on the next frame.
     */
    public void startBackgroundThread() {
        fpsTimer = new Timer();
        fpsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                framesPerSecond = frameProcessedInOneSecondInterval;
                frameProcessedInOneSecondInterval = 0;
            }
        }, 0, 1000);
    }

    /**
     * Turns off autofocus through the capturer and makes a fresh AiTrainInfo the baseline that the
     * per-frame sound comparison reads.
     */
    @Override
    public void startCount() {
        super.startCount();
        mCameraCapturer.offAF();
        saveCount = new AiTrainInfo();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.camera_view, this);
        mTextureView = findViewById(R.id.camera_view);
        mContext = context;
        yuvConverter = new YuvToRgbConverter(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffff0000);
        paint.setStyle(Paint.Style.STROKE);

        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        mRenderThread.start();
        mRenderHandler = new Handler(mRenderThread.getLooper());

        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Setup is posted to the render thread, the same thread that later receives images
                // and renders, so the GL context is created where it is used.
                mRenderHandler.post(() -> {
                    // A USB camera lets the capturer choose its own size; the built-in camera
                    // chooses against the view's width and height.
                    if (isUsbCamera) {
                        cameraSize = mCameraCapturer.getCameraSize(mContext);
                    } else {
                        cameraSize = mCameraCapturer.getCameraSize(mContext, width, height);
                    }
                    screenWidth = width;
                    screenHeight = height;

                    Resources mResources = mContext.getApplicationContext().getResources();
                    cameraWidth = cameraSize.getWidth();
                    cameraHeight = cameraSize.getHeight();
                    // In portrait the size is swapped; for example, 1280x720 gives cameraWidth 720
                    // and cameraHeight 1280. These become recordWidth and recordHeight in
                    // initRender, and portrait drives the coordinate rotations for every frame.
                    if (mResources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        cameraWidth = cameraSize.getHeight();
                        cameraHeight = cameraSize.getWidth();
                        portrait = true;
                    }

                    mSurfaceTexture = surface;
                    initRender(screenWidth, screenHeight, cameraWidth, cameraHeight);
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

                // Returning false keeps the SurfaceTexture alive after the TextureView lets it go;
                // it is released in onDetachedFromWindow.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        setTouch();
    }


    /**
     * Draws the frame to the on-screen surface, then to the record surface at record size, and
     * recycles the bitmap, so callers must not touch drawBitmap after this returns.
     */
    private void visualize(Bitmap drawBitmap) {
        if (mGLRender != null) {
            mGLRender.render(mTransformMatrix, mGLRender.getDefaultEGLSurface(), drawBitmap);
        }

        // Locks on this like the synchronized stopRecord, so the record surface cannot be
        // destroyed between the null check and the render.
        synchronized (this) {
            if (mRecordSurface != null) {
                mGLRender.render(mTransformMatrix, mRecordSurface, drawBitmap, recordWidth, recordHeight);
            }
        }
        drawBitmap.recycle();
    }

    /**
     * 应该在activity的onResume中调用此方法
     */
    public void onResume() {
        // A non-null camera texture means initRender has run; the mIsRunning check stops a second
        // open while a retry chain from startPreview is still pending.
        if (mCameraTexture != null) {
            if (!mIsRunning) {
                openCamera();
            }
        }
        startBackgroundThread();
        // Initialize the audio player
        AudioPlayer.init(mContext);
    }

    /**
     * 应该在activity的onPause中调用此方法
     */
    public void onPause() {
        // Close the audio player
        AudioPlayer.close();

        // The camera is closed only if it was opened. The calling thread then blocks for one
        // second before the FPS timer is cancelled.
        if (mIsRunning) {
            closeCamera();
            mIsRunning = false;
        }
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            e.getStackTrace();
        }
        stopBackgroundThread();
    }

    private void closeCamera() {
        mCameraCapturer.closeCamera();
    }

    /**
     * The view is not attached again, so what init and initRender made is released here: the GL
     * context and both surface textures on the render thread, which then quits.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRenderHandler.post(() -> {
            if (mGLRender != null) {
                mGLRender.releaseGl();
            }
            if (mCameraTexture != null) {
                mCameraTexture.release();
            }
            if (mSurfaceTexture != null) {
                mSurfaceTexture.release();
            }
        });
        // quitSafely still runs messages that are already due, so the release posted just above
        // runs before the looper stops.
        mRenderThread.quitSafely();
    }

    /**
     * Stops and releases the recorder, then destroys its EGL surface. It returns the file path
     * only when a record surface existed, and "" otherwise, for example after a failed prepare.
     */
    public synchronized String stopRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.setOnInfoListener(null);
            mMediaRecorder.setPreviewDisplay(null);
            // stop can throw, for example when no frame was ever written. The failure is logged
            // and the recorder is still released below.
            try {
                mMediaRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }

        if (mRecordSurface != null) {
            mGLRender.destroyEGLSurface(mRecordSurface);
            mRecordSurface = null;
            return recordFilePath;
        }
        return "";
    }

    /**
     * isFront decides the landmark mirroring for every frame. It is also passed to mGLRender.init,
     * so it must be set before the surface becomes available to affect rendering.
     */
    public void setCameraFront(boolean front) {
        isFront = front;
        mCameraCapturer.setFront(isFront);
    }

    public void startPreview() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all four
        // permissions are granted; one denial gives -1 and triggers the request. The context must
        // be an Activity for these casts.
        if (ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.RECORD_AUDIO) +
                ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.CAMERA) +
                ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        } else {
            openCamera();
        }
    }


    /**
     * Needs initRender to have run, because recordWidth, recordHeight and mGLRender come from it.
     * The file is named after the current time in milliseconds inside the external cache
     * directory.
     */
    public void startRecord() {
        recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";

        mMediaRecorder = new MediaRecorder();
        // MediaRecorder needs sources before setOutputFormat and encoders after it; reordering
        // these calls makes them throw IllegalStateException.
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        if (AiConfig.ADD_AUDIO) {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setOutputFile(recordFilePath);
        mMediaRecorder.setVideoFrameRate(15);
        mMediaRecorder.setVideoSize(recordWidth, recordHeight);

        if (AiConfig.ADD_AUDIO) {
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        // Bit rate is width times height times video_rate, halved. For example, 720x1280 with a
        // video_rate of 4 gives 1,843,200 bits per second.
        mMediaRecorder.setVideoEncodingBitRate(recordHeight * recordWidth * AiConfig.video_rate / 2);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        try {
            // On failure the recorder is dropped and no record surface is made, so visualize keeps
            // drawing only to the screen.
            mMediaRecorder.prepare();
        } catch (IOException e) {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        mMediaRecorder.start();
        // Wraps the recorder's input surface in an EGL surface created after start; from then on
        // visualize renders each frame into it too.
        mRecordSurface = mGLRender.createEGLSurface(mMediaRecorder.getSurface());
    }

    private void openCamera() {
        // Set before the readiness check so that onResume does not start a second open while the
        // retries are pending.
        mIsRunning = true;
        // && binds tighter than ||, so this retries every 50 ms on the UI thread when both
        // detectors are null, the size is unknown, or initRender has not yet made the camera
        // texture.
        if (mediaPipeDetector == null && postDetector == null || cameraSize == null || mCameraTexture == null) {
            postDelayed(() -> openCamera(), 50);
            return;
        }
        PREVIEW_WIDTH = cameraSize.getWidth();
        PREVIEW_HEIGHT = cameraSize.getHeight();
        // Holds up to 3 YUV frames at camera size; each one is closed after it is rendered.
        imageReader = ImageReader.newInstance(PREVIEW_WIDTH, PREVIEW_HEIGHT, ImageFormat.YUV_420_888, 3);
        if (isUsbCamera) {
            mCameraCapturer.openCamera(mContext, mCameraTexture, imageReader, mCaptureCallback, mRenderHandler);
        } else {
            mCameraCapturer.openCamera(mContext, mCameraTexture, imageReader, cameraSize, mCaptureCallback, mRenderHandler);
        }
        imageReader.setOnImageAvailableListener(reader -> {
            // acquireLatestImage drops older queued frames, so slow detection skips frames instead
            // of building a backlog.
            Image image = reader.acquireLatestImage();
            if (image != null) {
                // One ARGB bitmap at preview size is allocated on the first frame and reused for
                // every later conversion.
                if (imageBitmap == null) {
                    try {
                        imageBitmap = Bitmap.createBitmap(PREVIEW_WIDTH, PREVIEW_HEIGHT, Bitmap.Config.ARGB_8888);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                yuvConverter.yuvToRgb(image, imageBitmap);
                Bitmap drawBitmap = imageBitmap;
                aiTrainCallback.trainingBitmap(drawBitmap);
                DetectedInfo detectedInfo = postDetector(drawBitmap, areaRect, fine);
                detectedInfo.setAreaRect(true);

                // Landmark, deviation and box coordinates are relative to areaRect, so its width
                // and height bound the rotations and mirrors below.
                int moveWidth = areaRect.right - areaRect.left;
                int moveHeight = areaRect.bottom - areaRect.top;
                int detectDeviationX, detectDeviationY;
                List<Detection> linshiList = null;
                PoseNew mPoseNew = detectedInfo.getPose();
                // Counting and the people rectangle need at least one landmark; otherwise the
                // callback gets a null rectangle.
                if (mPoseNew != null && detectedInfo.getPose().getAllPoseLandmarks().size() > 0) {
                    // Portrait front camera: rotate with a mirror. With moveWidth 600 and
                    // moveHeight 1000, landmark (100, 200) becomes (1000-200, 600-100) = (800,
                    // 500).
                    if (portrait) {
                        if (isFront) {
                            for (PoseLandmarkNew poseLandmarkNew : detectedInfo.getPose().getAllPoseLandmarks()) {
                                float x = poseLandmarkNew.getPosition().y;
                                poseLandmarkNew.getPosition().y = moveWidth - poseLandmarkNew.getPosition().x;
                                poseLandmarkNew.getPosition().x = moveHeight - x;
                            }
                            detectDeviationY = detectedInfo.getDeviationY();
                            detectedInfo.setDeviationY(detectedInfo.getDeviationX());
                            detectedInfo.setDeviationX(moveHeight - detectDeviationY);
                        } else {
                            // Portrait back camera: rotate without a mirror. With moveHeight 1000,
                            // (100, 200) becomes (800, 100).
                            for (PoseLandmarkNew poseLandmarkNew : detectedInfo.getPose().getAllPoseLandmarks()) {
                                float x = poseLandmarkNew.getPosition().y;
                                poseLandmarkNew.getPosition().y = poseLandmarkNew.getPosition().x;
                                poseLandmarkNew.getPosition().x = moveHeight - x;
                            }
                            detectDeviationY = detectedInfo.getDeviationY();
                            detectedInfo.setDeviationY(detectedInfo.getDeviationX());
                            detectedInfo.setDeviationX(moveHeight - detectDeviationY);
                        }
                        // Boxes get the same rotation as the back camera. With moveHeight 1000,
                        // box left 10, top 20, right 50, bottom 80 becomes 920, 10, 980, 50. The
                        // original list is kept in linshiList to put back after counting.
                        if (detectedInfo.getDetectedObjectList() != null && detectedInfo.getDetectedObjectList().size() > 0) {
                            linshiList = detectedInfo.getDetectedObjectList();
                            List<Detection> tempList = new ArrayList<>();
                            for (Detection detection : linshiList) {
                                tempList.add(Detection.create(new RectF(moveHeight - detection.getBoundingBox().bottom, detection.getBoundingBox().left, moveHeight - detection.getBoundingBox().top, detection.getBoundingBox().right), detection.getCategories()));
                            }
                            detectedInfo.setDetectedObjectList(tempList);
                        }
                    } else if (isFront) {
                        for (PoseLandmarkNew poseLandmarkNew : detectedInfo.getPose().getAllPoseLandmarks()) {
                            poseLandmarkNew.getPosition().x = (moveWidth) - (poseLandmarkNew.getPosition().x);
                        }
                    }
                    Rect peopleRect = peopleViewPosition(detectedInfo.getPose());
                    aiTrainCallback.peopleRect(peopleRect);
                    // The counting logic only ever sees the rotated or mirrored coordinates, and
                    // only after startCount; a null result counts as an empty AiTrainInfo.
                    if (startCount) {
                        AiTrainInfo trainInfo = aiDetected(detectedInfo);
                        if (trainInfo == null) {
                            trainInfo = new AiTrainInfo();
                        }
                        // Sounds play when score or invalidNumber grew compared with the previous
                        // counted frame.
                        if (trainInfo.score > saveCount.score) {
                            AudioPlayer.playSuccess();
                        }
                        if (trainInfo.invalidNumber > saveCount.invalidNumber) {
                            AudioPlayer.playFail();
                        }
                        // A JSON round trip makes a copy that does not share the returned object,
                        // so the next frame compares against the values as they are now.
                        saveCount = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson((trainInfo)), AiTrainInfo.class);
                        aiTrainCallback.count(trainInfo);
                    }
                    // Undoes the earlier transform so drawing and the frame listener get detector
                    // coordinates. For the portrait front camera, (800, 500) goes back to
                    // (600-500, 1000-800) = (100, 200).
                    if (portrait) {
                        if (isFront) {
                            for (PoseLandmarkNew poseLandmarkNew : detectedInfo.getPose().getAllPoseLandmarks()) {
                                float x = poseLandmarkNew.getPosition().x;
                                poseLandmarkNew.getPosition().x = moveWidth - poseLandmarkNew.getPosition().y;
                                poseLandmarkNew.getPosition().y = moveHeight - x;
                            }
                        } else {
                            for (PoseLandmarkNew poseLandmarkNew : detectedInfo.getPose().getAllPoseLandmarks()) {
                                float x = poseLandmarkNew.getPosition().x;
                                poseLandmarkNew.getPosition().x = poseLandmarkNew.getPosition().y;
                                poseLandmarkNew.getPosition().y = moveHeight - x;
                            }
                        }
                        // Restores the deviations swapped above. Applied after the first swap,
                        // this gives back the original deviationX and deviationY.
                        detectDeviationX = detectedInfo.getDeviationX();
                        detectedInfo.setDeviationX(detectedInfo.getDeviationY());
                        detectedInfo.setDeviationY(moveHeight - detectDeviationX);
                        // Puts back the unrotated detector boxes.
                        if (linshiList != null) {
                            detectedInfo.setDetectedObjectList(linshiList);
                        }
                    } else if (isFront) {
                        for (PoseLandmarkNew poseLandmarkNew : detectedInfo.getPose().getAllPoseLandmarks()) {
                            poseLandmarkNew.getPosition().x = (moveWidth) - (poseLandmarkNew.getPosition().x);
                        }
                    }
                } else {
                    aiTrainCallback.peopleRect(null);
                }
                if (mBaseSport.getFrameListen() != null) {
                    mBaseSport.getFrameListen().frame(drawBitmap, detectedInfo);
                }
                drawBitmap = VisualizationUtils.drawPoseKeypoints(mBaseSport, drawBitmap, detectedInfo, false, null, areaRect);
                frameProcessedInOneSecondInterval++;
                // The counter is reset by the timer each second, so the FPS text is sent once per
                // interval, on that interval's first frame.
                if (frameProcessedInOneSecondInterval == 1) {
                    // send fps to view
                    aiTrainCallback.fps("FPS:" + framesPerSecond);
                }
                // visualize recycles the drawn bitmap; the image is closed afterwards so the
                // reader can reuse its buffer.
                visualize(drawBitmap);
                image.close();
            }
        }, mRenderHandler);
    }


    /**
     * The preview arguments are the view size and the record arguments are the camera size,
     * already swapped for portrait. The method finds the largest centred region of the view that
     * has the record aspect ratio. For example, a 1080x2160 view with a 720x1280 record size has
     * ratio 0.5 < 0.5625, so the region is 1080x1920 with sy 120, sx 0 and both scales 0.667.
     * peopleViewPosition uses these values to map frame coordinates back onto the view.
     */
    private void initRender(int previewWidth, int previewHeight, int recordWidth, int recordHeight) {
        mGLRender = new GLRender();
        this.recordWidth = recordWidth;
        this.recordHeight = recordHeight;
        float width = recordWidth * 1F;
        float height = recordHeight;
        float rate = width / height;
        float tmprate = previewWidth * 1F / previewHeight;

        // 预览区域内按录制比例显示的宽高
        int showWidth;
        int showHeight;
        if (tmprate > rate) {
            showWidth = (int) (rate * previewHeight);
            showHeight = previewHeight;
        } else if (tmprate < rate) {
            showHeight = (int) (previewWidth * 1F / rate);
            showWidth = previewWidth;
        } else {
            showWidth = previewWidth;
            showHeight = previewHeight;
        }
        // 计算裁剪区域
        sx = (previewWidth - showWidth) / 2f;
        sy = (previewHeight - showHeight) / 2f;
        scaleWidth = width / showWidth;
        scaleHeight = height * 1F / showHeight;
        // Portrait passes the record size swapped back to the camera's unrotated width and height.
        // USB replaces the area with a band that trims 300 px from each side; for example, 1920
        // wide gives 300..1620.
        if (portrait) {
            initAreaRect(recordHeight, recordWidth);
        } else if (isUsbCamera) {
            initAreaRect(recordWidth, recordHeight);
            areaRect = new Rect(300, 0, recordWidth - 300, recordHeight);
        } else {
            initAreaRect(recordWidth, recordHeight);
        }
        mGLRender.init(mContext, mSurfaceTexture, previewWidth, previewHeight, recordWidth, recordHeight, portrait, isFront);
        // The camera texture is built on the GL texture, so it exists only after GL init;
        // openCamera waits for it.
        mCameraTexture = new SurfaceTexture(mGLRender.getTexture());
    }


    /**
     * Takes the bounding box of landmarks whose in-frame likelihood is above zero, shifts it by
     * the area origin, then maps it through the scale and offset from initRender. In portrait the
     * origin becomes (PREVIEW_HEIGHT - areaRect.bottom, areaRect.left). For example, leftMost 100
     * with left 300, scaleWidth 0.667 and sx 0 gives a left edge of 400/0.667 ≈ 600.
     */
    private Rect peopleViewPosition(PoseNew poseNew) {
        float leftMost = -1;
        float leftMostY = -1;
        float rightMost = -1;
        float rightMostY = -1;
        for (PoseLandmarkNew poseLandmarkNew : poseNew.getAllPoseLandmarks()) {
            // The first qualifying landmark seeds all four extremes, with -1 meaning not yet set;
            // if none qualifies, all four stay -1.
            if (poseLandmarkNew.getInFrameLikelihood() > 0) {
                // valid landmark;
                if (leftMost < 0) {
                    // 说明是第一个有效点
                    leftMost = poseLandmarkNew.getPosition().x;
                    leftMostY = poseLandmarkNew.getPosition().y;
                    rightMost = leftMost;
                    rightMostY = leftMostY;
                } else {
                    leftMost = Math.min(poseLandmarkNew.getPosition().x, leftMost);
                    rightMost = Math.max(poseLandmarkNew.getPosition().x, rightMost);
                    leftMostY = Math.min(poseLandmarkNew.getPosition().y, leftMostY);
                    rightMostY = Math.max(poseLandmarkNew.getPosition().y, rightMostY);
                }
            }
        }
        int left = areaRect.left;
        int top = areaRect.top;
        if (portrait) {
            left = PREVIEW_HEIGHT - areaRect.bottom;
            top = areaRect.left;
        }
        return new Rect((int) ((leftMost + left) / scaleWidth + sx), (int) ((leftMostY + top) / scaleHeight + sy), (int) ((left + rightMost) / scaleWidth + sx), (int) ((top + rightMostY) / scaleHeight + sy));
    }

    /**
     * Handed to the capturer with each open; it only calls the base implementation.
     */
    private CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }
    };
}
