/*
 * Shows the camera preview with pose-detection overlays and can record it to an MP4. When the
 * TextureView surface becomes available, the render thread builds a GLRender, and that renderer's
 * texture becomes mCameraTexture. openCamera polls every 50 ms until cameraSize, mCameraTexture
 * and a detector all exist, then streams YUV frames from an ImageReader on the same render thread.
 * Each frame is converted to a reused bitmap and may be passed to the native face library. It is
 * then pose-detected, rotated for scoring and hit reporting, rotated back for drawing, and
 * rendered to the screen and to any active recorder surface. initScanFace must run before
 * openScanFace, because onScanning calls hzFaceLib.
 */
package com.hz.ai;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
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

import androidx.appcompat.app.AppCompatActivity;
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
import com.pridadex.trainai.view.BaseMovementsView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.tensorflow.lite.task.vision.detector.Detection;

/**
 * Fields such as areaRect, portrait, isFront, sx, sy, scaleWidth, scaleHeight and the detectors
 * are not declared here, so they come from BaseMovementsView.
 */
public class CameraWithFaceView extends BaseMovementsView {

    private GLRender mGLRender = null;
    private YuvToRgbConverter yuvConverter;
    private Bitmap imageBitmap;


    /**
     * A 4x4 matrix stored as 16 floats, handed as-is to every GLRender.render call.
     */
    private float[] mTransformMatrix = new float[16];

    /**
     * The view's display surface, set on the render thread once the TextureView is available;
     * openScanFace treats a null value as "rendering not ready".
     */
    private SurfaceTexture mSurfaceTexture;
    private CameraCapturer mCameraCapturer = new CameraCapturer();
    private Handler mRenderHandler;
    private HandlerThread mRenderThread = new HandlerThread("render");
    private TextureView mTextureView;
    /**
     * Camera output target, built in initRender around the GL renderer's texture; openCamera keeps
     * retrying until it is non-null.
     */
    private SurfaceTexture mCameraTexture;
    private Size cameraSize;
    /**
     * Already swapped to upright order in portrait, so they are the video size given to
     * initRender.
     */
    private int cameraWidth, cameraHeight;//相机宽高
    private Context mContext;


    /**
     * Defaults only; openCamera overwrites both with cameraSize before sizing the ImageReader, and
     * peopleViewPosition reads PREVIEW_HEIGHT.
     */
    private int PREVIEW_WIDTH = 1280;
    private int PREVIEW_HEIGHT = 720;

    //录像对象
    private MediaRecorder mMediaRecorder;
    /**
     * EGL surface wrapping the MediaRecorder input; reads and writes happen under this object's
     * lock, because visualize runs on the render thread while stopRecord can be called from
     * elsewhere.
     */
    private EGLSurface mRecordSurface;
    /**
     * Set in initRender to the video size, so recordings match the camera frame size rather than
     * the screen.
     */
    private int recordWidth, recordHeight;

    private ImageReader imageReader;

    private boolean havePrepare = false;

    /**
     * Selects the CameraCapturer overloads that take no explicit size.
     */
    private boolean isUsbCamera = false;

    /**
     * Every constructor funnels into init so the layout, converter and render thread are set up
     * once per instance.
     */
    public CameraWithFaceView(Context context) {
        super(context);
        init(context);
    }

    public CameraWithFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraWithFaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    HZFaceLib hzFaceLib;

    /**
     * Loads the native models from the app assets using detTypeID and extractorTypeID; any nonzero
     * return is logged and leaves faceSuccess false.
     */
    public void initScanFace(AppCompatActivity appCompatActivity) {
        hzFaceLib = new HZFaceLib();
        int ret = hzFaceLib.Init(appCompatActivity.getAssets(),detTypeID,extractorTypeID);
        if (ret != 0)
        {
            Log.e("yoyoyo","model Init failed : "+ret);
        }else {
            faceSuccess = true;
        }
    }

    /**
     * Only sets the flag that onScanning checks; it refuses until the preview surface exists, and
     * it does not consult faceSuccess.
     */
    public boolean openScanFace() {
        if(mSurfaceTexture == null) return false;
        Log.e("yoyoyo","openScanFace");
        faceSwitch = true;
        return true;
    }

    /**
     * Runs on the render thread for every frame while faceSwitch is set. It works on a copy, so
     * the rotation never touches the shared imageBitmap that pose detection uses next.
     */
    public void onScanning(Bitmap scan_bitmap_in) {
        if (!faceSwitch) return;

        Bitmap bitmap = scan_bitmap_in.copy(scan_bitmap_in.getConfig(), true);
        Matrix matrix = new Matrix();
        // Front-camera frames are rotated by 270 degrees before detection; back-camera frames are
        // passed unrotated.
        if (isFront)//前置旋270
            matrix.postRotate(270);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);

        float[] result = hzFaceLib.Detect(bitmap);

        // Indices 4 through 12 (nine floats) of the detection result are passed to Extract as
        // landmarks; copyOfRange pads with zeros if the result is shorter than 13 and throws if it
        // is shorter than 4.
        float[] landmark = Arrays.copyOfRange(result, 4, 13);

        hzFaceLib.Extract(bitmap, 1, landmark);


        Log.e("yoyoyo", "result:-----" + Arrays.toString(result));


    }

    Timer fpsTimer = null;
    /**
     * Written by the Timer thread and read on the render thread when the FPS text is built.
     */
    private int framesPerSecond = 0;
    /**
     * Incremented once per rendered frame and zeroed each second by the timer.
     */
    private int frameProcessedInOneSecondInterval = 0;

    int detTypeID = 1;
    int extractorTypeID = 0;
    boolean faceSuccess = false;
    boolean faceSwitch = false;

    private boolean mIsRunning = false;

    /**
     * Cancels the FPS timer and zeroes both counters, but only when a timer exists, so repeated
     * calls are harmless.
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
     * The task runs immediately and then every 1000 ms; each run publishes the previous second's
     * frame count as framesPerSecond and restarts the count.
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
     * Only forwards to the default implementation; passed to the capturer for every repeating
     * request.
     */
    private CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }
    };

    /**
     * Switches autofocus off and resets the saveCount baseline, so the first counted frame is
     * compared against a fresh AiTrainInfo.
     */
    @Override
    public void startCount() {
        super.startCount();
        mCameraCapturer.offAF();
        saveCount = new AiTrainInfo();
    }

    private AiTrainInfo saveCount;

    /**
     * Must complete before any surface callback, because the listener posts to mRenderHandler,
     * which exists only after the render thread starts.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.camera_view, this);
        mTextureView = findViewById(R.id.camera_view);
        mContext = context;
        yuvConverter = new YuvToRgbConverter(mContext);

        //画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE); // 设置空心

        // The thread must be started before getLooper, or there is no looper to bind the handler
        // to.
        mRenderThread.start();
        mRenderHandler = new Handler(mRenderThread.getLooper());
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
                // Work is posted to the render thread so the GL renderer is created on the same
                // thread that later receives ImageReader frames and calls visualize.
                mRenderHandler.post(() -> {
                    //预览的宽高
                    if (isUsbCamera) {
                        cameraSize = mCameraCapturer.getCameraSize(mContext);
                    } else {
                        cameraSize = mCameraCapturer.getCameraSize(mContext, width, height);
                    }
                    screenWidth = width;
                    screenHeight = height;

                    Resources appResources = mContext.getApplicationContext().getResources();

                    cameraWidth = cameraSize.getWidth();
                    cameraHeight = cameraSize.getHeight();

                    // In portrait the size is swapped, so a 1280x720 camera size gives cameraWidth
                    // 720 and cameraHeight 1280 and sets portrait.
                    if (appResources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        cameraWidth = cameraSize.getHeight();
                        cameraHeight = cameraSize.getWidth();
                        portrait = true;
                    }
                    mSurfaceTexture = surface;
                    //初始化渲染器
                    initRender(screenWidth, screenHeight, cameraWidth, cameraHeight);


                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself when
                // it is destroyed.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        setTouch();
    }

    /**
     * Recycles the bitmap after both renders, so callers must not touch it after this call.
     */
    private void visualize(Bitmap objects) {
        if (mGLRender != null) {
            mGLRender.render(mTransformMatrix, mGLRender.getDefaultEGLSurface(), objects);
        }
        //录制分支
        synchronized (this) {
            if (mRecordSurface != null) {
                //这里额外把录制宽高传给GlRender进行渲染
                mGLRender.render(mTransformMatrix, mRecordSurface, objects, recordWidth, recordHeight);
            }
        }

        objects.recycle();

    }

    /**
     * Reopens the camera only after a pause has cleared mIsRunning and the camera texture already
     * exists; otherwise the first open comes from startPreview.
     */
    public void onResume() {

        if (mCameraTexture != null && !mIsRunning) {
            openCamera();
        }

        startBackgroundThread();

        AudioPlayer.init(mContext);


    }

    /**
     * Closes the camera first, then blocks the calling thread for a full second before cancelling
     * the FPS timer.
     */
    public void onPause() {
        AudioPlayer.close();
        //onPause时候关闭摄像头
        if (mIsRunning) {
            closeCamera();
            mIsRunning = false;
        }
        //让子线程等待1000ms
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
     * Clears the listeners before stopping. Exceptions from stop, which MediaRecorder throws when
     * it received no valid data, are caught so release always runs. The file path is returned only
     * when a record surface existed; otherwise the result is an empty string.
     */
    public synchronized String stopRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.setOnInfoListener(null);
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
     * The flag drives landmark mirroring per frame, but GLRender receives isFront only when
     * initRender runs.
     */
    public void setCameraFront(boolean isFront) {
        this.isFront = isFront;
        mCameraCapturer.setFront(isFront);
    }

    public void startPreview() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum of the four checks is
        // nonzero when any permission is missing; for example, one denial gives -1. Request code
        // 123 is used, and this method does not open the camera after a grant.
        if (ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.RECORD_AUDIO) + ContextCompat
                .checkSelfPermission((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) + ContextCompat
                .checkSelfPermission((Activity) mContext, Manifest.permission.CAMERA) + ContextCompat.checkSelfPermission((Activity) mContext, Manifest
                .permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        } else {
            openCamera();
        }
    }

    /**
     * Needs mGLRender and a nonzero record size, so it only works after the surface callback has
     * run initRender.
     */
    public void startRecord() {
        // Each recording gets its own file in the external cache directory, named by the current
        // time in milliseconds.
        recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
        mMediaRecorder = new MediaRecorder();
        // MediaRecorder requires sources before the output format, and the format before the file,
        // size and encoders; reordering these calls raises IllegalStateException.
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

        // Bitrate scales with frame area; at 720x1280 it equals AiConfig.video_rate times 460800.
        mMediaRecorder.setVideoEncodingBitRate(AiConfig.video_rate * recordWidth * recordHeight / 2);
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
        // The recorder's input surface is valid only after prepare. Wrapping it as an EGL surface
        // is what makes visualize start writing frames into the recording.
        mRecordSurface = mGLRender.createEGLSurface(mMediaRecorder.getSurface());
    }

    /**
     * mIsRunning is set before the readiness check, so onResume will not start a second open while
     * this method retries.
     */
    private void openCamera() {
        mIsRunning = true;
        if ((mediaPipeDetector != null || postDetector != null) && cameraSize != null && mCameraTexture != null) {
            PREVIEW_WIDTH = cameraSize.getWidth();
            PREVIEW_HEIGHT = cameraSize.getHeight();

            // YUV_420_888 frames at the camera size; at most 3 images can be held, so each one
            // must be closed.
            imageReader = ImageReader.newInstance(PREVIEW_WIDTH, PREVIEW_HEIGHT, ImageFormat.YUV_420_888, 3);

            if (isUsbCamera) {
                mCameraCapturer.openCamera(mContext, mCameraTexture, imageReader, mCaptureCallback, mRenderHandler);
            } else {
                mCameraCapturer.openCamera(mContext, mCameraTexture, imageReader, cameraSize, mCaptureCallback, mRenderHandler);
            }
            imageReader.setOnImageAvailableListener(it -> {
                // acquireLatestImage discards older queued frames, so slow processing drops frames
                // instead of lagging; it returns null when nothing is queued.
                Image img = it.acquireLatestImage();

                if (img != null) {
                    // Allocated once at preview size and overwritten by every frame's conversion.
                    if (imageBitmap == null) {
                        try {
                            imageBitmap = Bitmap.createBitmap(PREVIEW_WIDTH, PREVIEW_HEIGHT, Bitmap.Config.ARGB_8888);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    yuvConverter.yuvToRgb(img,
                            imageBitmap);
                    Bitmap bitmap = imageBitmap;
                    onScanning(bitmap);

                    // Detection runs on the unrotated camera bitmap, limited to areaRect.
                    DetectedInfo detectedInfo = postDetector(bitmap, areaRect, fine);

                    detectedInfo.setAreaRect(true);
                    //翻转界限,解决宽高不一致问题
                    int areaWidth = areaRect.right - areaRect.left;
                    int areaHeight = areaRect.bottom - areaRect.top;

                    List<Detection> deList = null;
                    if ((detectedInfo.getPose() != null && detectedInfo.getPose().getAllPoseLandmarks().size() > 0)) {
                        // In portrait, landmarks, deviations and boxes are rotated into upright
                        // coordinates for position and scoring. For the back camera, (x, y)
                        // becomes (areaHeight - y, x); with areaHeight 720, the point (100, 50)
                        // becomes (670, 50 → 100), giving (670, 100). The front camera also
                        // mirrors, giving y' = areaWidth - x.
                        if (portrait) {
                            if (isFront) {
                                //todo 人体矫正角度，确定左右、上下
                                for (PoseLandmarkNew lm : detectedInfo.getPose().getAllPoseLandmarks()) {
                                    float temp = lm.getPosition().y;
                                    lm.getPosition().y = areaWidth - lm.getPosition().x;
                                    lm.getPosition().x = areaHeight - temp;
                                }
                                int dev = detectedInfo.getDeviationY();
                                detectedInfo.setDeviationY(detectedInfo.getDeviationX());
                                detectedInfo.setDeviationX(areaHeight - dev);

                            } else {
                                for (PoseLandmarkNew lm : detectedInfo.getPose().getAllPoseLandmarks()) {
                                    float temp = lm.getPosition().y;
                                    lm.getPosition().y = lm.getPosition().x;
                                    lm.getPosition().x = areaHeight - temp;
                                }
                                int dev = detectedInfo.getDeviationY();
                                detectedInfo.setDeviationY(detectedInfo.getDeviationX());
                                detectedInfo.setDeviationX(areaHeight - dev);
                            }

                            if (detectedInfo.getDetectedObjectList() != null && detectedInfo.getDetectedObjectList().size() > 0) {
                                deList = detectedInfo.getDetectedObjectList();
                                List<Detection> deList1 = new ArrayList<>();
                                for (Detection de : deList) {
                                    // Boxes are rotated with the back-camera formula; the original
                                    // list is kept in deList so it can be restored for drawing.
                                    deList1.add(Detection.create(new RectF(areaHeight - de.getBoundingBox().bottom, de.getBoundingBox().left, areaHeight - de.getBoundingBox().top, de.getBoundingBox().right), de.getCategories()));
                                }
                                detectedInfo.setDetectedObjectList(deList1);
                            }
                        } else {
                            // In landscape only the front camera is mirrored horizontally;
                            // applying this twice restores the original x.
                            if (isFront)
                                for (PoseLandmarkNew lm : detectedInfo.getPose().getAllPoseLandmarks()) {
                                    lm.getPosition().x = areaWidth - lm.getPosition().x;
                                }
                        }


                        // Computed from the rotated landmarks, then mapped to screen pixels.
                        Rect peopleRect = peopleViewPosition(detectedInfo.getPose());//人在画面中的位置
                        aiTrainCallback.peopleRect(peopleRect);

                        if (startCount) {
                            AiTrainInfo aiTrainInfo = aiDetected(detectedInfo);
                            if (aiTrainInfo == null) {
                                aiTrainInfo = new AiTrainInfo();
                            }
                            // Rising score triggers the success sound and rising invalidNumber
                            // triggers the fail sound, both compared with the previous frame's
                            // values.
                            if(aiTrainInfo.score>saveCount.score){
                                AudioPlayer.playSuccess();
                            }
                            if(aiTrainInfo.invalidNumber>saveCount.invalidNumber){
                                AudioPlayer.playFail();
                            }
                            // The JSON round trip stores a separate copy, so saveCount is not the
                            // object handed to the callback.
                            saveCount = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(aiTrainInfo), AiTrainInfo.class);
                            aiTrainCallback.count(aiTrainInfo);
                        }

                        // Exact inverse of the earlier rotation: for the back camera, (670, 100)
                        // maps back to (100, 50). Drawing and the frame listener therefore see the
                        // detector's original coordinates.
                        if (portrait) {
                            if (isFront) {

                                for (PoseLandmarkNew lm : detectedInfo.getPose().getAllPoseLandmarks()) {
                                    float temp = lm.getPosition().x;
                                    lm.getPosition().x = areaWidth - lm.getPosition().y;
                                    lm.getPosition().y = areaHeight - temp;
                                }
                            } else {
                                for (PoseLandmarkNew lm : detectedInfo.getPose().getAllPoseLandmarks()) {
                                    float temp = lm.getPosition().x;
                                    lm.getPosition().x = lm.getPosition().y;
                                    lm.getPosition().y = areaHeight - temp;
                                }
                            }
                            int dev = detectedInfo.getDeviationX();
                            detectedInfo.setDeviationX(detectedInfo.getDeviationY());
                            detectedInfo.setDeviationY(areaHeight - dev);
                            if (deList != null)
                                detectedInfo.setDetectedObjectList(deList);
                        } else {
                            if (isFront)
                                for (PoseLandmarkNew lm : detectedInfo.getPose().getAllPoseLandmarks()) {
                                    lm.getPosition().x = areaWidth - lm.getPosition().x;
                                }
                        }

                    } else {

                        //没有人体，人的位置RECT还原
                        aiTrainCallback.peopleRect(null);
                    }

                    if (mBaseSport.getFrameListen() != null)
                        mBaseSport.getFrameListen().frame(bitmap, detectedInfo);
                    bitmap = VisualizationUtils.drawPoseKeypoints(mBaseSport, bitmap, detectedInfo, false, null, areaRect);
                    frameProcessedInOneSecondInterval++;
                    // The FPS callback fires only on the first frame after each timer reset, so it
                    // reports once per second.
                    if (frameProcessedInOneSecondInterval == 1) {
                        aiTrainCallback.fps("FPS:" + framesPerSecond);
                    }

                    visualize(bitmap);
                    // Returns the buffer to the reader; without it the 3-image limit would stall
                    // the stream.
                    img.close();
                }
            }, mRenderHandler);
        } else {
            // Runs on the view's UI thread and retries until the surface callback and the detector
            // setup have both completed.
            postDelayed(() -> {
                openCamera();
            }, 50);
        }

    }


    //级联GlRender
    private void initRender(int screenWidth, int screenHeight, int videoWidth, int videoHeight) {
        mGLRender = new GLRender();
        recordWidth = videoWidth;
        recordHeight = videoHeight;

        int viewWidth, viewHeight;
        float sh = screenWidth * 1.0f / screenHeight;
        float vh = videoWidth * 1.0f / videoHeight;

        if (sh > vh) {
            viewHeight = screenHeight;
            viewWidth = (int) (vh * viewHeight);
        } else if (sh < vh) {
            viewWidth = screenWidth;
            viewHeight = (int) (viewWidth / vh);
        } else {
            viewWidth = screenWidth;
            viewHeight = screenHeight;
        }
        sx = (screenWidth - viewWidth) / 2.0f;
        sy = (screenHeight - viewHeight) / 2.0f;
        scaleWidth = videoWidth * 1.0f / viewWidth;
        scaleHeight = videoHeight * 1.0f / viewHeight;

        // areaRect is expressed in camera-sensor orientation, so the video dimensions are swapped
        // back in portrait.
        if (portrait)
            initAreaRect(videoHeight, videoWidth);
        else
            initAreaRect(videoWidth, videoHeight);

        mGLRender.init(mContext, mSurfaceTexture, screenWidth, screenHeight, videoWidth, videoHeight, portrait, isFront);
        // Creating this texture is the last readiness condition that openCamera waits for.
        mCameraTexture = new SurfaceTexture(mGLRender.getTexture());
    }

    /**
     * Takes the bounding box of landmarks whose in-frame likelihood is positive; the -1 seed marks
     * "no point yet", and the box stays all -1 if none qualify.
     */
    private Rect peopleViewPosition(PoseNew poseNew) {
        float aix, aiy, aax, aay;
        aix = aiy = aax = aay = -1;
        for (PoseLandmarkNew lm : poseNew.getAllPoseLandmarks()) {
            if (lm.getInFrameLikelihood() > 0) {
                if (aix < 0) {
                    aix = lm.getPosition().x;
                    aiy = lm.getPosition().y;
                    aax = aix;
                    aay = aiy;
                } else {
                    aix = Math.min(lm.getPosition().x, aix);
                    aax = Math.max(lm.getPosition().x, aax);
                    aiy = Math.min(lm.getPosition().y, aiy);
                    aay = Math.max(lm.getPosition().y, aay);
                }
            }
        }

        int correctedLeft = areaRect.left;
        int correctedTop = areaRect.top;
        // In portrait the area origin is rotated the same way as the landmarks: left =
        // PREVIEW_HEIGHT - areaRect.bottom and top = areaRect.left.
        if (portrait) {
            correctedLeft = PREVIEW_HEIGHT - areaRect.bottom;
            correctedTop = areaRect.left;
        }

        // Area-relative points are converted to screen pixels by dividing by the scale and adding
        // the letterbox offset; for example, x 360 with scaleWidth 0.667 and sx 0 gives 540.
        return new Rect((int) ((correctedLeft + aix) / scaleWidth + sx),
                (int) ((correctedTop + aiy) / scaleHeight + sy),
                (int) ((correctedLeft + aax) / scaleWidth + sx),
                (int) ((correctedTop + aay) / scaleHeight + sy));
    }


}
