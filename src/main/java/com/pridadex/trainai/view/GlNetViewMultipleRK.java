/*
 * Runs person detection and pose estimation on RGB frames from two network camera players through
 * an NPU library, and passes the results to the shared sport object (`mBaseSport`) and an overlay
 * view. Construction copies model and CSV assets into the cache directory and then starts the NPU
 * pose pipeline from those paths. `startPreviewNetCamera` registers one frame callback per player,
 * and each callback feeds its own queue. Each queue is drained by its own single-thread worker:
 * the left worker runs detection, registration and pose, and the right worker runs detection only.
 * `onDestroy` clears `isProcessing`, which ends both worker loops; the left worker then waits for
 * the right executor before it stops the NPU library.
 */
package com.pridadex.trainai.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridadex.trainai.R;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectBox;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.BodyPart;
import com.pridadex.trainai.model.KeyPoint;
import com.pridadex.trainai.model.Person;
import com.pridadex.trainai.model.PoseNew;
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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 多人识别
 */
public class GlNetViewMultipleRK extends BaseMovementsView {
    private static final String TAG = "GlNetViewMultipleRK";

    private Context mContext;
    private HZPlayerLib.RGBFrameCallback netCameraCallback1;
    private HZPlayerLib.RGBFrameCallback netCameraCallback2;

    private SurfaceView netSurfaceView;
    private OverAiView overAiView;
    private OverAiView overAiView2;
    /**
     * Scale factors that letterbox the preview to 16:9. Both start at 1, and the posted layout
     * task changes only one of them, so the view shrinks along a single axis.
     */
    float sx = 1f, sy = 1f;
    private int viewSW = 0;
    private int viewSH = 0;
    private String mPersonDetModelName = "yolov8n480.rknn";
    private String mPoseModelName = "rtmpose26.rknn";

    /**
     * Each executor runs exactly one long-lived loop, submitted by `startExecutorService` or
     * `startExecutorService2`.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    private Runnable addSurfaceTask;
    ExecutorService executorService2 = Executors.newSingleThreadExecutor();
    /**
     * Busy flags written by the workers. While `esRun2` is true the left callback drops frames,
     * and while `esRun1` is true the right callback drops frames, so one camera is processed at a
     * time.
     */
    private boolean esRun1 = false;
    private boolean esRun2 = false;
    /**
     * Loop condition for both workers and the gate in `showPreview`; only `onDestroy` sets it to
     * false, and it is never set back.
     */
    private volatile boolean isProcessing = true;
    private Surface previewSurface = null;
    /**
     * Player ID currently bound to `previewSurface`, or -1 when none has been attached.
     */
    private int lastShowPId = -1;
    private int HzPlayerID1 = -1;
    private int HzPlayerID2 = -1;
    /**
     * The callbacks stop adding frames once more than 10 are queued, and the workers keep only the
     * newest, so the capacity of 1000 is not reached in practice.
     */
    private BlockingQueue<PoseImageObject> queue1 = new ArrayBlockingQueue<>(1000);
    private BlockingQueue<PoseImageObject> queue2 = new ArrayBlockingQueue<>(1000);


    private NPULib mNPULib;

    public GlNetViewMultipleRK(Context context) {
        super(context);
        init(context);
    }

    public GlNetViewMultipleRK(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlNetViewMultipleRK(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Set in `init` to the cache directory with a trailing slash; file paths are built by plain
     * concatenation, so it must be set before `addModelFile` runs.
     */
    private String modelCopyPath;

    /**
     * Copies every top-level asset ending in .rknn or .csv into `modelCopyPath`, skipping names
     * that already exist there, so a changed asset is not recopied. An IOException is printed and
     * swallowed, which also stops the remaining copies, and `init` carries on.
     */
    private void addModelFile(Context context) {
        try {
            AssetManager assetManager = context.getAssets();
            // 获取assets目录下的所有文件夹和文件
            String[] filesAndFolders = assetManager.list("");
            for (String fileOrFolder : filesAndFolders) {
                if (fileOrFolder.endsWith(".rknn") || fileOrFolder.endsWith(".csv")) {
                    String path = modelCopyPath + fileOrFolder;
                    File file = new File(path);
                    if (!file.exists()) {
                        copyAssetFileToCache(context, fileOrFolder);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams the asset in 1 KB chunks. An exception from `open` propagates to the caller, while a
     * failure during writing deletes the partial file so the next `addModelFile` retries the copy.
     */
    public void copyAssetFileToCache(Context context, String fileName) throws IOException {
        InputStream is = context.getAssets().open(fileName);
        try {
            File files = new File(modelCopyPath);
            if (!files.exists()) {
                files.mkdirs();
            }

            File outFile = new File(modelCopyPath, fileName);
            FileOutputStream outputStream = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            new File(modelCopyPath, fileName).delete();
        }
    }

    /**
     * The order matters: the path must be set, then the assets copied, before `start_pose26`
     * receives the detection and pose model paths built from the same directory.
     */
    private void init(Context context) {
        mContext = context;
        modelCopyPath = mContext.getCacheDir().getAbsolutePath() + "/";
        addModelFile(mContext);
        mNPULib = new NPULib();
        String detPath = modelCopyPath + mPersonDetModelName;
        String posePath = modelCopyPath + mPoseModelName;

        mNPULib.start_pose26(detPath, posePath, "#", 1, 3, 1, 1);
    }

    /**
     * Inflates the preview and overlay only when `needSurface` is true, but registers both frame
     * callbacks and starts both workers in every case. The left player is the one first attached
     * to the preview surface.
     */
    public void startPreviewNetCamera(boolean needSurface, int HzPlayerIDLeft, int HzPlayerIDRight) {
        HzPlayerID1 = HzPlayerIDLeft;
        HzPlayerID2 = HzPlayerIDRight;
        if (needSurface) {
            LayoutInflater.from(mContext).inflate(R.layout.net_camera_view, this);
            netSurfaceView = findViewById(R.id.camera_view);
            setBackgroundColor(Color.BLACK);

            LayoutInflater.from(mContext).inflate(R.layout.net_over_view, this);
            overAiView = findViewById(R.id.over_view);
            overAiView.setId(R.id.over_left);
            overAiView.buildDrawingCache();
            // Posted so that `getWidth` and `getHeight` are read after layout. Example: 1920x1200
            // gives 1.6, which is below 16/9, so sy = 17280/19200 = 0.9 and the views become
            // 1920x1080.
            post(() -> {
                int sw = getWidth();
                int sh = getHeight();
                float vision = 1f * sw / sh;
                float visionN = 16f / 9f;
                if (vision > visionN) {
                    // Wider than 16:9 case. Example: 2400x1080 gives sx = 17280/21600 = 0.8, so
                    // the views become 1920x1080.
                    sx = 16f * sh / (9f * sw);
                } else {
                    sy = 9f * sw / (16f * sh);
                }
                viewSW = (int) (sw * sx);
                viewSH = (int) (sh * sy);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(viewSW, viewSH);
                netSurfaceView.setLayoutParams(layoutParams);
                overAiView.setLayoutParams(layoutParams);
            });

            netSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    previewSurface = holder.getSurface();
                    // Waits 200 ms, then sizes the area rectangle from the surface and attaches
                    // the left player. The task is kept in `addSurfaceTask` so that
                    // `surfaceDestroyed` can cancel it if it has not yet run.
                    netSurfaceView.postDelayed(addSurfaceTask = () -> {
                        initAreaRect(netSurfaceView.getWidth(), netSurfaceView.getHeight());

                        showPreview(HzPlayerIDLeft);

                    }, 200);

                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    // Cancels a pending attach first, then detaches the surface from whichever
                    // player last showed on it.
                    netSurfaceView.removeCallbacks(addSurfaceTask);
                    if (createVideoPlayer && lastShowPId != -1) {
                        Log.e("hz===", "surfaceDestroyed----   ");
                        HZPlayerLib.removeSurface(lastShowPId, holder.getSurface());
                    }
                }
            });

        }


        // Queues left-camera frames only while the sport status is 0 or 1 and the right worker is
        // idle. Each frame is copied, so the queued object holds its own bytes.
        netCameraCallback1 = (rgb, w, h) -> {
            if (mBaseSport.getSportStatue() == 0 || mBaseSport.getSportStatue() == 1) {
                if (!esRun2) {
                    if (queue1.size() > 10) {
                        Log.e("hz===", "pull1----   ");
                    } else {
                        PoseImageObject poseImageObject = new PoseImageObject();
                        poseImageObject.inputByte = Arrays.copyOf(rgb, rgb.length);
                        poseImageObject.width = w;
                        poseImageObject.height = h;
                        boolean res = queue1.offer(poseImageObject);
                        if (!res) {
                            Log.e("hz====", "queue1 full===");
                        }
                    }
                }
            }
        };

        HZPlayerLib.addCallback(HzPlayerIDLeft, netCameraCallback1);

        netCameraCallback2 = (rgb, w, h) -> {
            // Queues right-camera frames only while the sport status is 2 and the left worker is
            // idle.
            if (mBaseSport.getSportStatue() == 2) {
                if (!esRun1) {
                    if (queue2.size() > 10) {
                        Log.e("hz===", "pull2----   ");
                    } else {
                        PoseImageObject poseImageObject = new PoseImageObject();
                        poseImageObject.inputByte = Arrays.copyOf(rgb, rgb.length);
                        poseImageObject.width = w;
                        poseImageObject.height = h;
                        boolean res = queue2.offer(poseImageObject);
                        if (!res) {
                            Log.e("hz====", "queue2 full===");
                        }
                    }

                }
            }
        };
        HZPlayerLib.addCallback(HzPlayerIDRight, netCameraCallback2);
        startExecutorService();

        startExecutorService2();
    }

    /**
     * Switches the preview to another player: it detaches the surface from the previous player,
     * tells `mBaseSport` to draw view 0 for the left ID and 1 for any other ID, then attaches the
     * surface only while processing is still on.
     */
    public void showPreview(int HzPlayerId) {
        if (createVideoPlayer && lastShowPId != -1) {
            HZPlayerLib.removeSurface(lastShowPId, previewSurface);
        }
        if (HzPlayerId == HzPlayerID1) {
            mBaseSport.showDraw(0);
        } else {
            mBaseSport.showDraw(1);
        }
        if (isProcessing) {
            lastShowPId = HzPlayerId;
            HZPlayerLib.addSurface(HzPlayerId, previewSurface);

            createVideoPlayer = true;
        }

    }


    private void startExecutorService() {
        executorService.submit(() -> {
            while (isProcessing) {
                try {
                    int size = queue1.size();
                    // An empty queue marks this worker idle and sleeps 10 ms; the idle flag is
                    // what lets the other camera's callback start queuing.
                    if (size == 0) {
                        Thread.sleep(10);
                        esRun1 = false;
                        continue;
                    } else {
                        esRun1 = true;
                    }

                    // Discards all but the newest frame. Only this thread removes from `queue1`,
                    // so one frame is still present and `take` returns without blocking.
                    while (queue1.size() > 1) {
                        queue1.poll();
                    }
                    PoseImageObject poseImageObject = queue1.take();
                    int w = poseImageObject.width;
                    int h = poseImageObject.height;
                    byte[] rgbs = poseImageObject.inputByte;
                    long start = System.currentTimeMillis();
                    DetectedInfo detectedInfo = new DetectedInfo();
                    // The boxes are cast to an integer Rect and keep the tracker's ID.
                    ArrayList<InferenceResult.Recognition> recognitions = mNPULib.run_person_detect(rgbs, w, h, 2);
                    Log.e("hz====", "det time1  " + (System.currentTimeMillis() - start));
                    Log.e("hz====", "det size  " + recognitions.size());
                    List<DetectBox> detectBoxes = new ArrayList<>();
                    for (InferenceResult.Recognition recognition : recognitions) {
                        DetectBox detectBox = new DetectBox();
                        detectBox.rect = new Rect((int) recognition.getLocation().left, (int) recognition.getLocation().top, (int) recognition.getLocation().right, (int) recognition.getLocation().bottom);
                        detectBox.trackId = recognition.getTrackId();
                        detectBoxes.add(detectBox);
                    }
                    detectedInfo.setPersonBoxs(detectBoxes);
                    // Returns the rectangles of registered people keyed by ID. Pose estimation
                    // runs only for these people, so an empty or null map skips pose.
                    HashMap<Integer, Rect> registerBoxs = mBaseSport.checkRegistration(detectedInfo);


                    List<Person> persons = new ArrayList<>();
                    ArrayList<Integer> rectArray = new ArrayList<>();
                    ArrayList<Integer> keys = new ArrayList<>();
                    ArrayList<InferenceResult.Recognition> recognitionsPose = null;
                    if (registerBoxs != null && registerBoxs.size() > 0) {

                        // Flattens each rect as left, top, width, height; for example,
                        // Rect(100,50,300,450) becomes 100,50,200,400. Keys are collected in the
                        // same iteration order, so position i in the pose results pairs with
                        // `keys.get(i)`.
                        registerBoxs.forEach((key, value) -> {
                            rectArray.add(value.left);
                            rectArray.add(value.top);
                            rectArray.add(value.right - value.left);
                            rectArray.add(value.bottom - value.top);
                            keys.add(key);
                        });
                        int[] rectSize = rectArray.stream().mapToInt(Integer::intValue).toArray();
                        recognitionsPose = mNPULib.run_person_pose(rgbs, w, h, 2, rectSize, 26);

                        HashMap<Integer, PoseNew> poseHashMap = new HashMap<>();

                        int i = 0;
                        // Relies on the pose results coming back in request order and no more of
                        // them than `keys`, otherwise `keys.get(i)` throws.
                        for (InferenceResult.Recognition recognition : recognitionsPose) {
                            poseHashMap.put(keys.get(i), new PoseNew(recognition.getPoints(), 0, 0));
                            i++;
                        }
                        detectedInfo.setTagPoseMap(poseHashMap);
                    }

                    //ai算法接口
                    aiTrainCallback.detected(detectedInfo, poseImageObject.inputByte, poseImageObject.width, poseImageObject.height);
                    AiTrainInfo aiTrainInfo = mBaseSport.algorithm(detectedInfo);
                    aiTrainCallback.count(aiTrainInfo);
                    if (overAiView != null) {

                        if (recognitionsPose != null) {
                            int index = 0;
                            for (InferenceResult.Recognition recognition : recognitionsPose) {
                                List<KeyPoint> keyPoints = new ArrayList<>();
                                // Points are read with a stride of 4: x at offset 0, y at 1 and
                                // score at 3. Only the first 17 are mapped to body parts, even
                                // though pose was requested with 26; for example, k = 2 reads
                                // indices 8, 9 and 11.
                                for (int k = 0; k < 17; k++) {
                                    float x = recognition.getPoints()[k * 4];
                                    float y = recognition.getPoints()[k * 4 + 1];
                                    float score = recognition.getPoints()[k * 4 + 3];
                                    keyPoints.add(new KeyPoint(BodyPart.fromInt(k), new PointF(x, y), score));

                                }
                                persons.add(new Person(keys.get(index), keyPoints, recognition.getLocation(), 0.5f));
                                index++;
                            }
                        }

                        //画框接口，传persons为画人体，传detectedInfo为画检测框
                        overAiView.upData(mBaseSport, persons, false, null, null);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Log.e("hz=====", "finish  executorService");


            // Only the left worker stops the NPU library, and it does so after its loop ends and
            // the right worker has finished.
            executorService2.shutdown();
            try {
                // Blocks with no timeout until the right loop sees `isProcessing` false and
                // returns, so the right worker cannot call into the NPU after `stop_pose`.
                executorService2.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // If interrupted, the worker restores the interrupt flag and returns without
                // stopping the NPU library.
                Thread.currentThread().interrupt();
                return;
            }
            if (mNPULib != null) {
                mNPULib.stop_pose();
                mNPULib = null;
            }

        });
    }

    /**
     * Right-camera worker with the same frame-dropping loop, but detection only: no registration
     * or pose. Results go to `algorithm2` and are drawn as boxes.
     */
    private void startExecutorService2() {
        executorService2.submit(() -> {
            while (isProcessing) {
                try {
                    int size = queue2.size();
                    if (size == 0) {
                        Thread.sleep(10);
                        esRun2 = false;
                        continue;
                    } else {
                        esRun2 = true;
                    }
                    while (queue2.size() > 1) {
                        queue2.poll();
                    }
                    PoseImageObject poseImageObject = queue2.take();
                    int w = poseImageObject.width;
                    int h = poseImageObject.height;
                    byte[] rgbs = poseImageObject.inputByte;
                    long start = System.currentTimeMillis();
                    DetectedInfo detectedInfo = new DetectedInfo();
                    ArrayList<InferenceResult.Recognition> recognitions = mNPULib.run_person_detect(rgbs, w, h, 2);
                    Log.e("hz====", "det time2  " + (System.currentTimeMillis() - start));
                    List<DetectBox> detectBoxes = new ArrayList<>();
                    for (InferenceResult.Recognition recognition : recognitions) {
                        DetectBox detectBox = new DetectBox();
                        detectBox.rect = new Rect((int) recognition.getLocation().left, (int) recognition.getLocation().top, (int) recognition.getLocation().right, (int) recognition.getLocation().bottom);
                        detectBox.trackId = recognition.getTrackId();
                        detectBoxes.add(detectBox);
                    }
                    detectedInfo.setPersonBoxs(detectBoxes);
                    AiTrainInfo aiTrainInfo = mBaseSport.algorithm2(detectedInfo);
                    aiTrainCallback.count(aiTrainInfo);
                    if (overAiView != null) {
                        // Draws the detection boxes on the same overlay that the left worker uses.
                        overAiView.upData(mBaseSport, detectedInfo, false, null, null, 0, null);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Log.e("hz=====", "finish  executorService");
        });
    }


    /**
     * Forwards directly to the sport object, which holds the long-jump geometry.
     */
    public void setLongJumpPoints(double[] start, double[] end, float ratio1, float ratio2) {
        mBaseSport.setLongJumpPoints(start, end, ratio1, ratio2);
    }

    public void setSportRunInfo(ArrayList<Point> runningTrack, ArrayList<Point> startArea, ArrayList<Point> endArea, ArrayList<Point> mTemperPoints) {

        mBaseSport.setRunInfo(runningTrack, startArea, endArea, mTemperPoints);
    }


    public void onResume() {

    }

    /**
     * Empty, so the workers and callbacks keep running while paused, until `onDestroy`.
     */
    public void onPause() {

    }

    @Override
    public void stopCount() {
        super.stopCount();

    }

    public void startRecord(Activity activity) {

    }

    /**
     * Always returns an empty string.
     */
    public String stopRecord(Activity activity) {
        return "";
    }

    public void activityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }


    public void startPreviewNetCamera() {

    }

    /**
     * Clearing the flag ends each worker loop within one iteration, or after at most one 10 ms
     * sleep. Callbacks are removed only for players whose IDs were set. The NPU library is
     * released later on the left worker thread, not here.
     */
    public void onDestroy() {
        isProcessing = false;
        Log.e("hz===", "onDestroy   surfaceDestroyed----   ");
        if (HzPlayerID1 != -1 && netCameraCallback1 != null) {
            HZPlayerLib.removeCallback(HzPlayerID1, netCameraCallback1);
        }
        if (HzPlayerID2 != -1 && netCameraCallback2 != null) {
            HZPlayerLib.removeCallback(HzPlayerID2, netCameraCallback2);
        }

    }


}
