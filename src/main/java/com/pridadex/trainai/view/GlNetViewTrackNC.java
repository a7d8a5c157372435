/*
 * Shows a network camera stream in a SurfaceView and runs pose tracking on its frames on a
 * background thread, drawing the results on an overlay view. Frames arrive through an HZPlayerLib
 * RGB callback and are copied into a bounded queue. A single-thread executor drains that queue,
 * optionally crops around the last tracked box, and runs NCNNLib tracking. It turns the result
 * into a DetectedInfo for the sport logic, the callbacks and the overlay. onResume and onPause
 * start and stop an FPS timer, and onDestroy clears isProcessing, which ends the worker loop,
 * stops the native model and detaches the frame callback.
 */
package com.pridadex.trainai.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hikvision.netsdk.RealPlayCallBack;
import com.pridadex.trainai.R;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectBox;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.utils.CropImageObject;
import com.pridadex.trainai.utils.PoseImageObject;
import com.hz.ai.HZPlayerLib;
import com.hz.ai.NCNNLib;
import com.hz.ai.TrackPoseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlNetViewTrackNC extends BaseMovementsView {
    private static final String TAG = "GlNetViewNC";

    private static final int REQUEST_CODE = 1;

    private RealPlayCallBack realPlayCallBack = null;


    private SurfaceView netSurfaceView;
    private OverAiView overAiView;
    private Context mContext;


    private YuvToRgbConverter yuvToRgbConverter;

    private HZPlayerLib.RGBFrameCallback netCameraCallback;

    /**
     * Incremented by the worker thread and moved into framesPerSecond and zeroed by the FPS timer
     * each second, so framesPerSecond holds the previous second's count.
     */
    private int frameProcessedInOneSecondInterval = 0;
    private int framesPerSecond = 0;
    private Timer fpsTimer = null;

    /**
     * Scale factors set once after layout so the video area is 16:9; at most one of them differs
     * from 1.
     */
    float sx = 1.0F;
    float sy = 1.0F;


    private int m_iPreviewHandle = -1;

    private int viewSW = 0;
    private int viewSH = 0;


    private NCNNLib mNCNNLib;
    private String detName = "yolo11s";
    private String poseName = "rtmpose26_m";
    /**
     * Box of the tracked person from the previous frame, used to crop the next frame; it stays
     * null until a tracked pose has a non-zero first coordinate.
     */
    private RectF lastRectF;

    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Capacity is 100, but the camera callback already drops frames once more than 10 are queued,
     * so offer rarely fails.
     */
    private BlockingQueue<PoseImageObject> queue = new ArrayBlockingQueue<>(100);

    /**
     * -1 means no person is tracked; the value is fed back into track_run_pose and replaced by
     * checkTrackId on every processed frame.
     */
    private int trackId = -1;

    private boolean cropImage = true;

    /**
     * Volatile because the worker thread and the delayed surface task read it while onDestroy
     * writes it on another thread.
     */
    private volatile boolean isProcessing = true;

    private boolean initBm = false;


    private boolean isRecord = false;

    private Runnable addSurfaceTask;


    public GlNetViewTrackNC(Context context) {
        super(context);
        init(context);
    }

    public GlNetViewTrackNC(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlNetViewTrackNC(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        yuvToRgbConverter = new YuvToRgbConverter(mContext);
        isNetCamera = true;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);

        //预览控件添加到view
        LayoutInflater.from(context).inflate(R.layout.net_camera_view, this);
        netSurfaceView = findViewById(R.id.camera_view);
        //识别框框控件
        LayoutInflater.from(context).inflate(R.layout.net_over_view, this);
        overAiView = findViewById(R.id.over_view);
        setBackgroundColor(Color.BLACK);

        overAiView.setId(com.pridadex.trainai.R.id.over_left);
        //自定义view中要绘制到canvas的bitmap要建立缓存
        overAiView.buildDrawingCache();


        mNCNNLib = new NCNNLib();
        // A non-zero return only shows a toast; init continues and the worker still starts and
        // calls the tracker.
        int ret = mNCNNLib.start_pose26_ass(context.getAssets(), detName + ".bin", detName + ".param", poseName + ".bin", poseName + ".param", 0.1f, 0.45f, 1);
        if (ret != 0) {
            Toast.makeText(mContext, "模型加载失败", Toast.LENGTH_LONG).show();
        }

        // Runs after layout so getWidth and getHeight are real; despite their names, heightMargin
        // holds the width and widthMarin the height. Example: a 1080x1920 view gives rate 0.5625,
        // which is not above 16/9, so sy = 9*1080/(16*1920) ≈ 0.316 and the area becomes 1080x607.
        // A 2400x1080 view gives rate ≈ 2.22, so sx = 0.8 and the area becomes 1920x1080.
        post(() -> {
            //竖屏下视频显示最大宽度
            int heightMargin = getWidth();
            //竖屏下视频显示最大高度
            int widthMarin = getHeight();
            // 计算图片是否全部显示
            float rate = heightMargin * 1.0f / widthMarin;
            if (rate > 16 / 9f) {
                float w = heightMargin;
                float h = widthMarin;
                sx = 16 * h / (9 * w);
            } else {
                float w = heightMargin;
                float h = widthMarin;
                sy = 9 * w / (16 * h);
            }
            viewSW = (int) (heightMargin * sx);
            viewSH = (int) (widthMarin * sy);
            // Both views get the same size so overlay drawings line up with the video pixels.
            ConstraintLayout.LayoutParams sp = new ConstraintLayout.LayoutParams(viewSW, viewSH);
            netSurfaceView.setLayoutParams(sp);
            overAiView.setLayoutParams(sp);
        });

        SurfaceHolder holder = netSurfaceView.getHolder();
            holder.addCallback(new SurfaceHolder.Callback() {
                public void surfaceCreated(SurfaceHolder holder) {
                    // The player surface is attached one second after creation, and only if the
                    // view has not been destroyed by then.
                    addSurfaceTask = new Runnable() {
                        @Override
                        public void run() {
                            if (isProcessing) {
                                HZPlayerLib.addSurface(holder.getSurface());
                                createVideoPlayer = true;
                                initAreaRect(netSurfaceView.getWidth(), netSurfaceView.getHeight());
                            }
                        }
                    };
                    netSurfaceView.postDelayed(addSurfaceTask, 1000);
                }

                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Cancels a still-pending attach so a destroyed surface is never added;
                    // removeSurface runs only if the attach task has already set
                    // createVideoPlayer.
                    netSurfaceView.removeCallbacks(addSurfaceTask);
                    if (createVideoPlayer) {
                        Log.e("hz===", "surfaceDestroyed----   ");
                        HZPlayerLib.removeSurface(holder.getSurface());
                    }
                }

                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }
            });

        setTouch();

        // Runs on the player's thread; the bytes are copied so the queued frame has its own array.
        // Frames are dropped while more than 10 are waiting.
        netCameraCallback = (imgData, width, height) -> {
            if (queue.size() > 10) {
                return;
            }
            PoseImageObject poseImageObject = new PoseImageObject();
            poseImageObject.inputByte = Arrays.copyOf(imgData, imgData.length);
            poseImageObject.width = width;
            poseImageObject.height = height;
            if (!queue.offer(poseImageObject)) {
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
                    // With nothing queued, the loop polls every 10 ms instead of blocking, so it
                    // can notice isProcessing turning false.
                    if (queue.size() == 0) {
                        Thread.sleep(10);
                        continue;
                    }
                    // 如果没有缓存帧，队列中的数据只保留最新的帧
                    if (!mBaseSport.isCacheFrame()) {
                        while (queue.size() > 1) {
                            queue.poll();
                        }
                    }
                    PoseImageObject poseImageObject = queue.take();
                    // Before counting starts, only every third frame is analysed: the counter
                    // reaches 1 and 2 and skips, and at 3 it resets and the frame goes through.
                    if (!startCount) {
                        skipFrameCount++;
                        if (skipFrameCount < 3) {
                            continue;
                        } else {
                            skipFrameCount = 0;
                        }
                    }
                    int l = 0;
                    int t = 0;
                    int w = poseImageObject.width;
                    int h = poseImageObject.height;
                    byte[] data = poseImageObject.inputByte;
                    // Crop offsets are added to areaRect below so the tracker and PoseNew can map
                    // cropped coordinates back to the full frame.
                    if (cropImage) {
                        CropImageObject cropImageObject = mBaseSport.getInputBitmap(poseImageObject.inputByte, poseImageObject.width, poseImageObject.height, lastRectF);
                        // A null crop drops the frame completely, with no callbacks and no overlay
                        // update.
                        if (cropImageObject == null) {
                            continue;
                        }
                        l = cropImageObject.offsetX;
                        t = cropImageObject.offsetY;
                        w = cropImageObject.cropWidth;
                        h = cropImageObject.cropHeight;
                        data = cropImageObject.bitmapByte;
                    }

                    DetectedInfo detectedInfo = new DetectedInfo();
                    List<DetectBox> detectBoxes = new ArrayList<>();

                    int use26 = 26;
                    ArrayList<TrackPoseInfo> trackInfos = mNCNNLib.track_run_pose(data, w, h, areaRect.left + l, areaRect.top + t, trackId, use26);

                    // When checkTrackId returns -1, detectedInfo stays empty but is still passed
                    // to the callbacks and the overlay.
                    trackId = mBaseSport.checkTrackId(trackInfos);
                    if (trackId != -1) {
                        for (TrackPoseInfo trackInfo : trackInfos) {
                            DetectBox detectBox = new DetectBox();
                            // The first four poseInfo values are used as the box's left, top,
                            // right and bottom.
                            detectBox.rect = new Rect(trackInfo.poseInfo.get(0).intValue(), trackInfo.poseInfo.get(1).intValue(), trackInfo.poseInfo.get(2).intValue(), trackInfo.poseInfo.get(3).intValue());
                            detectBox.trackId = trackInfo.trackId;
                            detectBoxes.add(detectBox);
                            if (trackInfo.trackId == trackId) {
                                float[] landmarks = new float[trackInfo.poseInfo.size()];
                                for (int i = 0; i < trackInfo.poseInfo.size(); i++) {
                                    landmarks[i] = trackInfo.poseInfo.get(i).floatValue();
                                }
                                if (cropImage) {
                                    // 保存下一帧需要裁剪的rect 左上角和右下角
                                    if (landmarks[0] != 0) {


                                        // Created lazily and then updated in place; a zero first
                                        // coordinate leaves the previous crop box unchanged.
                                        if (lastRectF == null) {
                                            lastRectF = new RectF();
                                        }
                                        lastRectF.left = landmarks[0];
                                        lastRectF.top = landmarks[1];
                                        lastRectF.right = landmarks[2];
                                        lastRectF.bottom = landmarks[3];
                                    }

                                }
                                PoseNew poseNew = new PoseNew(landmarks, areaRect.left + l, areaRect.top + t);
                                detectedInfo.setPose(poseNew);
                            }
                        }
                        detectedInfo.setPersonBoxs(detectBoxes);
                    }
                    // Counting needs both startCount and a pose with landmarks; without a tracked
                    // person no count callback is made.
                    if (startCount) {
                        if (detectedInfo.getPose() != null && detectedInfo.getPose().getAllPoseLandmarks().size() > 0) {
                            AiTrainInfo aiTrainInfo = aiDetected(detectedInfo);
                            aiTrainCallback.count(aiTrainInfo);
                        }
                    }
                    // The listeners receive the full, uncropped frame, even when tracking ran on a
                    // crop.
                    aiTrainCallback.detected(detectedInfo, poseImageObject.inputByte, poseImageObject.width, poseImageObject.height);
                    if (mBaseSport.getFrameByteListen() != null) {
                        mBaseSport.getFrameByteListen().frame(poseImageObject.inputByte, poseImageObject.width, poseImageObject.height, detectedInfo);
                    }
                    // The overlay is updated on the UI thread; each frame builds a new
                    // DetectedInfo, so the worker does not change the posted object afterwards.
                    overAiView.post(() -> overAiView.upData(mBaseSport, detectedInfo, false, null, null, 0, areaRect));

                    // FPS is reported only on the first frame after each timer reset, which is at
                    // most once per second, and it uses the previous second's count.
                    frameProcessedInOneSecondInterval++;
                    if (frameProcessedInOneSecondInterval == 1) {
                        // A second has passed since we started counting frames
                        aiTrainCallback.fps("FPS:" + framesPerSecond);
                    }
                } catch (Exception e) {
                    // Any exception drops just the current frame; the loop keeps running.
                    e.printStackTrace();
                }
            }
            Log.e("hz=====", "finish  executorService");
            // The model is stopped on the worker thread after the loop ends, so the last
            // track_run_pose call has already returned.
            if (mNCNNLib != null) {
                mNCNNLib.stop_pose();
            }
        });
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    public void onResume() {
        startBackgroundThread();
    }

    public void onPause() {
        stopBackgroundThread();
    }


    public void startPreviewNetCamera() {
    }

    /**
     * Resets both counters so a later onResume starts counting from zero.
     */
    private void stopBackgroundThread() {
        // Stop Timer
        if (fpsTimer != null) {
            fpsTimer.cancel();
            fpsTimer = null;
            frameProcessedInOneSecondInterval = 0;
            framesPerSecond = 0;
        }
    }

    private void startBackgroundThread() {
        // Start Timer
        fpsTimer = new Timer();
        // Runs first at once and then every 1000 ms on the timer's own thread.
        fpsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                framesPerSecond = frameProcessedInOneSecondInterval;
                frameProcessedInOneSecondInterval = 0;
            }
        }, 0, 1000);
    }


    private void initRender(SurfaceTexture surface, int left, int top, int width, int height) {

        initAreaRect(width, height);
    }


    public void onDestroy() {
        // The worker finishes its current frame or its 10 ms sleep and then exits, and any pending
        // surface attach becomes a no-op.
        isProcessing = false;
        if (netCameraCallback != null) {
            // Detaching the callback stops new frames from being queued once the worker has
            // stopped draining them.
            HZPlayerLib.removeCallback(netCameraCallback);
        }

    }
}
