/*
 * Plays a video file through a TextureView and runs pose detection on every frame the view shows,
 * then passes the results to the training callbacks and to an overlay. init loads the detection
 * and pose models. Once the layout is measured it fits both views into a 16:9 box, and it listens
 * to the texture. startPreview then starts a background thread that decodes the file onto that
 * texture's Surface, so each rendered frame triggers onSurfaceTextureUpdated on the main thread,
 * where the area rectangle is cropped, posed, counted and drawn. A one-second timer started by
 * onResume turns the frame tally into an FPS value, onDestroy ends decoding and stops the models,
 * and screen recording runs through a separate service.
 */
package com.pridadex.trainai.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridadex.trainai.R;
import com.pridadex.trainai.hk.Control.DevManageGuider;
import com.pridadex.trainai.hk.Control.SDKGuider;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.service.ScreenRecordService;
import com.pridadex.trainai.utils.BitmapToVideoEncoder;
import com.hz.ai.NCNNLib;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 海康显示界面
 */
public class VideoTestViewNC extends BaseMovementsView{
    private static final String TAG = "VideoTestView";
    /**
     * Frames analysed since the last timer tick; the timer copies this into framesPerSecond and
     * resets it to zero every second.
     */
    private int frameProcessedInOneSecondInterval = 0;
    private int framesPerSecond = 0;
    private Timer fpsTimer = null;
    /**
     * Scale factors that shrink the view's width (sx) or height (sy) so the textures fit a 16:9
     * box; only one is changed, once, in the layout post in init.
     */
    float sx = 1f;
    float sy = 1f;
    /**
     * Real-play handle from the camera SDK; -1 means none, and onDestroy only stops playback when
     * it differs.
     */
    private int m_iPreviewHandle = -1;

    private Context mContext;

    /**
     * Set from sx/sy and used both as the layout size of the two views and as the texture size
     * given to initRender.
     */
    private int viewSW = 0;//显示控件的宽
    private int viewSH = 0; //显示控件的高

    /**
     * Counts input buffers taken by the decode loop, including the end-of-stream one; startPreview
     * resets it.
     */
    private long frameIndex = 0L;
    private boolean initBm = false;
    private boolean isRecord = false;

    public VideoTestViewNC(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VideoTestViewNC(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoTestViewNC(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public TextureView getTextureView() {

        return netTextureView;
    }

    private  TextureView netTextureView;//网络摄像头回调的页面
    private OverAiView overAiView;

    private Surface netSurfaceTexture;

    /**
     * 算法
     */
    private NCNNLib mNCNNLib;
    /**
     * Model base names; init appends .bin and .param to load both files of each model from the
     * app's assets.
     */
    private String detName = "yolo11s";
    private String poseName = "rtmpose_m";

    private int viewCount = 0;
    private void init(Context context) {
        mContext = context;
        isNetCamera = true;
        context.getExternalFilesDir(null);       // 获取 SD 卡应用专属目录
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        // The overlay is inflated after the camera view, so it is drawn on top of it.
        LayoutInflater.from(context).inflate(R.layout.camera_view, this);
        netTextureView = findViewById(R.id.camera_view);
        LayoutInflater.from(context).inflate(R.layout.net_over_view, this);
        overAiView = findViewById(R.id.over_view);
        netTextureView.setId(R.id.nettext);
        setBackgroundColor(Color.BLACK);
        overAiView.setId(R.id.over_left);
        overAiView.buildDrawingCache();
        mNCNNLib = new NCNNLib();
        mNCNNLib.start_pose_ass(context.getAssets(), detName+".bin", detName+".param", poseName+".bin", poseName+".param", 0.5f, 0.5f, 1);
        // Posted so getWidth and getHeight return the measured size; called directly in init they
        // would still be zero.
        post(new Runnable() {
            @Override
            public void run() {
                int w = getWidth();
                int h = getHeight();
                float sw = 1f*w;
                float sh = 1f*h;
                // Example: a 2400x1080 view is wider than 16:9, so sx = 17280/21600 = 0.8 and the
                // box is 1920x1080; a 1920x1200 view goes to the else branch, sy = 17280/19200 =
                // 0.9, again 1920x1080.
                if(1f*sw/sh>16f/9f){
                    sx = (float)(16f*sh/(9f*sw));
                }else{
                    sy =(float)(9f*sw/(16f*sh));
                }
                viewSW = (int) (sw*sx);
                viewSH= (int) (sh*sy);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(viewSW,
                        viewSH);
                netTextureView.setLayoutParams(params);
                overAiView.setLayoutParams(params);
            }
        });
        netTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                // Posted to run later on the main thread; the fitted viewSW/viewSH, not the size
                // the callback reports, set the area rectangle.
                netTextureView.post(() -> {
                    netSurfaceTexture = new Surface(surfaceTexture);
                    initRender(surfaceTexture,viewSW,viewSH,viewSW,viewSH);
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                // Frames are skipped until initRender has set up the area rectangle, and after
                // onDestroy has stopped the models.
                if(areaRect==null||destroyed)return;
                System.currentTimeMillis();
                // getBitmap copies the current frame at the view's size; only the area rectangle
                // is then cut into bitmap2, so the model sees just that region.
                Bitmap bitmap = netTextureView.getBitmap();

                Rect src = new Rect(0, 0, areaRect.width(), areaRect.height());
                Bitmap bitmap2 = Bitmap.createBitmap(src.width(), src.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap2);
                canvas.drawBitmap(bitmap, areaRect, src, null);
                DetectedInfo recognition = new DetectedInfo();
                float[] poseResult = mNCNNLib.run_pose(bitmap2, bitmap2.getWidth(), bitmap2.getHeight(), 2, 17);

                // run_pose only saw the crop, so PoseNew also receives the crop's left and top
                // edges.
                recognition.setPose(new PoseNew(poseResult, areaRect.left, areaRect.top));
                // Counting needs startCount and at least one landmark, but the detected callback,
                // the frame listener and the overlay still get every frame.
                if (startCount && recognition.getPose() != null && (recognition.getPose().getAllPoseLandmarks().size() > 0)) {
                    AiTrainInfo site = aiDetected(recognition);
                    aiTrainCallback.count(site);
                }
                if (bitmap != null) {
                        aiTrainCallback.detected(recognition, bitmap);
                        if (mBaseSport.getFrameListen() != null) {
                            mBaseSport.getFrameListen().frame(bitmap, recognition);
                        }

                }
                // Posted, so the overlay redraws on a later main-thread pass with this frame's
                // result and the area rectangle.
                overAiView.post(() -> overAiView.upData(mBaseSport, recognition, Boolean.FALSE, null, null,0f,areaRect));
                frameProcessedInOneSecondInterval++;
                // Reporting on the first frame after each timer reset sends the FPS text about
                // once per second, carrying the previous second's count.
                if (frameProcessedInOneSecondInterval == 1) {
                    aiTrainCallback.fps("FPS:" + framesPerSecond);
                }
                bitmap.recycle();

            }
        });

        setTouch();//设置触摸
        setNewMoveAreaMode(true);
        overAiView.setNewAreaMode(true);
    }
    private MediaExtractor mediaExtractor;
    private MediaCodec mediaCodec;
    /**
     * Set by onDestroy; the decode loop then ends and frees the decoder and the extractor.
     */
    private volatile boolean destroyed = false;
public void startPreview(String path, ImageView debugView) {
    frameIndex = 0;
    this.debugView = debugView;
    startFramePlayback(path);
}
    /**
     * The decoder renders to netSurfaceTexture, so onSurfaceTextureAvailable must already have
     * created it; only the first video track is decoded, and the thread returns if there is none.
     */
    private void startFramePlayback(String videoPath) {
        new Thread(() -> {
            try {
                mediaCodec = null;
                mediaExtractor = new MediaExtractor();
                mediaExtractor.setDataSource(videoPath);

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

                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                boolean isEndOfStream = false;

                while (!isEndOfStream && !destroyed) {
                    // Waits up to 10 ms (the timeout is in microseconds) for a free input buffer;
                    // on a timeout the loop still goes on to drain output.
                    int inputBufferId = mediaCodec.dequeueInputBuffer(10000);
                    if (inputBufferId >= 0) {
                        frameIndex++;
                        // The 50 ms pause per input sample limits feeding to about 20 samples a
                        // second, which also bounds how often onSurfaceTextureUpdated fires.
                        Thread.sleep(50);
                        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputBufferId);
                        int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                        // A negative size means the extractor has no more samples; queuing an
                        // empty buffer flagged end-of-stream lets the loop finish.
                        if (sampleSize < 0) {
                            // End of stream
                            mediaCodec.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            isEndOfStream = true;
                        } else {
                            long presentationTimeUs = mediaExtractor.getSampleTime();
                            mediaCodec.queueInputBuffer(inputBufferId, 0, sampleSize, presentationTimeUs, 0);
                            mediaExtractor.advance();
                        }
                    }

                    int outputBufferId = mediaCodec.dequeueOutputBuffer(info, 10000);
                    if (outputBufferId >= 0) {
                            // Passing true renders the frame to the Surface, which is what
                            // triggers onSurfaceTextureUpdated; negative ids such as timeouts or
                            // format changes are skipped.
                            mediaCodec.releaseOutputBuffer(outputBufferId, true);
                    }
                }

                // Reached when the input has ended or destroyed has been set.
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
    public void setLongJumpPoints(double[] xData, double[] yData, float X, float Y){
        mBaseSport.setLongJumpPoints(xData, yData, X, Y);
    }

    /**
     * resume
     */
    public void onResume() {
        startBackgroundThread();
    }

    /**
     * pause
     */

    public void onPause() {
        stopBackgroundThread();
    }

    public void onDestroy() {
        if (m_iPreviewHandle != -1) {
            SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(m_iPreviewHandle);
        }
        destroyed = true;
        // run_pose runs on this (main) thread, so no frame is using the models here.
        mNCNNLib.stop_pose();
    }

    /**
     * Called from onPause; cancels the FPS timer and zeroes both counters, and does nothing if no
     * timer is running.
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
     * Ticks at once and then every 1000 ms on the Timer's own thread, moving the frame tally into
     * framesPerSecond.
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

    BitmapToVideoEncoder bitmapToVideoEncoder;

    /**
     * 录屏
     */
    private Intent mResultData;
    private int mResultCode;
    private static final int REQUEST_CODE = 1;
    private DevManageGuider.DeviceItem deviceInfo;


    /**
     * Stops and drops the bitmap encoder if one exists, then reports and returns recordFilePath,
     * the path activityResult chose for the screen-recording service.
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
     * The encoder is only created when none exists; stopRecord clears it, so each session after a
     * stop gets a new one.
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
     * Handles a forwarded activity result; only request code 1 with RESULT_OK starts recording,
     * passing the grant and an output path to ScreenRecordService.
     */
    public void activityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //用户允许录屏
            try {
                // The file name is the current time in milliseconds, inside the app's external
                // cache directory.
                String value = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
                recordFilePath = value;
                Intent intent = new Intent(activity, ScreenRecordService.class);
                intent.putExtra("resultCode", resultCode);
                intent.putExtra("data", data);
                intent.putExtra("recordPath", value);
                // From Android O onward the service is started as a foreground service.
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

    /**
     * Only the texture size reaches initAreaRect, which sets the areaRect that
     * onSurfaceTextureUpdated waits for and crops with.
     */
    private void initRender(SurfaceTexture surfaceTexture, int w, int h, int texW, int texH) {
        initAreaRect(texW,texH);


    }

    /**
     * Hands the new standard values straight to the current sport.
     */
    public void updateStandard( float[] floats) {
        mBaseSport.updateStandard(floats);
    }
}
