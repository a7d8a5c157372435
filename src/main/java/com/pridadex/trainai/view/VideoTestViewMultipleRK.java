/*
 * Plays a video file through a hardware decoder onto a TextureView, grabs each displayed frame as
 * a bitmap, runs person detection and pose estimation on it with the native NPULib, and draws and
 * reports the results. init copies the model assets, starts the native models, sizes the views to
 * 16:9 once laid out, and starts one worker thread. The texture listener feeds frame bitmaps into
 * a queue, and the worker keeps only the newest before inference. startPreview needs
 * netSurfaceTexture, which exists only after the texture becomes available. onResume and onPause
 * start and stop the timer that turns the frame counter into an FPS value.
 */
package com.pridadex.trainai.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hikvision.netsdk.RealPlayCallBack;
import com.pridadex.trainai.R;
import com.pridadex.trainai.hk.Control.DevManageGuider;
import com.pridadex.trainai.hk.Control.SDKGuider;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectBox;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.BodyPart;
import com.pridadex.trainai.model.KeyPoint;
import com.pridadex.trainai.model.Person;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.service.ScreenRecordService;
import com.pridadex.trainai.utils.BitmapToVideoEncoder;
import com.pridadex.trainai.utils.PoseImageObject;
import com.hz.ai.InferenceResult;
import com.hz.ai.NPULib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoTestViewMultipleRK extends BaseMovementsView {
    private static final int REQUEST_CODE = 1;

    private static final String TAG = "VideoTestViewMultipleRK";
    private Context mContext;
    private RealPlayCallBack realPlayCallBack = null;
    private int frameProcessedInOneSecondInterval = 0;
    private int framesPerSecond = 0;
    private Timer fpsTimer = null;
    /**
     * Scale factors applied to the view's width and height once it is laid out; only one of them
     * is changed from 1, so the other side keeps its full length.
     */
    float sx = 1, sy = 1;
    /**
     * RealPlay_Stop_jni in onDestroy is called only when this differs from -1.
     */
    private int m_iPreviewHandle = -1;
    /**
     * Size of the 16:9 area given to the texture and overlay views; zero until the post runnable
     * in init has run, and passed to initRender as both record and canvas size.
     */
    private int viewSW = 0, viewSH = 0;
    private NPULib mNPULib;
    private String modelCopyPath;
    /**
     * Both model names are resolved against modelCopyPath, so they must match asset files that
     * addModelFile copied there.
     */
    private String mPersonDetModelName = "yolov8s320.rknn";
    private String mPoseModelName = "rtmpose26.rknn";
    private OverAiView overAiView;
    private TextureView netTextureView;
    /**
     * A single thread, so frames are processed one at a time in the order the loop takes them;
     * onDestroy shuts it down.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    private YuvToRgbConverter yuvToRgbConverter;

    private int PREVIEW_WIDTH = 1920;
    private int PREVIEW_HEIGHT = 1080;
    private boolean cropImage = false;
    private int trackId = -1;
    /**
     * Holds at most 1000 frames; offer returns false and drops the frame when full, and the worker
     * discards all but the newest anyway.
     */
    private BlockingQueue<PoseImageObject> queue = new ArrayBlockingQueue<>(1000);
    private int viewCount = 0;
    private DevManageGuider.DeviceItem deviceInfo;
    private boolean initBm = false;

    private MediaCodec mediaCodec;
    private MediaExtractor mediaExtractor;
    /**
     * Decoder output target wrapping the TextureView's SurfaceTexture; null until
     * onSurfaceTextureAvailable's posted runnable runs.
     */
    private Surface netSurfaceTexture;

    public VideoTestViewMultipleRK(Context context) {
        super(context);
        init(context);
    }

    public VideoTestViewMultipleRK(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoTestViewMultipleRK(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Copies every top-level asset ending in .rknn or .csv into modelCopyPath, skipping names
     * already present there. An IOException from listing or copying is printed and ends the scan,
     * leaving later files uncopied.
     */
    private void addModelFile(Context context) {
        try {
            String[] assetsFileList = context.getAssets().list("");
            for (String fileName : assetsFileList) {
                if (fileName.endsWith(".rknn") || fileName.endsWith(".csv")) {
                    String copyFilePath = modelCopyPath + fileName;
                    File engineFile = new File(copyFilePath);
                    if (engineFile.exists()) {
                        continue;
                    }
                    //将model文件夹下面的文件全部拷贝到
                    copyAssetFileToCache(context, fileName);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams one asset into modelCopyPath in 1 KB chunks, creating the directory first; if open
     * itself fails, the IOException goes to the caller.
     */
    public void copyAssetFileToCache(Context context, String fileName) throws IOException {
        InputStream inputStream = context.getAssets().open(fileName);
        try {
            File engineFile = null;
            //输出文件
            File efile = new File(modelCopyPath);
            if (!efile.exists()) {
                efile.mkdirs();
            }
            engineFile = new File(modelCopyPath, fileName);
            FileOutputStream fileOutputStream1 = new FileOutputStream(engineFile);
            byte[] bytes = new byte[1024];
            int size = 0;
            // read returns -1 at end of stream, which ends the loop.
            while ((size = inputStream.read(bytes)) > 0) {
                fileOutputStream1.write(bytes, 0, size);
            }
            fileOutputStream1.flush();
            fileOutputStream1.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written copy so the existence check in addModelFile does not skip
            // the file next time.
            new File(modelCopyPath, fileName).delete();
        }
    }

    private void init(Context context) {
        mContext = context;
        yuvToRgbConverter = new YuvToRgbConverter(mContext);
        isNetCamera = true;
        // The returned path is discarded; the call only makes Android create the app's external
        // files directory if it is missing.
        mContext.getExternalFilesDir(null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        LayoutInflater.from(mContext).inflate(R.layout.camera_view, this);
        netTextureView = findViewById(R.id.camera_view);
        LayoutInflater.from(mContext).inflate(R.layout.net_over_view, this);
        overAiView = findViewById(R.id.over_view);
        netTextureView.setId(R.id.nettext);
        setBackgroundColor(Color.BLACK);
        overAiView.setId(R.id.over_left);
        overAiView.buildDrawingCache();
        // Must be set before addModelFile and the model paths below, which all build on it.
        modelCopyPath = mContext.getCacheDir().getAbsolutePath() + "/";
        addModelFile(mContext);
        mNPULib = new NPULib();

        String detModelPath = modelCopyPath + mPersonDetModelName;
        String poseModelPath = modelCopyPath + mPoseModelName;

        // Runs after addModelFile so both model files already sit in the cache directory when the
        // native library loads them.
        mNPULib.start_pose26(detModelPath, poseModelPath, "#", 1, 3, 1,1);

        //校正宽高
        post(new Runnable() {
            @Override
            public void run() {
                int w = getWidth();
                int h = getHeight();
                float sW = w, sH = h;
                float scaling = sW * 1f / sH;
                if (scaling > 1.7777778f) { //宽于16:9，缩放宽度；否则缩放高度
                    sx = sH * 16 / 9 / sW;
                } else {
                    sy = sW * 9 / 16 / sH;
                }
                viewSW = (int) (sW * sx);
                viewSH = (int) (sH * sy);

                // The texture and overlay get the same size so drawn boxes and keypoints line up
                // with the video pixels.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(viewSW, viewSH);
                netTextureView.setLayoutParams(layoutParams);
                overAiView.setLayoutParams(layoutParams);
            }
        });

        netTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                // Posted to the UI thread; initRender reads viewSW and viewSH as they are when
                // this runs.
                netTextureView.post(() -> {
                    netSurfaceTexture = new Surface(surfaceTexture);
                    initRender(surfaceTexture, viewSW, viewSH, viewSW, viewSH);
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                // Called on the UI thread for each new frame; getBitmap returns a fresh bitmap at
                // the view's size, so all detections are in view coordinates.
                Bitmap bitmap = netTextureView.getBitmap();
                if (overAiView != null) {
                    PoseImageObject poseImageObject = new PoseImageObject();
                    poseImageObject.bitmap = bitmap;
                    queue.offer(poseImageObject);
                }
            }
        });
        //设置对view的点击事件，长按事件
        setTouch();
        //队列处理
        executorService.submit((Runnable) () -> {
            // The loop runs until the executor is shut down; an interrupt is logged and ends it.
            // When the queue is empty it polls every 10 ms.
            while (true) {
                try {
                    if (queue.size() == 0) {
                        Thread.sleep(10);
                        continue;
                    }
                    // Drops older frames so inference always works on the latest one; with five
                    // queued, four are discarded and take returns the fifth.
                    while (queue.size() > 1) {
                        queue.poll();
                    }
                    PoseImageObject object = queue.take();
                    Bitmap bitmap = object.bitmap;
                    // The native calls take raw RGBA bytes plus the bitmap's width and height.
                    byte[] rgba = yuvToRgbConverter.convertBitmapToRGBA(bitmap);
                    DetectedInfo info = new DetectedInfo();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    //人体检测，
                    ArrayList<InferenceResult.Recognition> detPersonBoxList = mNPULib.run_person_detect(rgba, width, height, 2);
                    Log.e("hz=====", "recognitions size  " + detPersonBoxList.size());
                    List<DetectBox> detectBoxes = new ArrayList<>();
                    for (InferenceResult.Recognition recognition : detPersonBoxList) {
                        DetectBox detectBox = new DetectBox();
                        // Detection floats are truncated to ints to build the Rect, keeping the
                        // tracker's id with each box.
                        detectBox.rect = (new Rect((int) recognition.getLocation().left, (int) recognition.getLocation().top, (int) recognition.getLocation().right, (int) recognition.getLocation().bottom));
                        detectBox.trackId = recognition.getTrackId();
                        detectBoxes.add(detectBox);
                    }
                    info.setPersonBoxs(detectBoxes);
                    // checkRegistration decides which tracked people get pose estimation; a null
                    // or empty map skips pose for this frame, but the callbacks below still run.
                    HashMap<Integer, Rect> checkInfo = mBaseSport.checkRegistration(info);
                    if (checkInfo != null) {
                        if (checkInfo.size()>0){
                            Log.e("hz=====", "checkInfo size  " + checkInfo.size());
                            ArrayList<Integer> detPoseBoxList = new ArrayList<>();
                            ArrayList<Integer> indexList = new ArrayList<>();
                            // Each box is flattened as x, y, width, height, and its track id goes
                            // into indexList in the same order. Example: Rect(100, 50, 300, 450)
                            // becomes 100, 50, 200, 400.
                            checkInfo.forEach((trackId, rect) -> {
                                detPoseBoxList.add(rect.left);
                                detPoseBoxList.add(rect.top);
                                detPoseBoxList.add(rect.right - rect.left);
                                detPoseBoxList.add(rect.bottom - rect.top);
                                indexList.add(trackId);
                                Log.e("hz=====", "detPoseBoxList:  " + rect.left + "  " + rect.top + "  " + (rect.right - rect.left) + "  " + (rect.bottom - rect.top));
                            });
                            int[] ints = detPoseBoxList.stream().mapToInt(Integer::intValue).toArray();
                            // Pose result i is matched to indexList entry i, so the code relies on
                            // the results coming back in box order.
                            ArrayList<InferenceResult.Recognition> recognitions = mNPULib.run_person_pose(rgba, width, height, 2, ints, 26);
                            if (overAiView != null) {
                                List<Person> personList = new ArrayList<>();
                                int trackIdI = 0;
                                for (InferenceResult.Recognition recognition : recognitions) {
                                    List<KeyPoint> list = new ArrayList<>();
                                    // Each keypoint takes four floats; x is at i*4, y at i*4+1 and
                                    // score at i*4+3, so for i = 5 it reads indices 20, 21 and 23.
                                    // Only the first 17 keypoints are read.
                                    for (int i = 0; i < 17; i++) {
                                        float x = recognition.getPoints()[i * 4];
                                        float y = recognition.getPoints()[i * 4 + 1];
                                        float score = recognition.getPoints()[i * 4 + 3];
                                        list.add(new KeyPoint(BodyPart.fromInt(i), new PointF(x, y), score));
                                    }
                                    // The person's score is fixed at 0.5f; the location comes from
                                    // the pose result.
                                    personList.add(new Person(indexList.get(trackIdI), list, recognition.getLocation(), 0.5f));
                                    trackIdI++;
                                }
                                overAiView.upData(personList, false, null, null);
                            }
                        }
                    }
                    // Called for every processed frame, whether or not anyone was registered.
                    aiTrainCallback.detected(info, bitmap);
                    if (startCount) {
                        //初始化工具类,计数
                        if (info.getPose() != null && info.getPose().getAllPoseLandmarks().size() > 0) {
                            AiTrainInfo trainInfo = aiDetected(info);
                            //回调
                            aiTrainCallback.count(trainInfo);
                        }
                    }
                    if (mBaseSport.getFrameListen() != null) {
                        //回调
                        mBaseSport.getFrameListen().frame(bitmap, info);
                    }
                    overAiView.upData(mBaseSport, info, false, null, null, 0f, areaRect);
                    frameProcessedInOneSecondInterval++;
                    // Fires only on the first frame after each timer reset, so FPS is reported
                    // about once a second with the previous second's count. Example: 8 frames in
                    // one second, the timer sets framesPerSecond to 8 and zeroes the counter, and
                    // the next frame reports "FPS:8".
                    if (frameProcessedInOneSecondInterval == 1) {
                        aiTrainCallback.fps("FPS:" + framesPerSecond);
                    }
                } catch (InterruptedException e) {
                    Log.e("hz====", e.getMessage());
                    e.printStackTrace();
                    return;
                }
            }

        });
    }

    @Override
    public void stopCount() {
        // Clears the last box before the base class stops counting.
        lastRectF = null;
        super.stopCount();
    }

    private RectF lastRectF;

    /**
     * Passes the jump reference points straight to the current sport object.
     */
    public void setLongJumpPoints(double[] a, double[] b, float dd, float disSize) {
        mBaseSport.setLongJumpPoints(a, b, dd, disSize);
    }

    public void onResume() {
        startBackgroundThread();
    }

    public void onPause() {
        stopBackgroundThread();
    }

    public int login(String ip, String port, String userName, String password) {
        return 0;
    }


    /**
     * shutdownNow interrupts the worker; its sleep or take then throws InterruptedException and
     * the loop returns.
     */
    public void onDestroy() {
        if (m_iPreviewHandle != -1) {
            SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(m_iPreviewHandle);
        }
        executorService.shutdownNow();
    }

    /**
     * Counters are reset only when a timer was running, so a second onPause does nothing.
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
     * First run is immediate, then every 1000 ms; each run moves the counter into framesPerSecond
     * and zeroes it.
     */
    private void startBackgroundThread() {
        fpsTimer = new Timer();
        fpsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                framesPerSecond = frameProcessedInOneSecondInterval;
                frameProcessedInOneSecondInterval = 0;
            }
        }, 0, 1000);
    }

    private boolean isRecord = false;
    private long frameIndex = 0;

    /**
     * Stops and drops the encoder, then reports and returns the path set in activityResult; the
     * path stays null until that method has run.
     */
    public String stopRecord(Activity activity) {
        isRecord = false;
        initBm = false;
        if (bitmapToVideoEncoder != null) {
            bitmapToVideoEncoder.stopEncoding();
            bitmapToVideoEncoder = null;
        }
        aiTrainCallback.finishCount(recordFilePath);
        return recordFilePath;
    }

    BitmapToVideoEncoder bitmapToVideoEncoder;

    /**
     * Creates the encoder only once, with an empty completion callback; the path to finish a
     * recording is stopRecord.
     */
    public void startRecord(Activity activity) {
        if (bitmapToVideoEncoder == null) {
            bitmapToVideoEncoder = new BitmapToVideoEncoder(new BitmapToVideoEncoder.IBitmapToVideoEncoderCallback() {
                @Override
                public void onEncodingComplete(File outputFile) {

                }
            });
        }
        isRecord = true;
    }

    /**
     * Handles only REQUEST_CODE with RESULT_OK. The output name is the current time in
     * milliseconds plus .mp4 in the external cache directory. The result code, data and path go to
     * ScreenRecordService as extras.
     */
    public void activityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
                Intent service = new Intent(activity, ScreenRecordService.class);
                service.putExtra("resultCode", resultCode);
                service.putExtra("data", data);
                service.putExtra("recordPath", recordFilePath);
                // From API 26 a service started from the app must be started as a foreground
                // service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(service);
                } else {
                    activity.startService(service);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int mResultCode;
    private Intent mResultData;

    private void initRender(SurfaceTexture surfaceTexture, int recordW, int recordH, int canvasW, int canvasH) {
        // Only the area rectangle is set up, from the canvas size.
        initAreaRect(canvasW, canvasH);
    }

    /**
     * Resets frameIndex, keeps the debug view, and starts decoding on a new thread each call.
     */
    public void startPreview(String path, ImageView debugView) {
        frameIndex = 0;
        this.debugView = debugView;
        startFramePlayback(path);
    }

    /**
     * Picks the first video track and renders decoded frames to netSurfaceTexture. Each rendered
     * frame triggers onSurfaceTextureUpdated, which feeds the inference queue. If there is no
     * video track, the thread just ends.
     */
    private void startFramePlayback(String path) {
        new Thread(() -> {
            try {
                mediaCodec = null;
                mediaExtractor = new MediaExtractor();
                mediaExtractor.setDataSource(path);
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
                if (mediaCodec == null) {
                    return;
                }
                mediaCodec.start();

                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                boolean isEOS = false;
                while (!isEOS) {
                    // Waits up to 10 ms (10000 µs) for an input buffer; when none is free, it goes
                    // on to check output.
                    int inputBufferIndex = mediaCodec.dequeueInputBuffer(10000);
                    if (inputBufferIndex >= 0) {
                        frameIndex++;
                        // The 150 ms pause per input sample limits feeding to under about 7
                        // samples a second, whatever the file's own frame rate.
                        Thread.sleep(150);
                        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputBufferIndex);
                        int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                        // A negative size means the file is exhausted; the end-of-stream flag is
                        // queued and the loop ends after this pass.
                        if (sampleSize < 0) {
                            mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            isEOS = true;
                        } else {
                            long presentationTimeUs = mediaExtractor.getSampleTime();
                            mediaCodec.queueInputBuffer(inputBufferIndex, 0, sampleSize, presentationTimeUs, 0);
                            mediaExtractor.advance();
                        }
                    }

                    int outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
                    if (outputBufferIndex >= 0) {
                        // 解码后的帧直接渲染到Surface
                        mediaCodec.releaseOutputBuffer(outputBufferIndex, true);
                    }
                }
                // The decoder and extractor are released only when the loop ends normally; after
                // an exception they are left as they are.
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

}
