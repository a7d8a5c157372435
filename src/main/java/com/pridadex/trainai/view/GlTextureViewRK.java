/*
 * Turns live camera frames into pose-tracking feedback for a workout screen, drawing the results
 * to the screen and, while recording, into an MP4. Once the TextureView surface exists, the render
 * thread sizes the camera and builds GLRender, whose texture becomes mCameraTexture. openCamera
 * waits for that texture, then feeds YUV frames through an ImageReader to a listener on the same
 * render thread. The listener converts each frame to RGB, optionally crops it to areaRect and runs
 * NPU pose estimation. It rotates or mirrors landmarks for scoring, restores them, then draws
 * keypoints and renders them. A one-second timer turns the per-frame counter into the FPS figure
 * shown through the callback.
 */
package com.pridadex.trainai.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import android.util.Size;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.hz.ai.InferenceResult;
import com.hz.ai.NPULib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.tensorflow.lite.task.vision.detector.Detection;

public class GlTextureViewRK extends BaseMovementsView {
    private static final String TAG = "GlTextureView";

    private TextureView mTextureView;

    private Context mContext;

    /**
     * Null until initRender runs on the render thread; visualize checks it before drawing to the
     * screen.
     */
    private GLRender mGLRender = null;
    private MediaRecorder mMediaRecorder;
    /**
     * Passed unchanged to every GLRender.render call for both the screen and the recording
     * surface.
     */
    private float[] mTransformMatrix = new float[16];
    private CameraCapturer mCameraCapturer = new CameraCapturer();
    /**
     * Created by startRecord and destroyed by stopRecord; reads and the destroy step hold
     * mRecordLock so visualize does not draw into a destroyed surface.
     */
    private EGLSurface mRecordSurface;
    private SurfaceTexture mCameraTexture;

    /**
     * Surface setup, camera callbacks and the image listener all run on this thread's looper, so
     * frame processing and GL calls share one thread.
     */
    private HandlerThread mRenderThread = new HandlerThread("render");
    private Handler mRenderHandler;
    private final Object mRecordLock = new Object();
    /**
     * Frame size in display orientation: in portrait these hold the camera height and width
     * swapped, and the recording uses the same size.
     */
    private int cameraWidth;
    private int cameraHeight;
    private int recordWidth;
    private int recordHeight;

    /**
     * Defaults only; openCamera overwrites both with the unrotated camera size before building the
     * ImageReader.
     */
    private int PREVIEW_WIDTH = 1280;
    private int PREVIEW_HEIGHT = 720;

    private boolean havePrepare = false;
    /**
     * Selects the capturer overloads that take no view size, and in landscape a fixed 300-pixel
     * side crop in initRender.
     */
    private boolean isUsbCamera = true;
    private Size cameraSize;

    /**
     * framesPerSecond holds the frame count of the last whole second; the listener increments the
     * interval counter.
     */
    Timer fpsTimer = null;
    private int framesPerSecond = 0;
    private int frameProcessedInOneSecondInterval = 0;

    private String mPersonDetModelName = "yolov8s320.rknn";
    private String mPoseModelName = "mmPose.rknn";

    /**
     * Set at the start of openCamera, even while it is still retrying, so onResume does not start
     * a second open and onPause knows to close.
     */
    private boolean mIsRunning = false;
    private SurfaceTexture mSurfaceTexture;

    private YuvToRgbConverter yuvConverter;

    private ImageReader imageReader;
    private String modelCopyPath;
    private NPULib mNPULib;
    /**
     * Shared RGB target reused for every frame; allocated on the first frame at preview size.
     */
    private Bitmap imageBitmap;
    /**
     * Copy of the previous frame's result, used to detect rises in score or invalidNumber and play
     * a sound.
     */
    private AiTrainInfo saveCount;


    public GlTextureViewRK(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GlTextureViewRK(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlTextureViewRK(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Cancels the FPS timer and zeroes both counters; does nothing if no timer is running.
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
     * Starts at once, then runs every 1000 ms on the Timer's own thread. Each tick publishes the
     * frames counted since the last tick and restarts the count, so 14 frames in a second gives
     * framesPerSecond 14.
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

    @Override
    public void startCount() {
        // The capturer's offAF call comes after the base class starts counting, and saveCount is
        // reset so the first scored frame is compared against a fresh AiTrainInfo.
        super.startCount();
        mCameraCapturer.offAF();
        saveCount = new AiTrainInfo();
    }

    private void init(Context context) {
        // Steps run in order: inflate the view, start the render thread, register the surface
        // listener, copy the model assets, then load the models from their cache paths.
        LayoutInflater.from(context).inflate(R.layout.camera_view, this);
        mTextureView = findViewById(R.id.camera_view);
        mContext = context;
        yuvConverter = new YuvToRgbConverter(mContext);
        // Fields not declared in this class are inherited from BaseMovementsView.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        mRenderThread.start();
        mRenderHandler = new Handler(mRenderThread.getLooper());
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Posted so that camera sizing and GL setup run on the render thread that later
                // handles frames.
                mRenderHandler.post(() -> {
                    if (isUsbCamera) {
                        cameraSize = mCameraCapturer.getCameraSize(mContext);
                    } else {
                        cameraSize = mCameraCapturer.getCameraSize(mContext, width, height);
                    }
                    screenWidth = width;
                    screenHeight = height;
                    Resources resources = mContext.getApplicationContext().getResources();
                    cameraWidth = cameraSize.getWidth();
                    cameraHeight = cameraSize.getHeight();
                    // In portrait the width and height are swapped, so a 1280x720 camera gives
                    // cameraWidth 720 and cameraHeight 1280, and portrait is set for the rest of
                    // the pipeline.
                    if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        cameraWidth = cameraSize.getHeight();
                        cameraHeight = cameraSize.getWidth();
                        portrait = true;
                    }

                    mSurfaceTexture = surface;
                    // initRender creates mCameraTexture, which openCamera polls for before opening
                    // the camera.
                    initRender(screenWidth, screenHeight, cameraWidth, cameraHeight);
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        setTouch();

        // Ends with a slash so that model and asset file names can be appended directly.
        modelCopyPath = mContext.getCacheDir().getAbsolutePath() + "/";

        // Must finish before start_pose, because both model paths point into this cache directory.
        addModelFile(mContext);
        mNPULib = new NPULib();

        String mPersonDetModelPath = modelCopyPath + mPersonDetModelName;
        String mPoseModelPath = modelCopyPath + mPoseModelName;
        // A non-zero return is treated as a load failure. It only shows a long toast; init carries
        // on and mNPULib is still used for frames.
        if (mNPULib.start_pose(mPersonDetModelPath, mPoseModelPath, "#", 1, 1, 1, 1) != 0) {
            Toast.makeText(mContext, "模型加载失败", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Copies every .rknn and .csv file at the assets root into the cache, skipping names already
     * present. An existing cached file is kept even if the asset with that name has changed.
     */
    private void addModelFile(Context context) {
        try {
            // 获取assets文件夹下的文件列表
            String[] fileNames = context.getAssets().list("");
            for (String fileName : fileNames) {
                // 判断文件是否是.rknn或.csv文件
                if (fileName.endsWith(".rknn") || fileName.endsWith(".csv")) {
                    String outPath = modelCopyPath + fileName;
                    File file = new File(outPath);
                    if (!file.exists()) {
                        // 如果缓存中不存在该文件，则进行复制
                        copyAssetFileToCache(context, fileName);
                    }
                }
            }
        } catch (IOException e) {
            // An IOException from listing the assets or opening one ends the loop, so files after
            // it are not copied on this run.
            e.printStackTrace();
        }
    }

    /**
     * A failure to open the asset propagates to the caller. Failures during the copy are caught,
     * and the partial file is deleted so the next addModelFile call sees it missing and copies it
     * again.
     */
    public void copyAssetFileToCache(Context context, String fileName) throws IOException {
        InputStream is = context.getAssets().open(fileName);
        try {
            File folder = new File(modelCopyPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File outFile = new File(modelCopyPath, fileName);
            FileOutputStream os = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream, so the loop stops at the first non-positive count.
            while ((bytesRead = is.read(buffer)) > 0) {
                os.write(buffer, 0, bytesRead);
            }
            os.flush();
            os.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            new File(modelCopyPath, fileName).delete();
        }
    }

    /**
     * Draws the frame to the view's default EGL surface, then to the recording surface at record
     * size while holding the lock. The bitmap is recycled afterwards, so callers hand it over and
     * must not use it again.
     */
    private void visualize(Bitmap bitmap) {
        if (mGLRender != null) {
            mGLRender.render(mTransformMatrix, mGLRender.getDefaultEGLSurface(), bitmap);
        }
        synchronized (mRecordLock) {
            if (mRecordSurface != null) {
                mGLRender.render(mTransformMatrix, mRecordSurface, bitmap, recordWidth, recordHeight);
            }
        }
        bitmap.recycle();
    }

    /**
     * resume
     */
    public void onResume() {
        // Reopens only when the GL texture already exists and the camera is not running; the first
        // open goes through startPreview. The FPS timer and audio player start on each resume.
        if (mCameraTexture != null && !mIsRunning) {
            openCamera();
        }
        startBackgroundThread();
        AudioPlayer.init(mContext);
    }

    /**
     * pause
     */
    public void onPause() {
        // The camera is closed first. The calling thread then blocks for one second before the FPS
        // timer is stopped.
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
     * 停止录制视频
     */
    public String stopRecord() {
        // Stop errors are printed and skipped so that release always runs and the recorder is
        // cleared.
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
        // The EGL surface is destroyed under the lock so that visualize cannot render into it. The
        // file path is returned only if a recording surface existed, otherwise an empty string.
        synchronized (mRecordLock) {
            if (mRecordSurface != null) {
                mGLRender.destroyEGLSurface(mRecordSurface);
                mRecordSurface = null;
                return recordFilePath;
            }
        }
        return "";
    }

    public void setCameraFront(boolean front) {
        // isFront also selects the landmark mirroring and rotation used in the frame listener.
        this.isFront = front;
        mCameraCapturer.setFront(isFront);
    }


    public void startPreview() {
        // The context must be an Activity. If camera permission is missing, it is requested with
        // request code 123 and the camera is not opened on this call.
        if (ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //activity 代表需要这个权限的context比如当前acitivity
            ActivityCompat.requestPermissions((Activity) mContext, new String[]
                    {Manifest.permission.CAMERA}, 123);
        } else {
            openCamera();
        }
    }

    /**
     * 开始录制视频
     */
    public void startRecord() {
        // The file goes in the external cache dir, named by the current time in milliseconds. The
        // MediaRecorder calls follow the order its API requires: sources before setOutputFormat,
        // then output file, encoders and size, then prepare and start.
        recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";

        mMediaRecorder = new MediaRecorder();

        //step 1 设置录制视频源为Surface
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

        if (AiConfig.ADD_AUDIO) {
            //step 6 设置声源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }

        String path = recordFilePath;

        //step 2 设置录制完成后视频的封装格式 MPEG_4为mp4.3gp为3gp
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        //step 3 设置录制的视频的输出路径
        mMediaRecorder.setOutputFile(path);

        //step 4 设置视频帧率
        mMediaRecorder.setVideoFrameRate(15);

        //step 5 设置分辨率
        mMediaRecorder.setVideoSize(recordWidth, recordHeight);

        if (AiConfig.ADD_AUDIO) {
            //step 7 设置编码格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        //step 8 设置编码的比特率
        mMediaRecorder.setVideoEncodingBitRate(AiConfig.video_rate * recordWidth * recordHeight / 2);

        //step 9 设置视频编码格式
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        //准备录制 try catch 捕获异常
        try {
            // If prepare fails, a toast shows the error, the recorder is released and no recording
            // surface is made, so a later stopRecord returns an empty string.
            mMediaRecorder.prepare();
        } catch (IOException e) {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        // 开始录制
        mMediaRecorder.start();
        // Wraps the recorder's input surface in an EGL surface, which visualize then draws every
        // processed frame into.
        mRecordSurface = mGLRender.createEGLSurface(mMediaRecorder.getSurface());

    }

    /**
     * open camera
     */
    private void openCamera() {
        // Until initRender has produced cameraSize and mCameraTexture, this re-posts itself
        // through the view every 50 ms.
        mIsRunning = true;
        if (cameraSize == null || mCameraTexture == null) {
            postDelayed(() -> openCamera(), 50);
            return;
        }

        PREVIEW_WIDTH = cameraSize.getWidth();
        PREVIEW_HEIGHT = cameraSize.getHeight();

        // The ImageReader is built at the unrotated camera size with room for three YUV images.
        // acquireLatestImage then drops older frames when processing falls behind.
        imageReader = ImageReader.newInstance(PREVIEW_WIDTH, PREVIEW_HEIGHT, ImageFormat.YUV_420_888, 3);
        if (isUsbCamera) {
            mCameraCapturer.openCamera(mContext, mCameraTexture, imageReader, mCaptureCallback, mRenderHandler);
        } else {
            mCameraCapturer.openCamera(mContext, mCameraTexture, imageReader, cameraSize, mCaptureCallback, mRenderHandler);
        }
        // Runs on the render handler, the same thread as GL rendering, so each frame is fully
        // processed before the next is taken.
        imageReader.setOnImageAvailableListener(
                reader -> {
                    Image image = reader.acquireLatestImage();
                    if (image != null) {
                        if (imageBitmap == null) {
                            try {
                                imageBitmap =
                                        Bitmap.createBitmap(PREVIEW_WIDTH, PREVIEW_HEIGHT, Bitmap.Config.ARGB_8888);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Writes into the shared bitmap, so rgbFrameBitmap below is the same
                        // object on every frame.
                        yuvConverter.yuvToRgb(image, imageBitmap);
                        // 裁剪
                        Bitmap rgbFrameBitmap = imageBitmap;
                        int bitmapWidth = rgbFrameBitmap.getWidth();
                        int bitmapHeight = rgbFrameBitmap.getHeight();
                        byte[] rgbData;
                        // The crop is used only when areaRect differs in size from the frame. The
                        // width and height passed to run_pose are then the crop's, and poses are
                        // built with the crop origin.
                        if (areaRect != null && (areaRect.width() != bitmapWidth
                                || areaRect.height() != bitmapHeight)) {
                            rgbData = yuvConverter.convertBitmapToRGBA(rgbFrameBitmap, areaRect);
                            bitmapWidth = areaRect.width();
                            bitmapHeight = areaRect.height();
                        } else {
                            rgbData = yuvConverter.convertBitmapToRGBA(rgbFrameBitmap);
                        }

                        DetectedInfo detectedInfo = new DetectedInfo();

                        ArrayList<InferenceResult.Recognition> pose = mNPULib.run_pose(rgbData, bitmapWidth, bitmapHeight, 2);
                        for (int i = 0; i < pose.size(); i++) {
                            detectedInfo.setPose(new PoseNew(pose.get(i).getPoints(), areaRect.left, areaRect.top));
                        }
                        detectedInfo.setAreaRect(true);
                        // Crop size used in the rotations below. The code reads areaRect's edges
                        // directly, so it relies on areaRect having been set by initRender.
                        int width = areaRect.right - areaRect.left;
                        int height = areaRect.bottom - areaRect.top;
                        List<Detection> results = null;
                        // Scoring and transforms run only when a pose with at least one landmark
                        // exists; otherwise the callback receives a null rect.
                        if (detectedInfo.getPose() != null && detectedInfo.getPose().getAllPoseLandmarks().size() > 0) {
                            // Rotates landmarks into portrait frame space. For the back camera
                            // with height 720, (100,50) becomes (670,100); for the front camera
                            // with width 1280, y instead becomes 1280-100=1180. The deviation pair
                            // is rotated the same way.
                            if (portrait) {
                                if (isFront) {
                                    for (PoseLandmark poseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                                        float x = poseLandmark.getPosition().y;
                                        poseLandmark.getPosition().y = width - poseLandmark.getPosition().x;
                                        poseLandmark.getPosition().x = height - x;
                                    }
                                    int tem = detectedInfo.getDeviationY();
                                    detectedInfo.setDeviationY(detectedInfo.getDeviationX());
                                    detectedInfo.setDeviationX(height - tem);
                                } else {
                                    for (PoseLandmark poseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                                        float x = poseLandmark.getPosition().y;
                                        poseLandmark.getPosition().y = poseLandmark.getPosition().x;
                                        poseLandmark.getPosition().x = height - x;
                                    }
                                    int tem = detectedInfo.getDeviationY();
                                    detectedInfo.setDeviationY(detectedInfo.getDeviationX());
                                    detectedInfo.setDeviationX(height - tem);
                                }
                                // Boxes are rotated as left=height-bottom, top=left,
                                // right=height-top, bottom=right. The original list is kept in
                                // results so it can be restored after scoring.
                                if (detectedInfo.getDetectedObjectList() != null && detectedInfo.getDetectedObjectList().size() > 0) {
                                    results = detectedInfo.getDetectedObjectList();
                                    List<Detection> collect = new ArrayList<>();
                                    for (Detection detection : results) {
                                        collect.add(Detection.create(new RectF(height - detection.getBoundingBox().bottom,
                                                detection.getBoundingBox().left,
                                                height - detection.getBoundingBox().top,
                                                detection.getBoundingBox().right), detection.getCategories()));
                                    }
                                    detectedInfo.setDetectedObjectList(collect);
                                }
                            } else {
                                // In landscape, the front camera only mirrors x, so with width 680
                                // x=100 becomes 580.
                                if (isFront) {
                                    for (PoseLandmark poseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                                        poseLandmark.getPosition().x = width - poseLandmark.getPosition().x;
                                    }
                                }
                            }
                            // Computed in the rotated frame space that peopleViewPosition maps to
                            // view coordinates.
                            Rect rect = peopleViewPosition(detectedInfo.getPose());
                            aiTrainCallback.peopleRect(rect);

                            // A null result counts as an empty AiTrainInfo. Sounds play only when
                            // score or invalidNumber rose since the last frame. Any exception
                            // skips scoring for this frame only.
                            if (startCount) {
                                try {
                                    AiTrainInfo aiTrainInfo = aiDetected(detectedInfo);
                                    if (aiTrainInfo == null) {
                                        aiTrainInfo = new AiTrainInfo();
                                    }
                                    if (aiTrainInfo.score > saveCount.score) {
                                        AudioPlayer.playSuccess();
                                    }
                                    if (aiTrainInfo.invalidNumber > saveCount.invalidNumber) {
                                        AudioPlayer.playFail();
                                    }
                                    // The Gson round trip stores a separate copy, so later changes
                                    // to the object passed to the callback do not move the
                                    // baseline.
                                    saveCount = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(aiTrainInfo), AiTrainInfo.class);
                                    aiTrainCallback.count(aiTrainInfo);
                                } catch (Exception ignored) {
                                }
                            }
                            // Undoes the forward rotation: for the back camera, (670,100) returns
                            // to (100,50); for the front camera, (670,1180) returns to (100,50).
                            // The deviations go back to their original values and the unrotated
                            // boxes are restored.
                            if (portrait) {
                                if (isFront) {
                                    for (PoseLandmark poseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                                        float x = poseLandmark.getPosition().x;
                                        poseLandmark.getPosition().x = width - poseLandmark.getPosition().y;
                                        poseLandmark.getPosition().y = height - x;
                                    }
                                } else {
                                    for (PoseLandmark poseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                                        float x = poseLandmark.getPosition().x;
                                        poseLandmark.getPosition().x = poseLandmark.getPosition().y;
                                        poseLandmark.getPosition().y = height - x;
                                    }
                                }
                                int tem = detectedInfo.getDeviationX();
                                detectedInfo.setDeviationX(detectedInfo.getDeviationY());
                                detectedInfo.setDeviationY(height - tem);
                                if (results != null) {
                                    detectedInfo.setDetectedObjectList(results);
                                }
                            } else {
                                // Mirroring x twice restores the original value, so drawing and
                                // the frame listener see unmirrored coordinates.
                                if (isFront) {
                                    for (PoseLandmark poseLandmark : detectedInfo.getPose().getAllPoseLandmarks()) {
                                        poseLandmark.getPosition().x = width - poseLandmark.getPosition().x;
                                    }
                                }
                            }
                        } else {
                            aiTrainCallback.peopleRect(null);
                        }
                        // Listeners get the shared RGB bitmap and landmarks in their original,
                        // unrotated positions.
                        if (mBaseSport.getFrameListen() != null) {
                            mBaseSport.getFrameListen().frame(rgbFrameBitmap, detectedInfo);
                        }
                        Bitmap imageBitmap;
                        // The bitmap returned here is the one visualize renders and then recycles.
                        imageBitmap = VisualizationUtils.drawPoseKeypoints(mBaseSport, rgbFrameBitmap,
                                detectedInfo,
                                false, null, areaRect);

                        frameProcessedInOneSecondInterval++;
                        // The FPS text is sent only on the first frame after each timer reset,
                        // about once per second.
                        if (frameProcessedInOneSecondInterval == 1) {
                            aiTrainCallback.fps("FPS:" + framesPerSecond);
                        }
                        visualize(imageBitmap);
                        // The image is closed only after processing so that its reader slot is
                        // freed for later frames.
                        image.close();
                    }
                }, mRenderHandler
        );
    }

    /**
     * Handed to the capturer with every open; it adds nothing beyond the base callback.
     */
    private CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }
    };

    /**
     * init render config
     */
    private void initRender(int screenWidth, int screenHeight, int cameraWidth, int cameraHeight) {
        // Fits the record aspect inside the screen, then derives centring offsets and scales. For
        // example, a 1080x2000 screen with 720x1280 recording gives render 1080x1920, sx 0, sy 40,
        // and both scales about 0.667.
        mGLRender = new GLRender();
        recordWidth = cameraWidth;
        recordHeight = cameraHeight;
        //Let the preview screen and output screen maintain the same visible ratio
        float previewRatio = 1.0f * screenWidth / screenHeight;
        float recordRatio = 1.0f * recordWidth / recordHeight;

        int renderWidth = screenWidth;
        int renderHeight = screenHeight;

        if (previewRatio > recordRatio) {
            renderWidth = (int) (recordRatio * renderHeight);
        } else if (previewRatio < recordRatio) {
            renderHeight = (int) (1.0f * renderWidth / recordRatio);
        }

        sx = (screenWidth - renderWidth) / 2.0f;
        sy = (screenHeight - renderHeight) / 2.0f;
        scaleWidth = recordWidth * 1.0f / renderWidth;
        scaleHeight = recordHeight * 1.0f / renderHeight;
        // In portrait the area is set up in camera orientation, so the swapped sizes are passed
        // back. In USB landscape the base area is replaced by a fixed crop; for 1280x720 that is
        // Rect(300,0,980,720).
        if (portrait) {
            initAreaRect(recordHeight, recordWidth);
        } else {
            if (isUsbCamera) {
                initAreaRect(recordWidth, recordHeight);
                areaRect = new Rect(300, 0, recordWidth - 300, recordHeight);
            } else {
                initAreaRect(recordWidth, recordHeight);
            }
        }
        // GLRender must be set up before its texture id exists; that texture then backs
        // mCameraTexture, which the camera fills.
        mGLRender.init(mContext, mSurfaceTexture, screenWidth, screenHeight, recordWidth, recordHeight, portrait, isFront);
        mCameraTexture = new SurfaceTexture(mGLRender.getTexture());
    }

    /**
     * Bounding box of the visible landmarks, mapped from frame coordinates to view coordinates.
     */
    private Rect peopleViewPosition(PoseNew pose) {
        float minX = -1.0f;
        float minY = -1.0f;
        float maxX = -1.0f;
        float maxY = -1.0f;
        for (PoseLandmark poseLandmark : pose.getAllPoseLandmarks()) {
            if (poseLandmark.getInFrameLikelihood() > 0.0f) {
                if (minX < 0.0f) {
                    minX = poseLandmark.getPosition().x;
                    minY = poseLandmark.getPosition().y;
                    maxX = minX;
                    maxY = minY;
                    continue;
                }
                minX = Math.min(poseLandmark.getPosition().x, minX);
                maxX = Math.max(poseLandmark.getPosition().x, maxX);
                minY = Math.min(poseLandmark.getPosition().y, minY);
                maxY = Math.max(poseLandmark.getPosition().y, maxY);
            }
        }
        int left = areaRect.left;
        int top = areaRect.top;
        // In portrait the crop origin is taken in rotated space: x comes from the distance of the
        // crop's bottom edge to the frame height, and y from the crop's left edge.
        if (portrait) {
            left = PREVIEW_HEIGHT - areaRect.bottom;
            top = areaRect.left;
        }
        return new Rect((int) ((minX + left) / scaleWidth + sx), (int) ((minY + top) / scaleHeight + sy),
                (int) ((left + maxX) / scaleWidth + sx), (int) ((top + maxY) / scaleHeight + sy));
    }

    /**
     * Stops the NPU pose session started in init; the camera and timer are closed separately
     * through onPause.
     */
    public void onDestroy() {
        if (mNPULib != null) {
            mNPULib.stop_pose();
        }
    }
}
