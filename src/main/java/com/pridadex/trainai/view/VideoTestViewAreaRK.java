/*
 * A custom view that decodes a video file onto a TextureView, grabs each rendered frame as a
 * bitmap, converts it to RGBA bytes, and hands it to a native NPU pose engine on one background
 * thread. init copies the model files from assets into the cache directory, starts the engine with
 * a detection area, sizes the video and overlay views to a 16:9 box, and starts the worker loop.
 * The texture listener fills a small queue that the worker drains, running pose inference, feeding
 * counting and an optional area callback, and drawing skeletons on the overlay. The decoder is
 * configured with whatever netSurfaceTexture holds when startPreview runs, and that field is set
 * only after the surface texture becomes available. onDestroy ends the worker loop, and the worker
 * then stops the engine.
 */
package com.pridadex.trainai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridadex.trainai.R;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.DetectAreaCallback;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.BodyPart;
import com.pridadex.trainai.model.KeyPoint;
import com.pridadex.trainai.model.Person;
import com.pridadex.trainai.model.PoseLandmark;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.utils.CUtils;
import com.pridadex.trainai.utils.PoseImageObject;
import com.hz.ai.HZPlayerLib;
import com.hz.ai.InferenceResult;
import com.hz.ai.NPULib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoTestViewAreaRK extends BaseMovementsView {

    private static final String TAG = "VideoTestViewAreaRK";
    private OverAiView overAiView = null;
    /**
     * Scale factors that shrink the view's width or height to a 16:9 box; at most one of them is
     * changed from 1.
     */
    float sx = 1f;
    float sy = 1f;
    private String modelCopyPath;
    /**
     * Bare file names, joined with modelCopyPath once addModelFile has copied them out of assets.
     */
    private String mPersonDetModelName = "yolov8s320.rknn";
    private String mPoseModelName = "mmPose.rknn";

    private NPULib mNPULib;

    private Context mContext;

    private TextureView netTextureView;
    private Surface netSurfaceTexture;

    private SurfaceView netSurfaceView;
    private MediaExtractor mediaExtractor;
    private MediaCodec mediaCodec;
    private boolean createVideoPlayer = false;

    private HZPlayerLib.RGBFrameCallback netCameraCallback = null;

    private YuvToRgbConverter yuvToRgbConverter;
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Volatile so the worker thread sees the write from onDestroy; clearing it ends the loop, and
     * the engine is then stopped.
     */
    private volatile boolean isProcessing = true;

    private int viewSW = 0;
    private int viewSH = 0;

    private DetectAreaCallback detectAreaCallback;
    /**
     * Hands converted frames from the texture listener to the worker. Capacity is 100, but the
     * producer stops adding above two entries and the consumer trims to two, so inference stays
     * close to the newest frames.
     */
    private BlockingQueue<PoseImageObject> queue = new ArrayBlockingQueue<>(100);

    public VideoTestViewAreaRK(Context context) {
        super(context);
        init(context);
    }

    public VideoTestViewAreaRK(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoTestViewAreaRK(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Copies every root asset ending in .rknn or .csv that is not yet in the cache path. Files
     * that already exist are never overwritten, so an asset that changes under the same name keeps
     * its old cached copy. A listing failure is only logged.
     */
    private void addModelFile(Context context) {
        try {
            String[] files = context.getAssets().list("");
            for (String file : files) {
                if (file.endsWith(".rknn") || file.endsWith(".csv")) {
                    File ext_model_file = new File(modelCopyPath + file);
                    if (!ext_model_file.exists()) {
                        copyAssetFileToCache(context, file);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams the asset in 1 KB chunks into modelCopyPath, creating the directory if needed. A
     * failure in open() is thrown to the caller; a failure during the copy deletes the partial
     * file so that the exists check in addModelFile does not take a truncated model as present
     * next time.
     */
    public void copyAssetFileToCache(Context context, String fileName) throws IOException {
        InputStream is = context.getAssets().open(fileName);
        try {

            File cacheDir = new File(modelCopyPath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File outputFile = new File(modelCopyPath, fileName);
            FileOutputStream fos = new FileOutputStream(outputFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            new File(modelCopyPath, fileName).delete();

        }
    }

    private void init(Context context) {
        mContext = context;
        // The trailing slash matters because file names are appended to this path by plain
        // concatenation.
        modelCopyPath = mContext.getCacheDir().getAbsolutePath() + "/";
        addModelFile(mContext);

        yuvToRgbConverter = new YuvToRgbConverter(mContext);

        // Both layouts are inflated into this view, and their IDs are reassigned just below.
        LayoutInflater.from(context).inflate(R.layout.camera_view, this);
        netTextureView = findViewById(R.id.camera_view);

        LayoutInflater.from(context).inflate(R.layout.net_over_view, this);
        overAiView = findViewById(R.id.over_view);

        netTextureView.setId(R.id.nettext);
        setBackgroundColor(Color.BLACK);
        overAiView.setId(R.id.over_left);
        overAiView.buildDrawingCache();

        String mPersonDetModelPath = modelCopyPath + mPersonDetModelName;
        String mPoseModelPath = modelCopyPath + mPoseModelName;
        int changeType = 1;
        int mPersonDetTarget = 5;

        //区域检测
        int[] mArea = new int[20];

        // Fills the first four groups of four ints; for example i = 1 gives 10, 10, 20, 20. The
        // fifth group is set just below, and the whole array is passed unchanged to start_pose.
        for (int i = 0; i < 4; i++) {
            mArea[i * 4] = 10 * i;
            mArea[i * 4 + 1] = 10;
            mArea[i * 4 + 2] = 10 * (i + 1);
            mArea[i * 4 + 3] = 20;
        }
        mArea[16] = 500;
        mArea[17] = 720;
        mArea[18] = 1900;
        mArea[19] = 900;

        mNPULib = new NPULib();
        // The engine is started here, synchronously, before startExecutorService, so run_pose
        // never runs before start_pose.
        mNPULib.start_pose(mPersonDetModelPath, mPoseModelPath, "#",
                changeType, mPersonDetTarget, 1, 1, 5, mArea);

        // Posted so that getWidth and getHeight reflect the finished layout. For a 2400x1080 view
        // the ratio 2.22 exceeds 16/9, so sx = 1080*16/(9*2400) = 0.8 and the box is 1920x1080.
        // For 1080x1080, sy = 0.5625 and the box is 1080x607. Both views get the same params so
        // that the overlay's coordinates match the video.
        post(new Runnable() {
            @Override
            public void run() {
                int width = getWidth();
                int height = getHeight();
                float changeWidth = width;
                float changeHeight = height;
                float scaleDout = 1f * changeWidth / changeHeight;
                if (scaleDout > 1.77777778f) {
                    sx = changeHeight * 16f / (9f * changeWidth);
                } else {
                    sy = changeWidth * 9f / (16f * changeHeight);
                }
                viewSW = (int) (changeWidth * sx);
                viewSH = (int) (changeHeight * sy);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(viewSW, viewSH);
                netTextureView.setLayoutParams(layoutParams);
                overAiView.setLayoutParams(layoutParams);
            }
        });

        netTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The Surface is created in a posted runnable, so netSurfaceTexture is set
                // slightly after the texture becomes available.
                netTextureView.post(() -> {
                    netSurfaceTexture = new Surface(surface);
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells the TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                long st = System.currentTimeMillis();
                Bitmap bitmap = netTextureView.getBitmap();
                // Drops the frame before the costly RGBA conversion when more than two frames are
                // already waiting.
                if (queue.size() > 2) {
                    return;
                }
                PoseImageObject poseImageObject = new PoseImageObject();
                poseImageObject.inputByte = yuvToRgbConverter.convertBitmapToRGBA(bitmap);
                poseImageObject.width = bitmap.getWidth();
                poseImageObject.height = bitmap.getHeight();
                // offer never blocks the UI thread; a rejected frame is only logged.
                if (!queue.offer(poseImageObject)) {
                    Log.e("hz====", "queue full===");
                }
            }
        });
        overAiView.setNewAreaMode(true);
        startExecutorService();
    }

    private void startExecutorService() {
        executorService.submit(() -> {
            while (isProcessing) {
                try {
                    // Polls every 10 ms instead of blocking, so a cleared isProcessing is noticed
                    // even when no frames arrive.
                    if (queue.size() == 0) {
                        Thread.sleep(10);
                        continue;
                    }
                    // poll removes the oldest entries, so at most two frames remain and inference
                    // never lags more than one frame behind the frame it takes.
                    while (queue.size() > 2) {
                        queue.poll();
                    }
                    PoseImageObject poseImageObject = queue.take();
                    DetectedInfo lastDetectData = new DetectedInfo();
                    long time = System.currentTimeMillis();
                    ArrayList<InferenceResult.Recognition> result = mNPULib.run_pose(poseImageObject.inputByte, poseImageObject.width, poseImageObject.height, 2);
                    Log.e("hz=====", "st  " + (System.currentTimeMillis() - time));

                    // Each recognition replaces the pose set before it, so lastDetectData ends up
                    // holding only the last person's landmarks.
                    for (int i = 0; i < result.size(); i++) {
                        List<PoseLandmark> currPoints = CUtils.INSTANCE.resetPosePoint(result.get(i).getPoints());
                        PoseNew pose = new PoseNew();
                        pose.setPoseLandmark(currPoints);
                        lastDetectData.setPose(pose);
                    }

                    // startCount and aiTrainCallback come from the base class; counting runs only
                    // when a pose with at least one landmark was found.
                    if (startCount) {
                        if (lastDetectData.getPose() != null && lastDetectData.getPose().getAllPoseLandmarks().size() > 0) {
                            AiTrainInfo aiTrainInfo = aiDetected(lastDetectData);
                            aiTrainCallback.count(aiTrainInfo);
                        }
                    }

                    if (detectAreaCallback != null) {
                        // The callback receives the raw recognitions together with the same RGBA
                        // buffer and size that were passed to inference.
                        detectAreaCallback.getPose(result, poseImageObject.inputByte, poseImageObject.width, poseImageObject.height);
                    }

                    if (overAiView != null) {
                        List<Person> modePerson = new ArrayList<>();
                        for (int j = 0; j < result.size(); j++) {
                            List<KeyPoint> list = new ArrayList<>();
                            // Each keypoint takes four floats: x at offset 0, y at 1, and score at
                            // 3, while offset 2 is not read. Keypoint 5, for example, reads
                            // indices 20, 21 and 23; index i is mapped to a BodyPart.
                            for (int i = 0; i < 17; i++) {
                                float x = result.get(j).getPoints()[i * 4 + 0];
                                float y = result.get(j).getPoints()[i * 4 + 1];
                                float score = result.get(j).getPoints()[i * 4 + 3];
                                list.add(new KeyPoint(BodyPart.Companion.fromInt(i), new PointF(x, y), score));
                            }
                            // Every person gets the fixed id -1 and score 0.5f, along with the
                            // recognition's location.
                            modePerson.add(new Person(-1L, list, result.get(j).getLocation(), 0.5f));
                        }
                        overAiView.upData(modePerson, false, null, null);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Log.e("hz=====", "finish  executorService");
            // Stopping the engine here, on the worker thread after the loop, keeps stop_pose from
            // running during a run_pose call.
            if (mNPULib != null) {
                mNPULib.stop_pose();
            }
        });
    }

    /**
     * Counts the input buffers handed to the decoder; startPreview resets it to zero.
     */
    private long frameIndex = 0;

    /**
     * Each call starts a new decoding thread that replaces the mediaCodec and mediaExtractor
     * fields.
     */
    public void startPreview(String netUrl, ImageView imageView) {
        frameIndex = 0;
        startFramePlayback(netUrl);
    }

    private void startFramePlayback(String videoPath) {
        new Thread(() -> {
            try {
                mediaCodec = null;
                mediaExtractor = new MediaExtractor();
                mediaExtractor.setDataSource(videoPath);

                // Selects only the first track whose MIME type starts with video/.
                for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                    MediaFormat format = mediaExtractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith("video/")) {
                        mediaExtractor.selectTrack(i);
                        mediaCodec = MediaCodec.createDecoderByType(mime);
                        mediaCodec.configure(format, netSurfaceTexture, null, 0);
                        break;
                    }
                }

                // With no video track, the thread ends without starting a decoder.
                if (mediaCodec == null) {
                    return;
                }

                mediaCodec.start();

                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                boolean isEndOfStream = false;
                while (!isEndOfStream) {
                    // The timeout is 10000 µs, so each step waits at most 10 ms for an input
                    // buffer, and the same for output below.
                    int inputBufferId = mediaCodec.dequeueInputBuffer(10000);
                    if (inputBufferId >= 0) {
                        // With the 50 ms sleep per accepted input buffer, input is capped at about
                        // 20 samples per second.
                        frameIndex++;
                        // throttle decoding so the pose pipeline can keep up
                        Thread.sleep(50);
                        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputBufferId);
                        int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                        // A negative size means the extractor is exhausted, so an empty buffer
                        // flagged end of stream is queued and the loop exits after this pass.
                        if (sampleSize < 0) {
                            mediaCodec.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            isEndOfStream = true;
                        } else {
                            long presentationTimeUs = mediaExtractor.getSampleTime();
                            mediaCodec.queueInputBuffer(inputBufferId, 0, sampleSize, presentationTimeUs, 0);
                            mediaExtractor.advance();
                        }
                    }

                    int outputBufferId = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
                    if (outputBufferId >= 0) {
                        // Passing true renders the frame to the texture surface, which fires
                        // onSurfaceTextureUpdated and feeds the pose queue.
                        mediaCodec.releaseOutputBuffer(outputBufferId, true);
                    }
                }

                mediaCodec.stop();
                mediaCodec.release();
                mediaExtractor.release();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The worker finishes its current pass, sees the cleared flag and stops the engine; the
     * callback is removed only if one was set.
     */
    public void onDestroy() {
        isProcessing = false;
        if (netCameraCallback != null) {
            HZPlayerLib.removeCallback(netCameraCallback);
        }
    }
}
