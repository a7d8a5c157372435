/*
 * Decodes a video file onto a TextureView, captures each rendered frame as a bitmap, and runs
 * person detection and pose tracking on those frames on one background worker. The decoder thread
 * renders into the view's Surface, and each texture update queues a timestamped bitmap. The worker
 * takes bitmaps from the queue, optionally crops around the previously tracked box, and calls the
 * native tracker. It then hands the tracked person's pose to the sport logic, the callbacks and
 * the overlay view. Models must be copied from assets to the cache directory before the native
 * libraries start, and the texture must be available before playback starts, because the decoder
 * renders into netSurfaceTexture.
 */
package com.pridadex.trainai.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.service.ScreenRecordService;
import com.pridadex.trainai.utils.BitmapToVideoEncoder;
import com.pridadex.trainai.utils.CropImageObject;
import com.pridadex.trainai.utils.PoseImageObject;
import com.hz.ai.InferenceResult;
import com.hz.ai.NPULib;
import com.hz.ai.TrackPoseInfo;
import com.hz.mnnsegment.SegmentLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoTestViewTrackRK extends BaseMovementsView {

    private static final String TAG = "GlNetViewRK";
    private RealPlayCallBack realPlayCallBack =null;

    /**
     * Box of the followed person from the last processed frame, which the sport object uses to
     * choose the crop window; null means no earlier box, and stopCount clears it.
     */
    private RectF lastRectF = null;

    /**
     * The worker increments this per processed frame; the one-second timer copies it into
     * framesPerSecond and resets it to zero.
     */
    private int frameProcessedInOneSecondInterval = 0;
    private int framesPerSecond = 0;
    private Timer fpsTimer = null;

    /**
     * Runs the endless frame worker started in init; shutdownNow in onDestroy interrupts it, and
     * an InterruptedException from sleep or take ends the loop.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    private YuvToRgbConverter yuvToRgbConverter;
    BitmapToVideoEncoder bitmapToVideoEncoder;

    //解码器
    private MediaExtractor mediaExtractor;
    private MediaCodec mediaCodec;
    private int mResultCode;
    private Intent mResultData;
    private static final int REQUEST_CODE = 1;


    private OverAiView overAiView;
    private DevManageGuider.DeviceItem deviceInfo;
    private Context mContext;
    /**
     * Surface wrapping the TextureView's SurfaceTexture, created once the texture is available;
     * the decoder is configured to render into it, so it is null until then.
     */
    private  Surface netSurfaceTexture;
    /**
     * -1 means no live preview handle; onDestroy calls the SDK stop only when it differs.
     */
    private  int m_iPreviewHandle=-1;



    private String modelCopyPath;

    private String mPersonDetModelName = "yolov8s320.rknn";
    private String mPoseModelName = "rtmpose26.rknn";


    /**
     * Scale factors that fit a 16:9 area into the view; init changes at most one of them from 1.
     */
    float sx=1f;
    float sy=1f;
    private TextureView   netTextureView;
    /**
     * Pixel size of the fitted 16:9 area, shared by the texture view and the overlay.
     */
    private int viewSW =0;
    private int viewSH =0;
    private  NPULib mNPULib = null;



    public VideoTestViewTrackRK(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VideoTestViewTrackRK(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoTestViewTrackRK(Context context) {
        super(context);
        init(context);
    }


    /**
     * Lists the top-level assets and copies each .rknn, .csv or .mnn file that is not yet in
     * modelCopyPath, so existing copies are never overwritten. If opening one asset throws, the
     * exception reaches the catch below, which ends the loop, so later files are not copied in
     * that call.
     */
    private void addModelFile(Context context) {
        try {
            String[] files = context.getAssets().list("");
            for (String fileName : files) {
                if (fileName.endsWith(".rknn") || fileName.endsWith(".csv")||fileName.endsWith(".mnn")) {
                    String mnnFilePath = modelCopyPath + fileName;
                    File modelFile = new File(mnnFilePath);
                    if (!modelFile.exists()) {
                        // 拷贝文件到缓存目录下
                        copyAssetFileToCache(context, fileName);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opening the asset happens before the try, so a missing asset throws to the caller. A failure
     * while writing deletes the partial file, so the next addModelFile call copies it again
     * instead of keeping a truncated model.
     */
    public void copyAssetFileToCache(Context context, String fileName) throws IOException {
        InputStream inputStream = context.getAssets().open(fileName);
        try {
            // 获取缓存目录
            File cacheDir = new File(modelCopyPath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // 创建缓存文件
            File cacheFile = new File(modelCopyPath, fileName);
            // 创建文件输出流
            FileOutputStream outputStream = new FileOutputStream(cacheFile);
            // 将 InputStream 中的内容逐个写入到输出流中
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, so the loop stops there after writing only
            // the bytes actually read into each 1 KB chunk.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            // 关闭流
            outputStream.flush();
            outputStream.close();
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            new File(modelCopyPath, fileName).delete();
        }
    }



    private int PREVIEW_WIDTH = 1920;
    private int PREVIEW_HEIGHT = 1080;
    /**
     * When true, each frame is processed inside a window chosen by the sport object around
     * lastRectF, and the tracked box is written back into lastRectF.
     */
    private boolean cropImage = true;

    /**
     * Track id of the followed person, -1 at start. Each frame passes it to the native tracker and
     * then replaces it with the sport object's choice from that frame's tracks.
     */
    private int trackId = -1;
    private boolean isDis = true;


    /**
     * Hand-off from the UI thread to the worker. offer never blocks, so while 1000 frames are
     * waiting, new frames are dropped.
     */
    private BlockingQueue<PoseImageObject> queue = new ArrayBlockingQueue<PoseImageObject>(1000);

    private int viewCount =0;
    private boolean initBm = false;
    private boolean isRecord = false;


    /**
     * Order matters: modelCopyPath must be set and the models copied before start_pose26 and
     * SegmentLib read them from the cache paths.
     */
    private void init(Context context) {
        mContext = context;
        yuvToRgbConverter = new YuvToRgbConverter(mContext);
        isNetCamera = true;
        File externalFilesDir = context.getExternalFilesDir(null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);

        LayoutInflater.from(context).inflate(R.layout.camera_view, this);
        netTextureView = findViewById(R.id.camera_view);

        LayoutInflater.from(context).inflate(R.layout.net_over_view, this);
        overAiView = findViewById(R.id.over_view);

        netTextureView.setId(R.id.nettext);
        setBackgroundColor(Color.BLACK);
        overAiView.setId(R.id.over_left);
        overAiView.buildDrawingCache();

        // Ends with a slash because file names are appended directly.
        modelCopyPath = mContext.getCacheDir().getAbsolutePath() + "/";
        addModelFile(mContext);

        mNPULib= new NPULib();
        String DET_MODEL_PATH = modelCopyPath + mPersonDetModelName;
        String POSE_MODEL_PATH = modelCopyPath +mPoseModelName;
        int ret2 = mNPULib.start_pose26(DET_MODEL_PATH,POSE_MODEL_PATH,"#",1,1,1,1);
        try {
            // A failure to start the segment library is only logged, and init continues without
            // it.
            int initCode = SegmentLib.getInstance().start(modelCopyPath+"detinst.mnn");
            Log.e("hz======","ailib start_detins code = "+initCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posted so that it runs after layout, when getWidth and getHeight hold real sizes. A
        // 2400x1080 view is wider than 16:9, so sx = 1080*16/(2400*9) = 0.8, giving 1920x1080. A
        // 1920x1200 view gives sy = 1920*9/(1200*16) = 0.9, also 1920x1080.
        post(new Runnable() { // 屏幕缩放指定到屏幕内
            @Override
            public void run() {
                int w = VideoTestViewTrackRK.this.getWidth();
                int h = VideoTestViewTrackRK.this.getHeight();
                if ((w * 1f / h) > (16 * 1f / 9)) // 屏幕过宽，缩小宽度
                {
                    sx = h * 16f / (w * 9);
                } else { // 屏幕过高，缩小高度
                    sy = w * 9f / (h * 16);
                }

                viewSW =(int)(w *sx);
                viewSH =(int)(h * sy);



                // The overlay gets the same size as the video area, so boxes drawn on it line up
                // with the frame pixels.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(viewSW ,viewSH);
                netTextureView.setLayoutParams(layoutParams);
                overAiView.setLayoutParams(layoutParams);
            }
        });


        netTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Posted so that it runs on the UI thread after work already queued, such as the
                // sizing runnable, and viewSW and viewSH are used once set.
                netTextureView.post(()->{

                    netSurfaceTexture = new Surface(surfaceTexture);
                    initRender(surfaceTexture,viewSW ,viewSH,viewSW ,viewSH);
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                // Fires for each frame the decoder renders. getBitmap copies the displayed frame
                // at the view's size, and the worker recycles that bitmap after use.
                Bitmap bitmap= netTextureView.getBitmap();
                long frameTime =System.currentTimeMillis();
                if(overAiView!=null){
                    PoseImageObject poseImageObject =new PoseImageObject();
                    poseImageObject.bitmap=bitmap;
                    poseImageObject.frameTime=frameTime;
                    queue.offer(poseImageObject);
                }
            }
        });
        setTouch();

        // Single consumer of the queue, which lets the size checks below be trusted before take.
        executorService.submit(() -> {
            while (true) {
                try {
                    // Polls every 10 ms while empty, so the loop only reaches take when a frame is
                    // already waiting.
                    if (queue.size() == 0) {
                        Thread.sleep(10);
                        continue;
                    }

                    // If the sport does not cache frames, all but the newest are discarded, so
                    // analysis follows the latest frame instead of falling behind. Otherwise every
                    // queued frame is processed in order.
                    if (!mBaseSport.isCacheFrame()) {
                        while (queue.size() > 1) {
                            queue.poll();
                        }
                    }
                    PoseImageObject poseImageObject = queue.take();
                    Bitmap bitmap = poseImageObject.bitmap;
                    // The defaults cover the whole frame. When cropping is on they are
                    // replaced by the window chosen around the previous frame's tracked box.
                    int frameWidth = bitmap.getWidth(), frameHeight = bitmap.getHeight();
                    int offsetX = 0, offsetY = 0, areaL = 0, areaR = frameWidth, areaB = frameHeight;

                    if (cropImage) {
                        CropImageObject cropImageObject = mBaseSport.getInputBitmap(bitmap, lastRectF);
                        // No crop window means the frame is skipped; its bitmap is recycled here
                        // because the end of the loop is not reached.
                        if (cropImageObject == null) {
                            bitmap.recycle();
                            continue;
                        }
                        offsetX = cropImageObject.offsetX;
                        offsetY = cropImageObject.offsetY;
                        frameWidth = cropImageObject.cropWidth;
                        frameHeight = cropImageObject.cropHeight;
                        areaL = cropImageObject.areaL;
                        areaR = cropImageObject.areaR;
                        areaB = cropImageObject.areaB;
                    }
                    // The whole bitmap is converted; the crop is expressed only through the
                    // offsets and sizes passed to the tracker.
                    byte[] frameData = yuvToRgbConverter.convertBitmapToRGBA(bitmap);

                    DetectedInfo detectedInfo = new DetectedInfo();
                    detectedInfo.setInputBytes(frameData, bitmap.getWidth(), bitmap.getHeight());
                    detectedInfo.setFrameTime(poseImageObject.frameTime);
                    // The bitmap's size is passed as the full frame size. The crop window and
                    // area bounds are given relative to it.
                    ArrayList<InferenceResult.Recognition> trackRets =mNPULib.track_run_pose_frame_difference(frameData,bitmap.getWidth(),bitmap.getHeight(),
                            offsetX, offsetY, frameWidth, frameHeight, 2,!isEditState, 3,areaL ,0,areaR,areaB, trackId, 26);
                    ArrayList<TrackPoseInfo>  trackPoseInfos =new ArrayList<>();
                    List<DetectBox> detections = new ArrayList<>();
                    // Every recognition becomes a TrackPoseInfo carrying its box as [left, top,
                    // right, bottom] and a DetectBox whose rect truncates the float box to ints.
                    for (InferenceResult.Recognition info : trackRets) {
                        TrackPoseInfo trackPoseInfo = new TrackPoseInfo();
                        trackPoseInfo.trackId = info.getTrackId();
                        RectF boxRectF = info.getLocation();
                        trackPoseInfo.poseInfo = new ArrayList<>(Arrays.asList(boxRectF.left, boxRectF.top, boxRectF.right, boxRectF.bottom));
                        trackPoseInfos.add(trackPoseInfo);

                        // Only the recognition whose id matches the previous frame's choice
                        // updates lastRectF and supplies the pose. If none matches, the frame has
                        // no pose and lastRectF keeps the older box.
                        if(trackPoseInfo.trackId==trackId){
                            if(cropImage){ // remake lastrectf
                                if(lastRectF==null){
                                    // The RectF is allocated once and its fields are overwritten,
                                    // so the stored box does not share the recognition's object.
                                    lastRectF=new RectF();
                                }
                                lastRectF.left = boxRectF.left;
                                lastRectF.top = boxRectF.top;
                                lastRectF.right = boxRectF.right;
                                lastRectF.bottom = boxRectF.bottom;
                            }
                            detectedInfo.setPose(new PoseNew(info.getPoints(),0,0));
                        }
                        DetectBox detectBox = new DetectBox();
                        detectBox.rect = new Rect((int) boxRectF.left, (int) boxRectF.top, (int) boxRectF.right, (int) boxRectF.bottom);
                        detectBox.trackId =  trackPoseInfo.trackId;
                        detections.add(detectBox);
                        // The same list is set on each pass, so after the loop it holds all boxes;
                        // with no recognitions, setPersonBoxs is never called.
                        detectedInfo.setPersonBoxs(detections);
                    }
                    // The id chosen from this frame's tracks is used for the next frame's tracker
                    // call and match.
                    trackId = mBaseSport.checkTrackId(trackPoseInfos);
                    aiTrainCallback.detected(detectedInfo, bitmap);
                    // Counting runs only while counting is started and the followed person has at
                    // least one landmark.
                    if (startCount && detectedInfo.getPose() != null && detectedInfo.getPose().getAllPoseLandmarks().size() > 0) {
                        AiTrainInfo aiTrainInfo = aiDetected(detectedInfo);
                        aiTrainCallback.count(aiTrainInfo);
                    }
                    if ( mBaseSport.getFrameListen() != null) {
                        mBaseSport.getFrameListen().frame(bitmap, detectedInfo);
                    }
                    overAiView.upData(mBaseSport, detectedInfo, false,null,null,0,areaRect);
                    frameProcessedInOneSecondInterval++;
                    // Reports once per interval, on its first frame, using the previous second's
                    // total. With 25 frames in one second the timer stores 25, and the next frame
                    // reports "FPS:25".
                    if (frameProcessedInOneSecondInterval == 1) {
                        aiTrainCallback.fps("FPS:" + framesPerSecond);
                    }
                    bitmap.recycle();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        });
    }


    @Override
    public void stopCount() {
        // Dropping the stored box keeps the next crop from being placed around a person from the
        // previous session.
        lastRectF =null;
        super.stopCount();
    }

    public void setLongJumpPoints(double[] x, double[] y, float scaleX, float scaleY) {
        mBaseSport.setLongJumpPoints(x, y, scaleX, scaleY);
    }

    /**
     * Starts the one-second FPS timer; onPause cancels it.
     */
    public void onResume() {
        startBackgroundThread();
    }


    public void onPause() {
        stopBackgroundThread();
    }


    public void onDestroy() {
     executorService.shutdownNow();
     if(m_iPreviewHandle != -1)
     {
         SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(m_iPreviewHandle);

     }
    }


    private void stopBackgroundThread() {
        if (fpsTimer != null) {
            fpsTimer.cancel();
            fpsTimer = null;
            // Counters are zeroed so that a later resume starts counting from nothing.
            frameProcessedInOneSecondInterval = 0;
            framesPerSecond = 0;
        }
    }

    private void startBackgroundThread() {
        fpsTimer = new Timer();
        // Runs immediately and then every 1000 ms on the Timer's own thread.
        fpsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                framesPerSecond = frameProcessedInOneSecondInterval;
                frameProcessedInOneSecondInterval = 0;
            }
        }, 0, 1000);


    }


    /**
     * Stops and drops any encoder, then reports recordFilePath, which activityResult set when
     * screen recording began.
     */
    public String stopRecord(Activity activity)
    {
        isRecord =false;
        initBm =false;
        if(bitmapToVideoEncoder!=null){
            bitmapToVideoEncoder.stopEncoding();
            bitmapToVideoEncoder=null;
        }


        aiTrainCallback.finishCount(recordFilePath);
        return recordFilePath;
    }


    /**
     * An existing encoder is reused; its completion callback does nothing.
     */
    public void startRecord(Activity activity) {
        if(bitmapToVideoEncoder==null){
            bitmapToVideoEncoder = new BitmapToVideoEncoder( new BitmapToVideoEncoder.IBitmapToVideoEncoderCallback() {
                @Override
                public void onEncodingComplete(File outputFile) {
                }
            });
        }
        isRecord=true;
    }

    /**
     * Runs after the screen-capture permission result. It builds a millisecond-timestamped .mp4
     * path in the external cache and passes the result code, data and path to ScreenRecordService.
     * From Android O a foreground service start is used. Any exception, including a null cache
     * directory, is logged and ignored.
     */
    public void activityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
                Intent service = new Intent(activity, ScreenRecordService.class);
                service.putExtra("resultCode", resultCode);
                service.putExtra("data", data);
                service.putExtra("recordPath", recordFilePath);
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




    /**
     * Only the last two sizes are used, to set the area rectangle to the overlay's size.
     */
    private void initRender(SurfaceTexture surfaceTexture, int w, int h, int w1, int h1) {
        initAreaRect(w1,h1);
    }


    /**
     * Counts input buffers fed to the decoder; startPreview resets it.
     */
    private long frameIndex =0;

    /**
     * The string is used as the video file path. The texture must be available first, because the
     * decoder is configured with netSurfaceTexture.
     */
    public void startPreview(String useri, ImageView debugView) {
        frameIndex =0;
        this.debugView =debugView;
        startFramePlayback(useri);
    }


    /**
     * Each call starts a new thread that writes the shared mediaExtractor and mediaCodec fields.
     */
    private void startFramePlayback(String videoPath) {
        new Thread(() -> {
            try {
                mediaExtractor = new MediaExtractor();
                mediaCodec = null;
                mediaExtractor.setDataSource(videoPath);
                // Selects the first track whose MIME type starts with "video/"; with no such
                // track, mediaCodec stays null and the thread returns.
                for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                    MediaFormat format = mediaExtractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith("video/")) {
                        mediaExtractor.selectTrack(i); // 选择视频轨道
                        mediaCodec = MediaCodec.createDecoderByType(mime);
                        mediaCodec.configure(format, netSurfaceTexture, null, 0);
                        break;
                    }
                }
                if (mediaCodec == null) {
                    return;
                }

                mediaCodec.start();
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                boolean isEOS = false;

                while (!isEOS) {
                    // Waits up to 10 ms, since the timeout is in microseconds.
                    int inputIndex = mediaCodec.dequeueInputBuffer(10000);
                    if (inputIndex >= 0) {
                        frameIndex++;
                        // The 50 ms sleep per input buffer paces decoding to roughly 20 frames a
                        // second at most. Frames are rendered as soon as they are decoded, so
                        // playback speed follows this pacing, not the timestamps.
                        Thread.sleep(50);
                        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
                        int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                        // A negative size marks the end of the track. An empty buffer flagged
                        // END_OF_STREAM is queued and the loop ends after this pass.
                        if (sampleSize < 0) {
                            mediaCodec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            isEOS = true;
                        } else {
                            long pts = mediaExtractor.getSampleTime();
                            mediaCodec.queueInputBuffer(inputIndex, 0, sampleSize, pts, 0);
                            mediaExtractor.advance(); // 前进到下一帧
                        }
                    }

                    int outputIndex = mediaCodec.dequeueOutputBuffer(info, 10000);
                    if (outputIndex >= 0) {
                        // Passing true renders the frame to the Surface, which triggers
                        // onSurfaceTextureUpdated and so feeds the worker queue.
                        mediaCodec.releaseOutputBuffer(outputIndex, true);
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
     * Ignores its arguments and returns 0.
     */
    public int login(String DevNameStr, String DevUserStr, String DevPwdStr, String DevPortStr) {
        return 0;
    }




}
