/*
 * A custom view plays a video file frame by frame onto a TextureView and runs NCNN person
 * detection, tracking and pose estimation on each rendered frame. A background thread feeds a
 * MediaCodec decoder that renders into the view's Surface. Each rendered frame fires
 * onSurfaceTextureUpdated on the main thread. There the view grabs the frame as a bitmap,
 * optionally crops it around the last tracked box, runs track_run_pose_bitmap and picks out the
 * person whose id matches trackId. It then passes that pose to the counting callbacks and the
 * overlay. A one-second Timer turns the per-frame counter into an FPS figure, and screen recording
 * is started through activityResult and ended with stopRecord.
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
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridadex.trainai.R;
import com.pridadex.trainai.hk.Control.DevManageGuider;
import com.pridadex.trainai.hk.Control.SDKGuider;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectBox;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.service.ScreenRecordService;
import com.pridadex.trainai.utils.BitmapToVideoEncoder;
import com.pridadex.trainai.utils.CropImageObject;
import com.hz.ai.NCNNLib;
import com.hz.ai.TrackPoseInfo;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Frames are only processed after initRender has set up the area rectangle, and only while
 * destroyed is false; startPreview must come after the surface exists so the decoder has a Surface
 * to render into.
 */
public class VideoTestViewTrackNC extends BaseMovementsView {

    private static final String TAG = "VideoTestView";
    /**
     * Incremented on each processed frame and zeroed by the timer once per second; framesPerSecond
     * holds the count of the previous full second.
     */
    private int frameProcessedInOneSecondInterval = 0;
    private int framesPerSecond = 0;
    private Timer fpsTimer = null;
    private TextureView netTextureView;
    private Surface netSurfaceTexture;
    private Context mContext;
    private OverAiView overAiView;
    /**
     * Both start at 1 and only one of them is lowered, so the view keeps a 16:9 box inside its own
     * bounds.
     */
    float sx = 1, sy = 1;//保持比例
    private int m_iPreviewHandle = -1;
    private DevManageGuider.DeviceItem deviceInfo;
    private int viewSW = 0;
    private int viewSH = 0;
    private NCNNLib mNCNNLib;
    private String detName = "yolo11s";
    private String poseName = "rtmpose26_m";
    /**
     * Id of the person being followed; -1 means none is chosen yet, and it is passed to the native
     * tracker and replaced by mBaseSport.checkTrackId on every frame.
     */
    private int trackId = -1;
    private int PREVIEW_WIDTH = 1920;
    private int PREVIEW_HEIGHT = 1080;

    /**
     * Box of the tracked person from the last frame where its left edge was non-zero, used to crop
     * the next frame; null until the first such frame.
     */
    private RectF lastRectF;

    //是否裁切图像
    private boolean cropImage = true;

    private int viewCount = 0;

    public VideoTestViewTrackNC(Context context) {
        super(context);
        init(context);
    }

    public VideoTestViewTrackNC(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoTestViewTrackNC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Clearing trackId means no tracked person is carried into the new count; the next frame's id
     * comes from checkTrackId.
     */
    @Override
    public void startCount() {
        this.trackId = -1;
        super.startCount();
    }

    public TextureView getTextureView() {
        return netTextureView;
    }

    private boolean initBm = false;


    /**
     * Builds the view tree, loads the models and hooks the frame handler; the sizing runs later
     * via post because getWidth and getHeight are still zero during construction.
     */
    private void init(Context context) {
        this.mContext = context;
        isNetCamera = true;

        mContext.getExternalFilesDir(null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);

        LayoutInflater.from(context).inflate(R.layout.camera_view, this);
        netTextureView = findViewById(R.id.camera_view);
        LayoutInflater.from(context).inflate(R.layout.net_over_view, this);
        overAiView = findViewById(R.id.over_view);
        netTextureView.setId(R.id.nettext);
        overAiView.setId(R.id.over_left);

        setBackgroundColor(Color.BLACK);
        overAiView.buildDrawingCache();

        mNCNNLib = new NCNNLib();
        // Loads the detection and pose models from the assets using the names above; all later
        // track_run_pose_bitmap calls depend on this, and stop_pose in onDestroy ends it.
        mNCNNLib.start_pose26_ass(context.getAssets(), detName + ".bin", detName + ".param", poseName + ".bin", poseName + ".param", 0.10f, 0.45f, 1);

        post(new Runnable() {
            @Override
            public void run() {
                int myLayoutW = getWidth();
                int myLayoutH = getHeight();

                // Example: a 2000x900 layout is wider than 16:9, so sx = 14400 / 18000 = 0.8 and
                // the view becomes 1600x900; a 1080x1920 layout gives sy = 9720 / 30720 ≈ 0.316
                // and 1080x607.
                if ((1.0f * myLayoutW) / myLayoutH > (16.0f / 9.0f)) {
                    sx = (16.0f * myLayoutH) / (9.0f * myLayoutW);//这里是由高度定，做宽度的缩放
                } else {
                    sy = (9.0f * myLayoutW) / (16.0f * myLayoutH);//这里是由宽度定，做高度的缩放
                }

                viewSW = (int) (1.0f * myLayoutW * sx);
                viewSH = (int) (1.0f * myLayoutH * sy);

                // The video view and the overlay get the same size so the overlay's drawing lines
                // up with the frame pixels.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(viewSW, viewSH);
                netTextureView.setLayoutParams(layoutParams);
                overAiView.setLayoutParams(layoutParams);

            }
        });

        netTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
                // Posting defers the Surface creation and initRender until viewSW and viewSH have
                // been set by the earlier posted sizing task, since both runnables go to the same
                // main-thread queue.
                netTextureView.post(() -> {
                    netSurfaceTexture = new Surface(surface);
                    initRender(surface, viewSW, viewSH, viewSW, viewSH);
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
                // areaRect stays null until initRender has run initAreaRect, so frames before that
                // are dropped before any bitmap is fetched, as are frames after onDestroy.
                if (areaRect == null || destroyed) {
                    return;
                }

                // Copies the current frame at the TextureView's size; this bitmap is recycled at
                // the end of the method, so listeners that receive it must copy it to keep it.
                Bitmap bitmap = netTextureView.getBitmap();



                int offsetX = 0;
                int offsetY = 0;
                Bitmap inputBitmap = bitmap;

                // With cropping on, detection runs on a cut-out chosen from the previous frame's
                // box, and offsetX/offsetY give the cut-out's position in the full frame.
                if (cropImage) {
                    //先根据上一帧计算出裁切图片，检测防抖
                    CropImageObject imageObject = mBaseSport.getInputBitmap(bitmap, lastRectF);
                    // A null crop drops the frame, and the bitmap is recycled here because the
                    // method returns before reaching the recycle at its end.
                    if (imageObject == null) {
                        bitmap.recycle();
                        return;
                    }
                    inputBitmap = imageObject.bitmap;
                    offsetX = imageObject.offsetX;
                    offsetY = imageObject.offsetY;

                    // The crop is shown in the debug ImageView passed to startPreview; the post
                    // hands it to that view's thread.
                    final Bitmap detectBitmap = imageObject.bitmap;
                    debugView.post(new Runnable() {
                        @Override
                        public void run() {
                            debugView.setImageBitmap(detectBitmap);
                        }
                    });
                }


                //开始检测
                boolean haveHostPoint = false;
                DetectedInfo detectedInfo = new DetectedInfo();
                long startTimeInference = System.currentTimeMillis();

                // The crop offset is passed so the native side can report boxes and points in
                // full-frame coordinates; 26 is passed as it stands.
                ArrayList<TrackPoseInfo> trackPoseInfos = mNCNNLib.track_run_pose_bitmap(inputBitmap, offsetX, offsetY, trackId, 26);

                //检测是否有trackid变更，跟踪有问题
                trackId = mBaseSport.checkTrackId(trackPoseInfos);

                //绘制所有人
                List<DetectBox> boxes = new ArrayList<>();
                // The first four values of each result are used as left, top, right, bottom, so
                // every tracked person gets a box and its track id for the overlay.
                for (TrackPoseInfo trackPoseInfo : trackPoseInfos) {
                    DetectBox box = new DetectBox();
                    box.rect = new Rect(trackPoseInfo.poseInfo.get(0).intValue(), trackPoseInfo.poseInfo.get(1).intValue(), trackPoseInfo.poseInfo.get(2).intValue(), trackPoseInfo.poseInfo.get(3).intValue());
                    box.trackId = trackPoseInfo.trackId;
                    boxes.add(box);
                }
                detectedInfo.setPersonBoxs(boxes);
                boolean isFindTrackId = false;
                // The label lets break leave the whole if block at the first result whose id
                // matches trackId; when trackId is -1 no pose is set.
                main_find:
                if (trackId != -1) {
                    for (int i = 0; i < trackPoseInfos.size(); i++) {
                        TrackPoseInfo trackPoseInfo = trackPoseInfos.get(i);
                        if (trackPoseInfo.trackId != trackId) continue;
                        //找到本人
                        float[] poseData = new float[trackPoseInfo.poseInfo.size()];
                        for (int j = 0; j < trackPoseInfo.poseInfo.size(); j++) {
                            poseData[j] = trackPoseInfo.poseInfo.get(j).floatValue();
                        }
                        //记录一下
                        if (cropImage && poseData[0] != 0) {
                            // A left edge of 0 leaves the previous box in place, so the next crop
                            // keeps following the last box with a non-zero left edge.
                            if (lastRectF == null) lastRectF = new RectF();
                            lastRectF.left = poseData[0];
                            lastRectF.top = poseData[1];
                            lastRectF.right = poseData[2];
                            lastRectF.bottom = poseData[3];
                        }

                        // The pose gets the crop offset plus the area rectangle's top-left corner
                        // as its origin.
                        detectedInfo.setPose(new PoseNew(poseData, offsetX + areaRect.left, offsetY + areaRect.top));
                        isFindTrackId = true;
                        break main_find;
                    }
                }

                // Repetitions are only scored while counting is on and the tracked pose has at
                // least one landmark.
                if (isFindTrackId && startCount && detectedInfo.getPose() != null && detectedInfo.getPose().getAllPoseLandmarks().size() > 0) {
                    AiTrainInfo aiTrainInfo = aiDetected(detectedInfo);
                    aiTrainCallback.count(aiTrainInfo);
                }

                // The full, uncropped frame goes to the callback and the frame listener, and only
                // when the tracked person was found.
                if (isFindTrackId && bitmap != null) {
                    aiTrainCallback.detected(detectedInfo, bitmap);
                    if (mBaseSport.getFrameListen() != null) {
                        mBaseSport.getFrameListen().frame(bitmap, detectedInfo);
                    }
                }
                // The overlay is redrawn on every frame, even without a tracked person, so stale
                // boxes are replaced; it reads detectedInfo after this method returns, which is
                // why a new DetectedInfo is made per frame.
                overAiView.post(() -> overAiView.upData(mBaseSport, detectedInfo, haveHostPoint, null, null, 0, areaRect));
                frameProcessedInOneSecondInterval++;
                // Reporting only on the first frame of each timer interval sends the previous
                // second's count once per second, e.g. "FPS:6" after six frames.
                if (frameProcessedInOneSecondInterval == 1) {
                    aiTrainCallback.fps("FPS:" + framesPerSecond);
                }
                bitmap.recycle();
            }
        });
        setTouch();
    }


    /**
     * The ImageView becomes the debug view that shows each crop; decoding starts on a new thread
     * at once.
     */
    public void startPreview(String path, ImageView imageView) {
        frameIndex = 0;
        debugView = imageView;
        startFramePlayback(path);
    }

    private MediaExtractor mediaExtractor;
    private MediaCodec mediaCodec;
    /**
     * Set by onDestroy; the decode loop then ends and frees the decoder and the extractor.
     */
    private volatile boolean destroyed = false;

    /**
     * Decodes only the first video track and sends every decoded frame straight to the
     * TextureView's Surface; frames reach the pose code through onSurfaceTextureUpdated, not
     * through this loop.
     */
    private void startFramePlayback(String videoPath) {
        new Thread(() -> {
            MediaFormat mediaFormat;
            String mimeType;
            try {
                mediaCodec = null;
                mediaExtractor = new MediaExtractor();
                mediaExtractor.setDataSource(videoPath);

                // Find the video track
                for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                    mediaFormat = mediaExtractor.getTrackFormat(i);
                    mimeType = mediaFormat.getString(MediaFormat.KEY_MIME);
                    // The first track whose MIME type starts with "video/" is selected; audio and
                    // other tracks are skipped.
                    if (mimeType.startsWith("video/")) {
                        mediaExtractor.selectTrack(i);

                        // Initialize the decoder
                        mediaCodec = MediaCodec.createDecoderByType(mimeType);
                        mediaCodec.configure(mediaFormat, netSurfaceTexture, null, 0);
                        break;
                    }
                }

                // A file with no video track ends the thread without starting anything.
                if (mediaCodec == null) {
                    return;
                }
                mediaCodec.start();
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                boolean isEOS = false;

                // The loop stops once the end-of-stream buffer has been queued or onDestroy sets
                // destroyed.
                while (!isEOS && !destroyed) {
                    // Decode the video stream
                    int inputBufferIndex = mediaCodec.dequeueInputBuffer(10000);
                    // The 10000 µs timeouts mean each pass waits at most 10 ms for a free input or
                    // a ready output buffer.
                    if (inputBufferIndex >= 0) {
                        frameIndex += 1;
                        // Sleeping 150 ms per queued sample limits feeding to about 6–7 samples
                        // per second, so each frame has time to be processed on the main thread;
                        // frameIndex counts these queued buffers.
                        Thread.sleep(150);

                        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputBufferIndex);
                        int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                        // A negative size means the extractor has no more samples, so an empty
                        // buffer with the end-of-stream flag is queued instead.
                        if (sampleSize < 0) {
                            mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            isEOS = true;
                        } else {
                            long presentationTimeUs = mediaExtractor.getSampleTime();
                            mediaCodec.queueInputBuffer(inputBufferIndex, 0, sampleSize, presentationTimeUs, 0);
                            mediaExtractor.advance();
                        }
                    }

                    // Negative results such as format-changed or try-again codes are ignored; only
                    // real buffer indexes are released.
                    int outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
                    if (outputBufferIndex >= 0) {
                        // Passing true renders the buffer to the Surface, which is what triggers
                        // onSurfaceTextureUpdated for that frame.
                        mediaCodec.releaseOutputBuffer(outputBufferIndex, true);

                    }
                }

                // Decoder and extractor are freed here when the loop ends normally, including
                // after destroyed is set.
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


    public void setLongJumpPoints(double[] x,double[] y, float sx , float sy) {
        mBaseSport.setLongJumpPoints(x,y,sx,sy);
    }


    /**
     * onResume and onPause start and stop the FPS timer; each onResume creates a new Timer, so
     * they are meant to alternate.
     */
    public void onResume() {
        startBackgroundThread();
    }

    public void onPause() {
        stopBackgroundThread();
    }

    /**
     * Setting destroyed both ends the decode loop and makes the frame handler drop any further
     * frames before stop_pose frees the models.
     */
    public void onDestroy() {
        if (m_iPreviewHandle != -1) {
            //停止预览
            SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(m_iPreviewHandle);
        }
        destroyed = true;
        // track_run_pose_bitmap runs on this (main) thread, so no frame is using the models here.
        mNCNNLib.stop_pose();
    }


    /**
     * Cancelling the timer also zeroes both counters so the first FPS shown after resuming does
     * not carry an old value.
     */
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
        // Runs on the Timer's own thread with no initial delay and then every 1000 ms, moving the
        // per-second counter into framesPerSecond.
        fpsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // 每秒运行一次，计算并更新帧率
                framesPerSecond = frameProcessedInOneSecondInterval;
                frameProcessedInOneSecondInterval = 0;
            }
        }, 0, 1000);
    }

    BitmapToVideoEncoder bitmapToVideoEncoder;

    /**
     * Clears the recording flags, stops and drops the encoder, and reports recordFilePath, the
     * path set in activityResult.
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

    /**
     * The encoder is created once and reused until stopRecord clears it; its completion callback
     * does nothing.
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
     * 是否需要裁切图片去匹配姿态点
     */
    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    /**
     * Only request code 1 with RESULT_OK starts recording; other results are ignored.
     */
    public  void activityResult(Activity activity, int requestCode, int resultCode, Intent data){
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The output file is named by the current time in milliseconds inside the
                    // app's external cache directory, e.g. "<cache>/<millis>.mp4".
                    recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
                    Intent intent = new Intent(activity, ScreenRecordService.class);
                    intent.putExtra("resultCode", resultCode);
                    intent.putExtra("data", data);
                    intent.putExtra("recordPath", recordFilePath);
                    // From Android 8.0 (API 26) a service started this way must be started as a
                    // foreground service, so startForegroundService is used there and startService
                    // before.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity.startForegroundService(intent);
                    } else {
                        activity.startService(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private final static int REQUEST_CODE = 1;
    private int mResultCode;
    private Intent mResultData;
    private boolean isRecord = false;

    private long frameIndex = 0;

    /**
     * Only srcW and srcH are used; they set up the area rectangle whose non-null state lets the
     * frame handler start processing frames.
     */
    private void initRender(SurfaceTexture surfaceTexture, int imgSW, int imgSH, int srcW, int srcH) {
        initAreaRect(srcW, srcH);
    }
}
