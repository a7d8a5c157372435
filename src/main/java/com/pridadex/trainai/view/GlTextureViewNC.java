/*
 * Shows a live camera preview through OpenGL, runs NCNN pose estimation on every frame, and can
 * record the rendered output to an MP4 file. Setup runs in two stages: init() loads the models and
 * waits for the TextureView, then the render thread sizes the camera, builds the GLRender and
 * creates mCameraTexture, which openCamera() polls for. Each YUV frame from the ImageReader is
 * converted into a reused bitmap and cropped to areaRect. The pose is rotated or mirrored into
 * display orientation for counting and the person rectangle, then restored for drawing. Both the
 * screen and the recording surface are then rendered on the render thread.
 */
package com.pridadex.trainai.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pridadex.trainai.R;
import com.pridadex.trainai.info.AiConfig;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseLandmark;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.GLRender;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.utils.AudioPlayer;
import com.pridadex.trainai.utils.CameraCapturer;
import com.pridadex.trainai.utils.GsonUtils;
import com.pridadex.trainai.utils.VisualizationUtils;
import com.hz.ai.NCNNLib;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.tensorflow.lite.task.vision.detector.Detection;

public class GlTextureViewNC extends BaseMovementsView {
    private final static String TAG = "GlTextureView";
    private Context mContext;
    private GLRender mGLRender = null;
    /**
     * Matrix handed to every GLRender.render call for both the screen surface and the recording
     * surface.
     */
    private float[] mTransformMatrix = new float[16];
    private CameraCapturer mCameraCapturer = new CameraCapturer();
    private TextureView mTextureView;
    /**
     * Single background thread that sizes the camera, builds the renderer and receives every
     * camera frame, so GL work and pose analysis stay on one thread.
     */
    private HandlerThread mRenderThread = new HandlerThread("render");
    private Handler mRenderHandler;
    private SurfaceTexture mSurfaceTexture;
    /**
     * Texture built from the GLRender texture in initRender(); openCamera() keeps retrying until
     * it is non-null.
     */
    private SurfaceTexture mCameraTexture;
    private ImageReader imageReader;


    private MediaRecorder mMediaRecorder;
    /**
     * EGL surface wrapping the MediaRecorder input; it is non-null only while a recording is
     * running, and visualize() draws into it under the view's monitor.
     */
    private EGLSurface mRecordSurface;

    /**
     * Defaults only; openCamera() overwrites both with the unrotated camera size, which sets the
     * ImageReader and bitmap size and the portrait offset in peopleViewPosition().
     */
    private int PREVIEW_WIDTH = 1280;
    private int PREVIEW_HEIGHT = 720;
    /**
     * Camera size in display orientation: width and height are swapped from cameraSize when the
     * device is in portrait.
     */
    private int cameraWidth;
    private int cameraHeight;
    private int recordWidth;
    private int recordHeight;
    private Size cameraSize;
    private boolean havePrepare = false;
    private boolean isUsbCamera = false;

    Timer fpsTimer = null;
    /**
     * framesPerSecond holds the count of the last full second; frameProcessedInOneSecondInterval
     * counts frames in the current second and is reset by the timer.
     */
    private int framesPerSecond = 0;
    private int frameProcessedInOneSecondInterval = 0;

    private YuvToRgbConverter yuvConverter;
    /**
     * Full-frame RGB bitmap, allocated on the first frame and reused for every later frame.
     */
    private Bitmap imageBitmap;
    // AI分析
    private NCNNLib mNCNNLib;
    /**
     * Asset base names; ".bin" and ".param" are appended when the models are loaded in init().
     */
    private String detName = "yolo11s";
    private String poseName = "rtmpose_m";
    private boolean mIsRunning = false;
    /**
     * Snapshot of the previous counting result, compared with each new result to decide which
     * sound to play.
     */
    private AiTrainInfo saveCount;

    public GlTextureViewNC(Context context) {
        super(context);
        init(context);
    }

    public GlTextureViewNC(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlTextureViewNC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Despite the name, only starts a timer that copies the frame counter into framesPerSecond and
     * resets it every 1000 ms, beginning at once.
     */
    public void startBackgroundThread() {
        fpsTimer = new Timer();
        fpsTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                framesPerSecond = frameProcessedInOneSecondInterval;
                frameProcessedInOneSecondInterval = 0;
            }
        }, 0, 1000);
    }

    /**
     * Cancels the FPS timer and clears both counters; does nothing if the timer is not running.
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
     * Turns off autofocus for the counting session and resets the saved result so the first
     * counted frame compares against a fresh AiTrainInfo.
     */
    @Override
    public void startCount() {
        super.startCount();
        mCameraCapturer.offAF();
        saveCount = new AiTrainInfo();
    }

    private CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }
    };

    /**
     * Runs from every constructor. It inflates the layout, prepares the red stroke paint, starts
     * the render thread, registers the texture listener and loads the NCNN models.
     */
    private void init(Context mContext) {
        LayoutInflater.from(mContext).inflate(R.layout.camera_view, this);
        mTextureView = findViewById(R.id.camera_view);
        this.mContext = mContext;
        yuvConverter = new YuvToRgbConverter(mContext);
        //绘制刚检测到的姿态特征
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);

        // The looper must exist before the Handler is built on it, so the thread is started first.
        mRenderThread.start();
        mRenderHandler = new Handler(mRenderThread.getLooper());
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Posted to the render thread so GLRender is created and initialised on the same
                // thread that later renders the frames.
                mRenderHandler.post(() -> {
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

                    // In portrait the sensor size is landscape, so width and height are swapped.
                    // For example, 1280x720 becomes 720x1280 and portrait is set for later
                    // coordinate work.
                    if (mResources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        cameraWidth = cameraSize.getHeight();
                        cameraHeight = cameraSize.getWidth();
                        portrait = true;
                    }

                    mSurfaceTexture = surfaceTexture;
                    initRender(screenWidth, screenHeight, cameraWidth, cameraHeight);


                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false leaves releasing the SurfaceTexture to the code that owns it
                // instead of the TextureView.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        setTouch();


        mNCNNLib=new NCNNLib();
       // A non-zero return code means model loading failed; the view stays usable but the user is
       // shown a toast.
       int is=mNCNNLib.start_pose_ass(mContext.getAssets(),detName+".bin",detName+".param", poseName+".bin",poseName+".param",0.5f,0.5f,1);
        if (is!=0){
            Toast.makeText(mContext,"模型加载失败",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Draws the frame to the screen and, while recording, to the recorder surface. It then
     * recycles the given bitmap, so callers must not use it afterwards.
     */
    private void visualize(Bitmap rgbFrameBitmap) {
        if (mGLRender != null)
            mGLRender.render(mTransformMatrix, mGLRender.getDefaultEGLSurface(), rgbFrameBitmap);
        // Holds the same monitor as the synchronized stopRecord(), so the record surface cannot be
        // destroyed in the middle of a render.
        synchronized (this) {
            if (mRecordSurface != null)
                mGLRender.render(mTransformMatrix, mRecordSurface, rgbFrameBitmap, recordWidth, recordHeight);
        }
        rgbFrameBitmap.recycle();
    }


    /**
     * Reopens the camera only when the renderer texture already exists and the camera is not
     * running. It always restarts the FPS timer and initialises audio.
     */
    public void onResume() {

        if (mCameraTexture != null && !mIsRunning) {
            openCamera();
        }
        startBackgroundThread();

        AudioPlayer.init(mContext);

    }

    /**
     * Closes the camera if it is running, then blocks the calling thread for one second before
     * stopping the FPS timer.
     */
    public void onPause() {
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
     * Stops and releases the recorder with all stop errors caught, then destroys the EGL record
     * surface. It returns the file path only if a record surface existed, else an empty string.
     */
    public synchronized String stopRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.setOnInfoListener(null);
            // Listeners and preview display are detached before stop() so no callbacks arrive
            // during teardown.
            mMediaRecorder.setPreviewDisplay(null);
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
     * Stores the facing flag used by the coordinate transforms and passes it to the capturer.
     */
    public void setCameraFront(boolean isFront) {
        this.isFront = isFront;

        mCameraCapturer.setFront(this.isFront);
    }

    /**
     * The context must be an Activity, since it is cast for the permission check. When permission
     * is missing it requests it with request code 123 and does not open the camera.
     */
    public void startPreview() {

        if (ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 123);
        } else {
            openCamera();
        }
    }

    /**
     * Needs initRender() to have run, because the record size and GLRender come from it. The
     * MediaRecorder calls keep the required order: sources, then output format and file, then
     * size, encoders and bitrate, then prepare and start.
     */
    public void startRecord() {
        // The file goes in the external cache directory, named by the current time in
        // milliseconds.
        recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
        mMediaRecorder = new MediaRecorder();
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
        // The bitrate grows with pixel count. For example, 720x1280 with a video_rate of 2 gives
        // 720*1280*2/2 = 921,600 bits per second.
        mMediaRecorder.setVideoEncodingBitRate(recordWidth * recordHeight * AiConfig.video_rate / 2);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        try {
            mMediaRecorder.prepare();
        } catch (IOException e) {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        mMediaRecorder.start();

        // The EGL surface is created from the recorder's input surface only after start(); from
        // then on visualize() renders every frame into it.
        mRecordSurface = mGLRender.createEGLSurface(mMediaRecorder.getSurface());

    }

    @SuppressLint("NewApi")
    @SuppressWarnings("all")
    private void openCamera() {
        mIsRunning = true;
        if (cameraSize == null || mCameraTexture == null) {
            postDelayed(this::openCamera, 50);
            return;
        }

        PREVIEW_WIDTH = cameraSize.getWidth();
        PREVIEW_HEIGHT = cameraSize.getHeight();
        imageReader =
                ImageReader.newInstance(PREVIEW_WIDTH, PREVIEW_HEIGHT, ImageFormat.YUV_420_888, 3);
        if (isUsbCamera) {
            mCameraCapturer.openCamera(mContext, mCameraTexture,  imageReader, mCaptureCallback, mRenderHandler);
        } else {
            mCameraCapturer.openCamera(mContext, mCameraTexture,  imageReader, cameraSize, mCaptureCallback, mRenderHandler);
        }
        // Runs on the render thread for each frame. Steps: convert, crop to areaRect, estimate the
        // pose, transform it, count, restore it, draw, update FPS, render, then close the image.
        imageReader.setOnImageAvailableListener((ImageReader reader) -> {
            Image image = reader.acquireLatestImage();

            if (image == null) {
                return;
            }

            if (imageBitmap == null) {
                try {
                    imageBitmap = Bitmap.createBitmap(PREVIEW_WIDTH, PREVIEW_HEIGHT, Bitmap.Config.ARGB_8888);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            yuvConverter.yuvToRgb(image, imageBitmap);
            Bitmap rgbFrameBitmap = imageBitmap;
            // The training callback receives the full uncropped frame before any cropping.
            aiTrainCallback.trainingBitmap(imageBitmap);
            // Crop only when the area differs from the full frame
            if (this.areaRect != null && (this.areaRect.width() != rgbFrameBitmap.getWidth() || this.areaRect.height() != rgbFrameBitmap.getHeight())) {
                Rect frameToCropTransform = new Rect(0, 0, this.areaRect.width(), this.areaRect.height());
                Bitmap cropBitmap =
                        Bitmap.createBitmap(
                                frameToCropTransform.width(),
                                frameToCropTransform.height(),
                                Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(cropBitmap);
                canvas.drawBitmap(rgbFrameBitmap, this.areaRect, frameToCropTransform, null);
                rgbFrameBitmap = cropBitmap;
            }

            DetectedInfo detectedInfo=new DetectedInfo();
            List<Detection> results = null;

            long startTime = System.currentTimeMillis();
            float[] data=mNCNNLib.run_pose( rgbFrameBitmap,rgbFrameBitmap.getWidth(),rgbFrameBitmap.getHeight(), 2, 17);
            Log.e("hz=====","poseTime "+(System.currentTimeMillis()-startTime));

            // The area's left and top are passed to PoseNew with the raw model output, alongside
            // the pose coordinates.
            detectedInfo.setPose(new PoseNew(data,areaRect.left,areaRect.top));
            detectedInfo.setAreaRect(true);
            // width and height are the crop area's size, and the rotations below use them as the
            // frame bounds.
            int width = areaRect.right - areaRect.left;
            int height = areaRect.bottom - areaRect.top;
            if (detectedInfo.getPose() == null || detectedInfo.getPose().getAllPoseLandmarks().size() <= 0) {
                aiTrainCallback.peopleRect(null);
            } else {
                // 坐标系转换
                if (portrait) {
                    if (isFront) {
                        for (PoseLandmark mPoseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                            float x = mPoseLandmark.getPosition().y;
                            // Example with width 600 and height 400: the front-camera point (100,
                            // 50) becomes (350, 500).
                            float y = width - mPoseLandmark.getPosition().x;
                            mPoseLandmark.getPosition().x = height - x;
                            mPoseLandmark.getPosition().y = y;
                        }
                        int deviationX = detectedInfo.getDeviationX();
                        int deviationY = detectedInfo.getDeviationY();
                        // Deviation rotates the same way: (dx, dy) becomes (height - dy, dx).
                        detectedInfo.setDeviationX(height - deviationY);
                        detectedInfo.setDeviationY(deviationX);
                    } else {
                        for (PoseLandmark mPoseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                            float x = mPoseLandmark.getPosition().y;
                            float y = mPoseLandmark.getPosition().x;
                            mPoseLandmark.getPosition().x = height - x;
                            mPoseLandmark.getPosition().y = y;
                        }
                        int deviationX = detectedInfo.getDeviationX();
                        int deviationY = detectedInfo.getDeviationY();
                        detectedInfo.setDeviationX(height - deviationY);
                        detectedInfo.setDeviationY(deviationX);
                    }
                    // Original boxes are kept in results so they can be put back after counting;
                    // the rotated copies are used only during analysis.
                    if (detectedInfo.getDetectedObjectList() != null && detectedInfo.getDetectedObjectList().size() > 0) {
                        results = detectedInfo.getDetectedObjectList();
                        List<Detection> detectionList = new ArrayList<>();
                        for (Detection detection : results) {
                            RectF rectF = new RectF(height - detection.getBoundingBox().bottom, detection.getBoundingBox().left, height - detection.getBoundingBox().top, detection.getBoundingBox().right);
                            Detection detection1 = Detection.create(rectF, detection.getCategories());
                            detectionList.add(detection1);
                        }
                        detectedInfo.setDetectedObjectList(detectionList);
                    }
                } else {
                    // In landscape only the front camera needs a horizontal mirror, x becoming
                    // width - x.
                    if (isFront) {
                        for (PoseLandmark mPoseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                            mPoseLandmark.getPosition().x = width - mPoseLandmark.getPosition().x;
                        }
                    }
                }
                // Computed from the transformed pose, so the rectangle is in display orientation.
                Rect peopleRect = peopleViewPosition(detectedInfo.getPose());
                aiTrainCallback.peopleRect(peopleRect);
                if (startCount) {
                    try {

                        // A null result counts as an empty AiTrainInfo. Any exception in counting
                        // is swallowed so the frame is still drawn.
                        AiTrainInfo trainInfo = aiDetected(detectedInfo);
                        if (trainInfo == null) {
                            trainInfo = new AiTrainInfo();
                        }
                        // A higher score than the previous frame plays the success sound; a higher
                        // invalid count plays the fail sound.
                        if (trainInfo.score > saveCount.score)
                            AudioPlayer.playSuccess();
                        if (trainInfo.invalidNumber > saveCount.invalidNumber)
                            AudioPlayer.playFail();
                        // A JSON round trip stores a separate copy, so later changes to trainInfo
                        // do not alter the saved snapshot.
                        saveCount = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(trainInfo), AiTrainInfo.class);
                        aiTrainCallback.count(trainInfo);
                    } catch (Exception ignored) {
                    }
                }
                // 坐标系转换还原
                if (portrait) {
                    if (isFront) {
                        for (PoseLandmark mPoseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                            float x = mPoseLandmark.getPosition().x;
                            float y = mPoseLandmark.getPosition().y;
                            mPoseLandmark.getPosition().x = width - y;
                            mPoseLandmark.getPosition().y = height - x;
                        }
                    } else {
                        for (PoseLandmark mPoseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                            float x = mPoseLandmark.getPosition().x;
                            float y = mPoseLandmark.getPosition().y;
                            mPoseLandmark.getPosition().x = y;
                            mPoseLandmark.getPosition().y = height - x;
                        }
                    }
                    int deviationX = detectedInfo.getDeviationX();
                    int deviationY = detectedInfo.getDeviationY();
                    // Reverses the deviation rotation: (dx', dy') becomes (dy', height - dx'),
                    // which restores (dx, dy).
                    detectedInfo.setDeviationX(deviationY);
                    detectedInfo.setDeviationY(height - deviationX);
                    if (results != null) {
                        detectedInfo.setDetectedObjectList(results);
                    }
                } else {
                    if (isFront) {
                        for (PoseLandmark mPoseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                            // Mirroring again restores the landscape front-camera x.
                            float x = mPoseLandmark.getPosition().x;
                            mPoseLandmark.getPosition().x = width - x;
                        }
                    }
                }
            }
            if (mBaseSport.getFrameListen() != null)
                mBaseSport.getFrameListen().frame(imageBitmap,detectedInfo);
            // Keypoints are drawn on the full-frame bitmap using areaRect, not on the cropped
            // copy.
            rgbFrameBitmap = VisualizationUtils.drawPoseKeypoints(mBaseSport, imageBitmap, detectedInfo, false, null, areaRect);
            frameProcessedInOneSecondInterval++;
            // Reports the FPS on only the first frame of each timer interval, so at most once per
            // second.
            if (frameProcessedInOneSecondInterval == 1) {
                aiTrainCallback.fps("FPS:" + framesPerSecond);
            }
            visualize(rgbFrameBitmap);
            // The image must be closed or the reader, which holds at most three images, stops
            // delivering frames.
            image.close();

        }, mRenderHandler);
    }


    /**
     * Fits the camera image inside the view, keeping its aspect ratio. It stores the letterbox
     * offsets and scales later used to map camera pixels to view pixels.
     */
    private void initRender(int screenWidth, int screenHeight, int cameraWidth, int cameraHeight) {
        mGLRender = new GLRender();
        this.recordWidth = cameraWidth;
        this.recordHeight = cameraHeight;

        int finalWidth, finalHeight;
        // Example: a 1080x2340 view with a 720x1280 camera has ratios 0.46 and 0.5625, so the
        // second branch gives 1080x1920. Then sy = 210, sx = 0, and both scales are 720/1080 ≈
        // 0.667.
        if ((screenWidth * 1.f / screenHeight) > (cameraWidth * 1.f / cameraHeight)) {
            finalWidth = (int) (cameraWidth * 1.f / cameraHeight * screenHeight);
            finalHeight = screenHeight;
        } else if ((screenWidth * 1.f / screenHeight) < (cameraWidth * 1.f / cameraHeight)) {
            finalHeight = (int) (screenWidth * 1.f / (cameraWidth * 1.f / cameraHeight));
            finalWidth = screenWidth;
        } else {
            finalWidth = screenWidth;
            finalHeight = screenHeight;
        }

        sx = (screenWidth - finalWidth) / 2f;
        sy = (screenHeight - finalHeight) / 2f;
        scaleWidth = cameraWidth * 1.f / finalWidth;
        scaleHeight = cameraHeight * 1.f / finalHeight;
        // In portrait the area is set up with the sensor-oriented size, since frames arrive
        // unrotated.
        if (portrait) {
            initAreaRect(cameraHeight, cameraWidth);
        } else {
            if (isUsbCamera) {
                initAreaRect(cameraWidth, cameraHeight);
                // The USB landscape case replaces the computed area with a fixed 300-pixel margin
                // on the left and right.
                areaRect = new Rect(300, 0, cameraWidth - 300, cameraHeight);
            } else {
                initAreaRect(cameraWidth, cameraHeight);
            }
        }
        mGLRender.init(mContext,
                mSurfaceTexture,
                screenWidth,
                screenHeight,
                cameraWidth,
                cameraHeight,
                portrait,
                isFront);
        // Creating this texture is what lets a waiting openCamera() go ahead.
        mCameraTexture = new SurfaceTexture(mGLRender.getTexture());
    }

    //确定当前人像所在矩形框
    private Rect peopleViewPosition(PoseNew pose) {
        float left = -1;
        float top = -1;
        float right = -1;
        float bottom = -1;
        for (PoseLandmark mPoseLandmark : pose.getAllPoseLandmarks()) {
            if (mPoseLandmark.getInFrameLikelihood() > 0) {
                // -1 marks an empty box; if no landmark qualifies, all four edges stay -1 before
                // mapping.
                if (left < 0) {
                    left = mPoseLandmark.getPosition().x;
                    top = mPoseLandmark.getPosition().y;
                    right = left;
                    bottom = top;
                } else {
                    left = Math.min(mPoseLandmark.getPosition().x, left);
                    right = Math.max(mPoseLandmark.getPosition().x, right);
                    top = Math.min(mPoseLandmark.getPosition().y, top);
                    bottom = Math.max(mPoseLandmark.getPosition().y, bottom);
                }
            }
        }
        int minusLeft = areaRect.left;
        int minusTop = areaRect.top;
        // The pose is in rotated coordinates in portrait, so the area offset is rotated too: its
        // left comes from the preview height minus the area bottom, and its top from the area
        // left.
        if (portrait) {
            minusLeft = PREVIEW_HEIGHT - areaRect.bottom;
            minusTop = areaRect.left;
        }

        // Example: x = 100 with no offset, scaleWidth 0.667 and sx 0 gives a view x of 150.
        left = (left + minusLeft) / scaleWidth + sx;
        right = (right + minusLeft) / scaleWidth + sx;
        top = (top + minusTop) / scaleHeight + sy;
        bottom = (bottom + minusTop) / scaleHeight + sy;
        Rect peopleRect = new Rect((int) left, (int) top, (int) right, (int) bottom);
        return peopleRect;
    }


}
