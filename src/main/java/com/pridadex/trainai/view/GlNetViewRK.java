/*
 * Displays a network-camera stream on a 16:9 SurfaceView and runs an RKNN pose model on the NPU
 * for each frame, reporting results to the training callbacks. At construction, .rknn and .csv
 * assets are copied to the cache directory, so the native library can load the pose model by file
 * path. The HZPlayerLib frame callback copies frames into a bounded queue. A single worker thread
 * drains that queue, trimming it to three pending frames. A Timer started by onResume turns the
 * worker's frame count into a per-second framesPerSecond value. Recording state and a
 * screen-record service request sit alongside, and onDestroy clears isProcessing to stop the
 * worker and release the model.
 */
package com.pridadex.trainai.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseLandmark;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.service.ScreenRecordService;
import com.pridadex.trainai.utils.BitmapToVideoEncoder;
import com.pridadex.trainai.utils.CUtils;
import com.pridadex.trainai.utils.PoseImageObject;
import com.hz.ai.HZPlayerLib;
import com.hz.ai.InferenceResult;
import com.hz.ai.NPULib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlNetViewRK extends BaseMovementsView {

    private static final String TAG = "GlNetViewRK";
    private int frameProcessedInOneSecondInterval = 0;
    private int framesPerSecond = 0;
    /**
     * Exists only between onResume and onPause, where it resets the frame counter once per second.
     */
    private Timer fpsTimer = null;
    float sx = 1, sy = 1;
    private int m_iPreviewHandle = -1;
    private int viewSW = 0, viewSH = 0;

    private Context mContext;
    private SurfaceView netSurfaceView;
    private OverAiView overAiView;

    private HZPlayerLib.RGBFrameCallback netCameraCallback;

    private NPULib mNPULib;
    private String mPersonDetModelName = "yolov8s320.rknn";
    private String mPoseModelName = "yolov8-pose-int.rknn";
    /**
     * Cache directory path ending in a slash. Set in init before addModelFile and start_pose use
     * it.
     */
    private String modelCopyPath;
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    private Runnable addSurfaceTask;
    private volatile boolean isProcessing = true;
    /**
     * Filled by the frame callback, which stops adding past 10 waiting frames, and drained by the
     * single worker, which trims it to 3.
     */
    private BlockingQueue<PoseImageObject> queue = new ArrayBlockingQueue<>(100);
    private YuvToRgbConverter yuvToRgbConverter;

    /**
     * activityResult only starts recording for results that carry this request code.
     */
    private static final int REQUEST_CODE = 1;
    private int viewCount = 0;
    private boolean initBm = false;
    private boolean isRecord = false;
    BitmapToVideoEncoder bitmapToVideoEncoder;

    public GlNetViewRK(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GlNetViewRK(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlNetViewRK(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Copies every root-level asset ending in .rknn or .csv into the cache directory. This happens
     * each time a view is constructed, overwriting earlier copies.
     */
    private void addModelFile(Context context) {
        try {
            AssetManager assetManager = context.getAssets();
            String[] files = assetManager.list("");
            for (String file : files) {
                if (file.endsWith(".rknn") || file.endsWith(".csv")) {
                    String modelFile = modelCopyPath + file;
                    File desFile = new File(modelFile);
                    copyAssetFileToCache(context, file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the directory if needed and streams the asset in 1 KB chunks. A failure during the
     * copy is printed and not rethrown; only failing to open the asset throws.
     */
    public void copyAssetFileToCache(Context context, String assetFileName) throws IOException {
        InputStream in = context.getAssets().open(assetFileName);
        try {
            File cacheDir = new File(modelCopyPath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File cacheFile = new File(modelCopyPath, assetFileName);
            FileOutputStream out = new FileOutputStream(cacheFile);
            byte[] buffer = new byte[1024];
            int bytesRead;
            // The loop stops when read returns -1 at end of stream.
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }
            out.flush();
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init(Context context) {
        mContext = context;
        yuvToRgbConverter = new YuvToRgbConverter(mContext);
        isNetCamera = true;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        inflate(context, com.pridadex.trainai.R.layout.net_camera_view, this);
        netSurfaceView = findViewById(com.pridadex.trainai.R.id.camera_view);


        inflate(context, com.pridadex.trainai.R.layout.net_over_view, this);
        overAiView = findViewById(com.pridadex.trainai.R.id.over_view);
        setBackgroundColor(Color.BLACK);
        overAiView.setId(com.pridadex.trainai.R.id.over_left);
        overAiView.buildDrawingCache();

        // Must be set before addModelFile, since both the copy and the model path below are built
        // from it.
        modelCopyPath = mContext.getCacheDir().getAbsolutePath() + "/";
        addModelFile(mContext);
        mNPULib = new NPULib();

        String poseModelPath = modelCopyPath + mPoseModelName;
        // Only the pose model path is passed; the native library loads it from the cache copy made
        // just above.
        mNPULib.start_pose("#", poseModelPath, "#", 1, 5, 1, 1);

        // Same 16:9 fit as elsewhere. For example, a 1000x1000 view gives sy = 0.5625 and a
        // 1000x562 box.
        post(() -> {
            //按16:9计算出surfaceview的大小
            int width = GlNetViewRK.this.getWidth();
            int height = GlNetViewRK.this.getHeight();
            if (1f * width / height > 16f / 9) {
                sx = 16f * height / (9f * width);
            } else {
                sy = 9f * width / (16f * height);
            }
            viewSW = (int) (width * sx);
            viewSH = (int) (height * sy);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(viewSW, viewSH);
            netSurfaceView.setLayoutParams(layoutParams);
            overAiView.setLayoutParams(layoutParams);
        });

        netSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(final SurfaceHolder holder) {
                // The surface is registered one second later, and only if the view has not been
                // destroyed. surfaceDestroyed cancels the task if it has not run yet.
                netSurfaceView.postDelayed(addSurfaceTask = () -> {
                    if (isProcessing) {
                        HZPlayerLib.addSurface(holder.getSurface());
                        createVideoPlayer = true;
                        initAreaRect(netSurfaceView.getWidth(), netSurfaceView.getHeight());
                    }
                }, 1000);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                netSurfaceView.removeCallbacks(addSurfaceTask);
                if (createVideoPlayer)
                    HZPlayerLib.removeSurface(holder.getSurface());
            }
        });

        setTouch();
        // Registered immediately during construction. Frames are dropped while more than 10 are
        // waiting, and each buffer is copied before it is queued.
        netCameraCallback = (data, w, h) -> {
            if (queue.size() > 10) return;
            PoseImageObject imageObject = new PoseImageObject();
            imageObject.inputByte = Arrays.copyOf(data, data.length);
            imageObject.width = w;
            imageObject.height = h;
            if (!queue.offer(imageObject)) {
                //队列已满
                Log.e("hz====", "queue full===");
            }
        };
        HZPlayerLib.addCallback(netCameraCallback);
        startExecutorService();
    }

    private void startExecutorService() {
        executorService.submit(() -> {
                    while (isProcessing) {
                        try {
                            // Sleeps instead of blocking in take, so a cleared isProcessing is
                            // seen within about 10 ms.
                            if (queue.size() == 0) {
                                Thread.sleep(10);
                                continue;
                            }
                            // Drops the oldest frames until three remain, then takes the oldest of
                            // those. Example: with 7 queued, 4 are polled, and the frame processed
                            // is the one that was fifth.
                            while (queue.size() > 3) {
                                //队列超过3帧就丢帧
                                Log.e("hz====", "poll queue===");
                                queue.poll();
                            }
                            PoseImageObject poseImageObject = queue.take();
                            // While not counting, two of every three frames are skipped.
                            if (!startCount) {
                                skipFrameCount++;
                                if (skipFrameCount < 3) {
                                    continue;
                                }
                                skipFrameCount = 0;
                            }
                            byte[] inData1 = poseImageObject.inputByte;
                            DetectedInfo detectedInfo = new DetectedInfo();

                            long s = System.currentTimeMillis();
                            ArrayList<InferenceResult.Recognition> poseList = mNPULib.run_pose(inData1, poseImageObject.width, poseImageObject.height, 2);
                            Log.e("hz=====", " " + (System.currentTimeMillis() - s));
                            // Each recognition's points are converted to landmarks. Because
                            // setPose overwrites, the last recognition in the list is the pose
                            // that is kept.
                            for (int i = 0; i < poseList.size(); i++) {
                                List<PoseLandmark> kps = CUtils.INSTANCE.resetPosePoint(poseList.get(i).getPoints());
                                PoseNew pose = new PoseNew();
                                pose.setPoseLandmark(kps);
                                detectedInfo.setPose(pose);
                            }

                            // The detection callback runs before counting here, and it always
                            // receives the full frame even when no pose was found.
                            aiTrainCallback.detected(detectedInfo, inData1, poseImageObject.width, poseImageObject.height);

                            // Counting needs counting to be on and a non-empty landmark list. It
                            // sees the same DetectedInfo the detection callback just received.
                            if (startCount && detectedInfo.getPose() != null && detectedInfo.getPose().getAllPoseLandmarks().size() > 0) {
                                AiTrainInfo aiTrainInfo = aiDetected(detectedInfo);
                                aiTrainCallback.count(aiTrainInfo);
                            }

                            if (mBaseSport.getFrameByteListen() != null) {
                                mBaseSport.getFrameByteListen().frame(inData1, poseImageObject.width, poseImageObject.height, detectedInfo);
                            }
                            // The overlay is updated directly from the worker thread.
                            overAiView.upData(mBaseSport, detectedInfo, false, null, null, 0, areaRect);
                            // Fires on the first frame after the timer resets the counter, so FPS
                            // is reported about once per second and shows the previous second's
                            // count.
                            if (++frameProcessedInOneSecondInterval == 1) {
                                //帧率
                                aiTrainCallback.fps("FPS:" + framesPerSecond);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e("hz=====", "finish  executorService");
                    if(mNPULib!=null)
                    mNPULib.stop_pose();
                }
        );
    }

    public void setLongJumpPoints(double[] yp, double[] fp, float wxc, float zxc) {
        mBaseSport.setLongJumpPoints(yp, fp, wxc, zxc);
    }

    /**
     * Must be paired with onPause; each call creates a new Timer.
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
            frameProcessedInOneSecondInterval = 0;
            framesPerSecond = 0;
        }
    }

    private void startBackgroundThread() {
        fpsTimer = new Timer();
        // Runs on the Timer's own thread every 1000 ms, starting immediately. It copies the
        // worker's count into framesPerSecond and restarts it from 0.
        fpsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                GlNetViewRK.this.framesPerSecond = frameProcessedInOneSecondInterval;
                frameProcessedInOneSecondInterval = 0;
            }
        }, 0, 1000);
    }

    /**
     * Stops and drops the encoder if one exists, then reports recordFilePath. That path is set by
     * activityResult, so it stays as before if no recording was granted.
     */
    public String stopRecord(Activity act) {
        isRecord = false;
        initBm = false;
        if (bitmapToVideoEncoder != null) {
            bitmapToVideoEncoder.stopEncoding();
            bitmapToVideoEncoder = null;
        }
        aiTrainCallback.finishCount(recordFilePath);
        return recordFilePath;
    }

    /**
     * Only creates the encoder once and sets the flag; it does not start encoding itself.
     */
    public void startRecord(Activity act) {
        if (bitmapToVideoEncoder == null) {
            bitmapToVideoEncoder = new BitmapToVideoEncoder(new BitmapToVideoEncoder.IBitmapToVideoEncoderCallback() {
                @Override
                public void onEncodingComplete(File outputFile) {

                }
            });
        }
        isRecord = true;
    }

    public void activityResult(Activity act, int requestCode, int resultCode, Intent data) {
        // Only acts when the user granted this request. The result code and data are forwarded to
        // the service, which does the recording.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                // The file name is the current time in milliseconds, inside the external cache
                // directory, so each grant gets a new file.
                recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
                Intent intent = new Intent(act, ScreenRecordService.class);
                intent.putExtra("resultCode", resultCode);
                intent.putExtra("data", data);
                intent.putExtra("recordPath", recordFilePath);
                // From Android 8.0 (API 26) on, the service is started as a foreground service,
                // which that platform level requires for this kind of start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    act.startForegroundService(intent);
                } else {
                    act.startService(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initRender(final SurfaceTexture surface, int id, int angle, int width, int height) {
        initAreaRect(width, height);
    }

    public int login(String ip, String u, String p, String port) {
        return 0;
    }

    /**
     * Does not wait for the worker; the loop exits on its next check of isProcessing and then
     * calls stop_pose on that thread.
     */
    public void onDestroy() {
        isProcessing = false;
        if (netCameraCallback != null) {
            HZPlayerLib.removeCallback(netCameraCallback);
        }
    }

    public void startPreviewNetCamera() {

    }
}
