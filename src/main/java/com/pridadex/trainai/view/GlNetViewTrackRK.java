/*
 * Shows a network camera stream on a SurfaceView fitted to 16:9 and runs person detection and pose
 * tracking on its frames through NPULib, drawing results on an overlay and passing them to the
 * training callbacks. Frames arrive through an HZPlayerLib callback that copies them into a queue.
 * A single worker thread, started once the surface is attached, drains that queue, optionally
 * crops around the last tracked box, runs tracking, lets mBaseSport pick the followed track id and
 * forwards the pose for counting. Model files are copied from assets to the cache before the
 * native models are started, and onDestroy ends the worker, which then stops the pose engine.
 */
package com.pridadex.trainai.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridadex.trainai.R;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.service.ScreenRecordService;
import com.pridadex.trainai.utils.BitmapToVideoEncoder;
import com.pridadex.trainai.utils.CropImageObject;
import com.pridadex.trainai.utils.PoseImageObject;
import com.hz.ai.HZPlayerLib;
import com.hz.ai.InferenceResult;
import com.hz.ai.NPULib;
import com.hz.ai.TrackPoseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * mBaseSport, aiTrainCallback, startCount, skipFrameCount, areaRect, paint, isNetCamera,
 * createVideoPlayer and recordFilePath are inherited and are not declared here.
 */
public class GlNetViewTrackRK extends BaseMovementsView {

    private static final String TAG = "GlNetViewTrackRK";
    private SurfaceView netSurfaceView;
    private YuvToRgbConverter yuvToRgbConverter;
    /**
     * Box of the followed person from the previous processed frame, passed to getInputBitmap to
     * pick the next crop; stopCount clears it.
     */
    private RectF lastRectF;

    /**
     * The worker increments this once per processed frame; the timer copies it into
     * framesPerSecond and resets it every second.
     */
    private int frameProcessedInOneSecondInterval = 0;
    private int framesPerSecond = 0;
    private Timer fpsTimer = null;
    /**
     * Scale factors applied to the view size so the surface and overlay keep a 16:9 shape inside
     * the view; only one of them leaves 1.0.
     */
    float sx = 1.0f, sy = 1.0f;
    private int viewSW = 0, viewSH = 0;

    /**
     * File names are resolved against modelCopyPath in init, so the assets must already be copied
     * there.
     */
    private String mPersonDetModelName = "yolov8s320.rknn";
    private String mPoseModelName = "rtmpose26.rknn";

    private NPULib mNPULib;
    /**
     * A single thread processes frames in arrival order and keeps every NPULib inference call on
     * one thread.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    private Runnable addSurfaceTask;
    private HZPlayerLib.RGBFrameCallback netCameraCallback;
    private boolean cropImage = true;
    /**
     * -1 until checkTrackId chooses a target; each frame passes the current value to the tracker
     * and then replaces it.
     */
    private int trackId = -1;

    /**
     * Volatile because onDestroy clears it on the caller's thread while the worker loop and the
     * delayed surface task read it.
     */
    private volatile boolean isProcessing = true;
    /**
     * Keeps a recreated surface from starting a second worker; the worker resets it when its loop
     * ends.
     */
    private boolean startExecutor = false;
    /**
     * Capacity is 1000, but the frame callback drops frames once more than 10 are waiting.
     */
    private BlockingQueue<PoseImageObject> queue = new ArrayBlockingQueue<>(1000);

    private int viewCount = 0;
    private boolean isRecord = false;
    public GlNetViewTrackRK(Context context) {
        super(context);
        init(context);
    }

    public GlNetViewTrackRK(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlNetViewTrackRK(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Context mContext;

    private OverAiView overAiView;
    private String modelCopyPath;

    /**
     * Scans the root of assets and copies each .rknn, .csv or .mnn file that is not yet in the
     * cache. Files already present are kept as they are. An IOException from listing or opening an
     * asset is printed and ends the scan, so the remaining files are not copied on that call.
     */
    private void addModelFile(Context context) {
        try {
            String[] assetFiles = context.getAssets().list("");
            for (String assetFile : assetFiles) {
                if (assetFile.endsWith(".rknn")
                        || assetFile.endsWith(".csv")
                        || assetFile.endsWith(".mnn")) {
                    // 复制模型文件到缓存
                    String targetFile = modelCopyPath + assetFile;
                    // 检查缓存目录中是否存在目标文件
                    File cacheFile = new File(targetFile);
                    if (!cacheFile.exists()) {
                        // 如果缓存目录中不存在目标文件，则复制模型文件到缓存目录
                        copyAssetFileToCache(context, assetFile);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the cache directory if needed and streams the asset across in 1024-byte chunks. If
     * writing fails, the partial target is deleted, so the next addModelFile call copies it again.
     * A failure to open the asset propagates to the caller instead.
     */
    public void copyAssetFileToCache(Context context, String assetFileName) throws IOException {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open(assetFileName);
        try {
            File fileOut = new File(modelCopyPath);
            if (!fileOut.exists()) {
                fileOut.mkdirs();
            }
            File targetFile = new File(modelCopyPath, assetFileName);
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            new File(modelCopyPath, assetFileName).delete();
        }
    }

    /**
     * The order matters: modelCopyPath must be set before addModelFile, and the models must be
     * copied before start_pose26 loads them. The frame callback is registered last, after the
     * models are started.
     */
    private void init(Context context) {
        mContext = context;
        yuvToRgbConverter = new YuvToRgbConverter(mContext);
        isNetCamera = true;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        LayoutInflater.from(context).inflate(R.layout.net_camera_view, this);
        netSurfaceView = findViewById(R.id.camera_view);
        LayoutInflater.from(context).inflate(R.layout.net_over_view, this);
        overAiView = findViewById(R.id.over_view);
        this.setBackgroundColor(Color.BLACK);
        // 设置 overAiView id
        overAiView.setId(R.id.over_left);
        overAiView.buildDrawingCache();
        // 安装 rknn 模型
        modelCopyPath = mContext.getCacheDir().getAbsolutePath() + "/";
        addModelFile(mContext);
        mNPULib = new NPULib();

        String detModelPath = modelCopyPath + mPersonDetModelName;
        String poseModelPath = modelCopyPath + mPoseModelName;

        // Starts detection and pose from the cached copies of both models.
        mNPULib.start_pose26(
                detModelPath,
                poseModelPath,
                "#",
                1, 1, 1, 1
        );

        // 按 16:9 缩放预览和绘制层
        post(() -> {
            final int w = getWidth();
            final int h = getHeight();
            float ratio1 = 1f * w / h;
            // For example, a 1920x1000 view has a ratio of 1.92, which is above 1.78, so sx =
            // 1000/1080 ≈ 0.926 and the surface becomes 1777x1000. A 1000x1000 view takes the else
            // branch, giving sy = 0.5625 and 1000x562.
            if (ratio1 > 16 / 9f) {
                sx = h / (w * 9 / 16f);
            } else {
                sy = w / (h * 16 / 9f);
            }
            // The int cast truncates, so the size can be one pixel under the exact 16:9 value.
            viewSW = (int) (w * sx);
            viewSH = (int) (h * sy);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(viewSW, viewSH);
            netSurfaceView.setLayoutParams(params);
            overAiView.setLayoutParams(params);
        });
        SurfaceHolder.Callback surfaceListen = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface is attached to the player after a 1000 ms delay. The task is kept so
                // surfaceDestroyed can cancel it if the surface goes away first, and isProcessing
                // stops it from attaching after onDestroy.
                netSurfaceView.postDelayed(addSurfaceTask = ()-> {
                    if (isProcessing) {
                        HZPlayerLib.addSurface(holder.getSurface());
                        createVideoPlayer = true;
                        initAreaRect(netSurfaceView.getWidth(), netSurfaceView.getHeight());
                        // 开始执行
                        if (!startExecutor) {
                            startExecutor = true;
                            startExecutorService();
                        }
                    }
                }, 1000);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                netSurfaceView.removeCallbacks(addSurfaceTask);
                // Only a surface that the delayed task actually added is removed from the player.
                if (createVideoPlayer) {
                    Log.e("hz===", "surfaceDestroyed----   ");
                    HZPlayerLib.removeSurface(holder.getSurface());
                }
            }
        };
        netSurfaceView.getHolder().addCallback(surfaceListen);
        setTouch();

        // Runs on the player's callback thread. When more than 10 frames are waiting, the new
        // frame is dropped. Otherwise the bytes are copied into the queued object together with
        // the arrival time, so the queued frame does not share the array passed in.
        netCameraCallback = (inputByte, width, height) -> {
            if (queue.size() > 10) {
                Log.e("hz===", "pull----   ");
                return;
            }
            long frameTime = System.currentTimeMillis();
            PoseImageObject test = new PoseImageObject();
            test.inputByte = Arrays.copyOf(inputByte, inputByte.length);
            test.width = width;
            test.height = height;
            test.frameTime = frameTime;
            // offer does not block, so the player thread never waits on the worker; it returns
            // false only when all 1000 slots are taken.
            boolean offerSuccess = queue.offer(test);
            if (!offerSuccess) {
                Log.e("hz====", "queue full===");
            }
        };
        HZPlayerLib.addCallback(netCameraCallback);
    }

    private boolean initBm = false;
    /**
     * Polls the queue every 10 ms while it is empty and keeps looping until isProcessing turns
     * false.
     */
    private void startExecutorService() {
        executorService.submit(() -> {
            while (isProcessing) {
                try {
                    if (queue.size() == 0) {
                        Thread.sleep(10);
                        continue;
                    }
                    // When the sport does not cache frames, all but the newest frame are dropped.
                    // For example, with 5 queued frames, the 4 oldest are polled away and the
                    // latest is taken.
                    if (!mBaseSport.isCacheFrame()) {
                        while (queue.size() > 1) {
                            queue.poll();
                        }
                    }
                    // 取数据处理
                    PoseImageObject inputByte = queue.take();
                    // ----------   未计数时每3帧处理一次  start ----------
                    if (!startCount) {
                        // Before counting starts, only every third frame is processed: counts 1
                        // and 2 skip the frame, and 3 resets the counter and goes on.
                        skipFrameCount += 1;
                        if (skipFrameCount < 3) {
                            continue;
                        } else {
                            skipFrameCount = 0;
                        }
                    }
                    // ----------   每3帧处理一次 end ----------
                    int inputWidth = inputByte.width;
                    int inputHeight = inputByte.height;
                    // By default the whole frame is both the inference region and the allowed
                    // area.
                    int x = 0, y = 0;
                    int w = inputWidth;
                    int h = inputHeight;
                    int areaL = 0;
                    int areaR = inputWidth;
                    int areaT = 0;
                    int areaB = inputHeight;
                    // getInputBitmap gives the crop offset, crop size and area bounds from the
                    // last box; a null result skips this frame without running inference.
                    if (cropImage) {
                        CropImageObject imageObject = mBaseSport.getInputBitmap(inputByte.inputByte, inputByte.width, inputByte.height, lastRectF);
                        if (imageObject == null) {
                            continue;
                        }
                        x = imageObject.offsetX;
                        y = imageObject.offsetY;
                        w = imageObject.cropWidth;
                        h = imageObject.cropHeight;
                        areaL = imageObject.areaL;
                        areaR = imageObject.areaR;
                        areaB = imageObject.areaB;
                    }
                    // Created for every processed frame with the raw bytes and time; a pose is set
                    // only if the followed track id appears in the results.
                    DetectedInfo trackDetectInfo = new DetectedInfo();
                    trackDetectInfo.setInputBytes(inputByte.inputByte, inputByte.width, inputByte.height);
                    trackDetectInfo.setFrameTime(inputByte.frameTime);

                    // Tracks within the crop region and area bounds, using the current trackId.
                    ArrayList<InferenceResult.Recognition> trackResult = mNPULib.track_run_pose_frame_difference(
                            inputByte.inputByte, inputByte.width, inputByte.height,
                            x, y, w, h,
                            2, false, 3,
                            areaL, areaT, areaR, areaB, trackId, 26
                    );
                    // Each result is reduced to its track id and its box as [left, top, right,
                    // bottom] for checkTrackId.
                    ArrayList<TrackPoseInfo> nowTarget = new ArrayList<>();
                    for (InferenceResult.Recognition trackPoseResult : trackResult) {
                        TrackPoseInfo trackPoseInfo = new TrackPoseInfo();
                        trackPoseInfo.trackId = trackPoseResult.getTrackId();
                        RectF trackRectF = trackPoseResult.getLocation();
                        trackPoseInfo.poseInfo = new ArrayList<>(Arrays.asList(
                                trackRectF.left, trackRectF.top, trackRectF.right, trackRectF.bottom
                        ));
                        nowTarget.add(trackPoseInfo);
                        // For the followed id, the box is kept in lastRectF for the next crop and
                        // the keypoints become the frame's pose.
                        if (trackPoseInfo.trackId == trackId) {
                            if (cropImage) {
                                // 保存上一次的结果
                                lastRectF = lastRectF == null ? new RectF() : lastRectF;
                                lastRectF.left = trackRectF.left;
                                lastRectF.top = trackRectF.top;
                                lastRectF.right = trackRectF.right;
                                lastRectF.bottom = trackRectF.bottom;
                            }
                            trackDetectInfo.setPose(new PoseNew(trackPoseResult.getPoints(), 0.0f, 0.0f));
                        }
                    }
                    // The target to follow on the next frame is chosen from all of this frame's
                    // targets.
                    trackId = mBaseSport.checkTrackId(nowTarget);
                    // detected is called for every processed frame, whether or not a pose was
                    // found.
                    aiTrainCallback.detected(trackDetectInfo, inputByte.inputByte, inputByte.width, inputByte.height);
                    // Counting runs only after counting has started and only when the followed
                    // person has landmarks.
                    if (startCount && trackDetectInfo.getPose() != null
                            && trackDetectInfo.getPose().getAllPoseLandmarks().size() > 0) {
                        AiTrainInfo aiTrainInfo = aiDetected(trackDetectInfo);
                        aiTrainCallback.count(aiTrainInfo);
                    }
                    if (mBaseSport.getFrameByteListen() != null) {
                        mBaseSport.getFrameByteListen().frame(inputByte.inputByte, inputByte.width, inputByte.height, trackDetectInfo);
                    }
                    overAiView.upData(mBaseSport, trackDetectInfo, false, null, null, 0, areaRect);
                    // 1秒一次
                    if (++frameProcessedInOneSecondInterval == 1) {
                        // send fps to view
                        aiTrainCallback.fps("GlNetViewTrackRKFPS:" + framesPerSecond);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Log.e("hz=====", "finish  executorService");
            // The pose engine is stopped on the worker thread after the loop, so no inference call
            // is still running when it stops.
            if (mNPULib != null) {
                mNPULib.stop_pose();
            }
            // Allows a later surfaceCreated to start the worker again.
            startExecutor = false;
        });
    }

    public void setLongJumpPoints(double[] xPoints, double[] yPoints, float screenDensity, float jumpHeight) {
        mBaseSport.setLongJumpPoints(xPoints, yPoints, screenDensity, jumpHeight);
    }

    @Override
    public void stopCount() {
        // Dropping the box means the next counting session starts its crop without the old
        // person's position.
        lastRectF = null;
        super.stopCount();
    }

    public void startPreviewNetCamera() {

    }

    /**
     * Starts the once-per-second fps sampling that onPause cancels.
     */
    public void onResume() {
        startBackgroundThread();
    }

    public void onPause() {
        stopBackgroundThread();
    }

    private void stopBackgroundThread() {
        if (fpsTimer != null) {
            fpsTimer.cancel();
            fpsTimer = null;
            // Counters are zeroed only when a timer was running.
            frameProcessedInOneSecondInterval = 0;
            framesPerSecond = 0;
        }
    }

    private void startBackgroundThread() {
        fpsTimer = new Timer();
        // Runs on the Timer's own thread right away and then every 1000 ms.
        fpsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                framesPerSecond = frameProcessedInOneSecondInterval;
                frameProcessedInOneSecondInterval = 0;
            }
        }, 0, 1000);
    }

    BitmapToVideoEncoder bitmapToVideoEncoder;
    //录屏
    public String stopRecord(Activity activity) {
        // Clears the recording flags, stops and discards the encoder, and reports recordFilePath,
        // which activityResult sets, through finishCount before returning it.
        isRecord = false;
        initBm = false;
        if (bitmapToVideoEncoder != null) {
            bitmapToVideoEncoder.stopEncoding();
            bitmapToVideoEncoder = null;
        }
        aiTrainCallback.finishCount(recordFilePath);
        return recordFilePath;
    }

    private static final int REQUEST_CODE = 1;

    public void startRecord(Activity activity) {
        // The encoder is created once and reused until stopRecord; this method only creates it and
        // sets isRecord.
        if (bitmapToVideoEncoder == null) {
            bitmapToVideoEncoder = new BitmapToVideoEncoder(new BitmapToVideoEncoder.IBitmapToVideoEncoderCallback() {
                @Override
                public void onEncodingComplete(File outputFile) {

                }
            });
        }
        isRecord = true;
    }

    public void activityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1 starts recording; any other result is
        // ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                // The output is named by the current time in milliseconds. If getExternalCacheDir
                // returns null, the exception is caught below and no service starts.
                recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
                // 开启录屏前台服务
                Intent serviceIntent = new Intent(activity, ScreenRecordService.class);
                serviceIntent.putExtra("resultCode", resultCode);
                serviceIntent.putExtra("data", data);
                serviceIntent.putExtra("recordPath", recordFilePath);
                // From Android O on, the service must be started with startForegroundService,
                // which is why there are two branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(serviceIntent);
                } else {
                    activity.startService(serviceIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clearing isProcessing ends the worker after its current frame, which then stops the pose
     * engine, and keeps a pending surface task from attaching. Removing the callback stops new
     * frames from being queued.
     */
    public void onDestroy() {
        isProcessing = false;
        Log.e("hz===", "onDestroy   surfaceDestroyed----   ");
        if (netCameraCallback != null) {
            HZPlayerLib.removeCallback(netCameraCallback);
        }
    }
}
