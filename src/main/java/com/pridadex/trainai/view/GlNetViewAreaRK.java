/*
 * Runs pose estimation on video frames inside a layout. On construction it copies the .rknn and
 * .csv assets into the cache directory so the native NPU library can load the models by file path.
 * addArea (re)starts an NPU pose session for the given boxes, can inflate a video surface with an
 * overlay, and registers an HZPlayerLib frame callback that copies RGB frames into a small queue.
 * One background worker drains that queue and runs inference under the view's monitor, which
 * addArea also holds while it replaces mNPULib. The worker then reports results through
 * DetectAreaCallback and draws keypoints on the overlay, until onDestroy clears isProcessing.
 */
package com.pridadex.trainai.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridadex.trainai.R;
import com.pridadex.trainai.info.DetectAreaCallback;
import com.pridadex.trainai.model.BodyPart;
import com.pridadex.trainai.model.KeyPoint;
import com.pridadex.trainai.model.Person;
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
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlNetViewAreaRK extends ConstraintLayout {
    private static final String TAG = "GlNetViewAreaRK";
    private Context mContext;
    private SurfaceView netSurfaceView;
    private OverAiView overAiView = null;
    private DetectAreaCallback detectAreaCallback;
    private NPULib mNPULib;
    private String mPersonDetModelName = "yolov8s320.rknn";
    /**
     * Once a multi-person call has switched this to the multi model, later single-person calls
     * keep the multi model.
     */
    private String mPoseModelName = "mmPose.rknn";
    /**
     * Ends with "/", so asset names are appended directly to form model paths.
     */
    private String modelCopyPath;
    /**
     * Set only after a surface has been handed to HZPlayerLib, so surfaceDestroyed removes only a
     * surface that was actually added.
     */
    private boolean createVideoPlayer = false;
    private HZPlayerLib.RGBFrameCallback netCameraCallback = null;

    /**
     * Has one thread, so there is at most one inference loop; startExecutorService is reached only
     * when no session existed before.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    private Runnable addSurfaceTask;
    /**
     * Volatile because onDestroy writes it on the caller's thread while the worker loop and the
     * delayed surface task read it.
     */
    private volatile boolean isProcessing = true;
    /**
     * The frame callback stops adding once size exceeds 2, so in practice no more than 3 frames
     * wait despite the capacity of 100.
     */
    private BlockingQueue<PoseImageObject> queue = new ArrayBlockingQueue<>(100);


    public GlNetViewAreaRK(Context context) {
        super(context);
        init(context);
    }

    public GlNetViewAreaRK(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlNetViewAreaRK(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Copies only top-level assets ending in .rknn or .csv that are not already cached; an
     * existing cached file is reused as is. An IOException, including one from opening an asset,
     * ends the loop and is only logged.
     */
    private void addModelFile(Context context) {
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list("");
            for (String file : files) {
                if (!(file.endsWith(".rknn") ||  file.endsWith(".csv"))) {
                    continue;
                }
                String modelPath = modelCopyPath + file;
                File modelFile = new File(modelPath);
                if (!modelFile.exists()) {
                    copyAssetFileToCache(context, file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opening the asset happens before the try, so a missing asset throws to the caller; a failure
     * while copying deletes the partial file so the next addModelFile call copies it again.
     */
    public void copyAssetFileToCache(Context context, String fileName) throws IOException {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open(fileName);
        try {
            File file = new File(modelCopyPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File outputFile = new File(modelCopyPath, fileName);
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream, which ends the 1 KB chunk loop.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            new File(modelCopyPath, fileName).delete();
        }
    }

    private void init(Context context) {
        mContext = context;
        // Must be set before addModelFile, which builds every path from it.
        modelCopyPath = this.mContext.getCacheDir().getAbsolutePath() + "/";
        addModelFile(this.mContext);
    }

    float sx = 1;
    float sy = 1;

    public void addArea(int[] areas, boolean hasView, DetectAreaCallback detectAreaCallback) {
        addArea(areas, hasView, detectAreaCallback, false);
    }

    public void addArea(int[] areas, boolean hasView, DetectAreaCallback detectAreaCallback, boolean isMulti) {
        if (isMulti) {
            mPoseModelName = "mmPoses.rknn";
        }
        this.detectAreaCallback = detectAreaCallback;
        String mPersonDetModel = modelCopyPath + mPersonDetModelName;
        String mPoseModel = modelCopyPath + mPoseModelName;
        String label = "#";
        int npuIdDet = 1;
        // areas is flat, 4 ints per box: 8 ints give 2 boxes, and any remainder beyond a multiple
        // of 4 is dropped by integer division.
        int boxNumDet = areas.length / 4;
        int npuIdPose = 1;
        int mCoreId = 1;
        int boxNumPose = areas.length / 4;
        boolean workerStarted;
        // Stopping and replacing the session under the same monitor the worker holds around
        // run_pose keeps the worker from running inference on a half-swapped or stopped instance.
        synchronized (this) {
            workerStarted = mNPULib != null;
            if (workerStarted) {
                mNPULib.stop_pose();
            }
            mNPULib = new NPULib();
            mNPULib.start_pose(mPersonDetModel, mPoseModel, label, npuIdDet, boxNumDet, npuIdPose, mCoreId, boxNumPose, areas);
        }
        // Views are inflated only on the first call that asks for them; later calls reuse the same
        // surface and overlay.
        if (hasView && netSurfaceView == null) {
            LayoutInflater.from(mContext).inflate(R.layout.net_camera_view, this);
            netSurfaceView = findViewById(R.id.camera_view);
            LayoutInflater.from(mContext).inflate(R.layout.net_over_view, this);
            overAiView = findViewById(R.id.over_view);
            setBackgroundColor(Color.BLACK);
            overAiView.setId(R.id.over_left);
            overAiView.buildDrawingCache();
            // Posted so the size is read after layout; a 1920-pixel-wide view gets a height of
            // 1080, and the overlay gets the same size so it covers exactly the video area.
            post(() -> {
                int width = getWidth();
                int height = getHeight();
                // 16:9 area matching the view width
                height = (int) (width * 0.5625f);
                LayoutParams layoutParams = new LayoutParams(width,
                        height);
                netSurfaceView.setLayoutParams(layoutParams);
                overAiView.setLayoutParams(layoutParams);
            });

            netSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    // The task is kept in addSurfaceTask so surfaceDestroyed can cancel it if the
                    // surface goes away within the 1000 ms delay; it does nothing once processing
                    // has stopped.
                    netSurfaceView.postDelayed(addSurfaceTask = () -> {
                        if (isProcessing) {
                            HZPlayerLib.addSurface(holder.getSurface());
                            createVideoPlayer = true;
                        }
                    }, 1000);

                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    netSurfaceView.removeCallbacks(addSurfaceTask);
                    if (createVideoPlayer) {
                        HZPlayerLib.removeSurface(holder.getSurface());
                    }
                }
            });
        }

        // Removing the previous callback keeps a repeated addArea from enqueuing each frame twice.
        if (netCameraCallback != null) {
            HZPlayerLib.removeCallback(netCameraCallback);
        }

        netCameraCallback = (data, outWidth, outHeight) -> {
            // Frames that arrive while 3 are already waiting are dropped here.
            if (queue.size() > 2) {
                return;
            }
            PoseImageObject poseImageObject = new PoseImageObject();
            // The copy makes the queued bytes independent of the array passed into the callback.
            poseImageObject.inputByte = Arrays.copyOf(data, data.length);
            poseImageObject.width = outWidth;
            poseImageObject.height = outHeight;
            if (!queue.offer(poseImageObject)) {
                Log.e("hz====", "queue full===");
            }
        };

        HZPlayerLib.addCallback(netCameraCallback);

        // Later calls keep the running worker, which picks up the new mNPULib through the shared
        // monitor.
        if (!workerStarted) {
            startExecutorService();
        }
    }


    /**
     * Polls every 10 ms instead of blocking in take on an empty queue, so the loop notices
     * isProcessing turning false quickly.
     */
    private void startExecutorService() {
        executorService.submit(() -> {
            while (isProcessing) {
                try {
                    if (queue.size() == 0) {
                        Thread.sleep(10);
                        continue;
                    }

                    // drop stale frames, keep only the most recent ones
                    while (queue.size() > 2) {
                        queue.poll();
                    }
                    // Cannot block here: the queue was non-empty and only this thread removes from
                    // it.
                    PoseImageObject poseImageObject = queue.take();
                    int leixing = 2;
                    ArrayList<InferenceResult.Recognition> recognitions;
                    synchronized (GlNetViewAreaRK.this) {
                        recognitions = mNPULib.run_pose(poseImageObject.inputByte, poseImageObject.width, poseImageObject.height, leixing);
                    }
                    // Runs on the worker thread with the raw recognitions and the frame bytes.
                    if (detectAreaCallback != null) {
                        detectAreaCallback.getPose(recognitions, poseImageObject.inputByte, poseImageObject.width, poseImageObject.height);
                    }


                    if (overAiView != null) {
                        List<Person> posePersons = new ArrayList<>();
                        for (InferenceResult.Recognition recognition : recognitions) {
                            List<KeyPoint> keyPoints = new ArrayList<>();

                            // 17 keypoints, 4 floats each: x, y, (unused), score
                            for (int i = 0; i < 17; i++) {
                                // For keypoint 5 this reads points[20] and points[21] as the
                                // position and points[23] as the score, so each recognition needs
                                // at least 68 floats.
                                keyPoints.add(new KeyPoint(BodyPart.fromInt(i), new PointF(recognition.getPoints()[i * 4], recognition.getPoints()[i * 4 + 1]), recognition.getPoints()[i * 4 + 3]));
                            }

                            // Every person gets id -1 and a fixed score of 0.5f.
                            Person person = new Person(-1, keyPoints, recognition.getLocation(), 0.5f);
                            posePersons.add(person);
                        }

                        overAiView.upData(posePersons, false, null, null);
                    }


                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Log.e("hz=====", "finish  executorService");
            // The session is stopped here on the worker thread after the loop exits, not in
            // onDestroy.
            if (mNPULib != null) {
                mNPULib.stop_pose();
            }
        });
    }


    /**
     * Only signals the worker and detaches the frame callback; frames already queued are not
     * processed once the loop sees the flag.
     */
    public void onDestroy() {
        isProcessing = false;
        if (netCameraCallback != null) {
            HZPlayerLib.removeCallback(netCameraCallback);
        }
    }


}
