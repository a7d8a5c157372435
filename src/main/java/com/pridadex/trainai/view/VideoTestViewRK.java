/*
 * Plays a video file into a TextureView through a MediaCodec decoder and, on each frame drawn
 * there, crops the detection area, runs the person-detection and pose models through NPULib, and
 * passes the result to callbacks, the counting logic and an overlay view. init inflates the
 * texture and overlay views, starts the models, resizes both views to 16:9 once layout is done,
 * and installs the surface listener. When the surface becomes available, that listener creates the
 * decoder's output Surface and the detection area, so startPreview must come after it. A timer
 * started by onResume turns the per-frame counter into an FPS value once per second.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridadex.trainai.R;
import com.pridadex.trainai.hk.Control.DevManageGuider;
import com.pridadex.trainai.hk.Control.SDKGuider;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.service.ScreenRecordService;
import com.pridadex.trainai.utils.BitmapToVideoEncoder;
import com.hz.ai.InferenceResult;
import com.hz.ai.NPULib;
import com.hz.mnnsegment.SegmentLib;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class VideoTestViewRK extends BaseMovementsView {
    private TextureView netTextureView;
    private Surface netSurfaceTexture;
    private OverAiView overAiView;

    // 页面fps
    private int frameProcessedInOneSecondInterval = 0;
    /**
     * Frame count of the last completed second, copied in by the timer; it is reported only on the
     * first frame of each new second.
     */
    private int framesPerSecond = 0;
    // 一秒计时器
    private Timer fpsTimer = null;
    /**
     * Scale factors applied to the view's width and height to make the texture and overlay 16:9;
     * at most one of them is changed from 1.
     */
    float sx = 1.0F;
    float sy = 1.0F;


    /**
     * Turns the cropped ARGB bitmap into the RGBA byte array that run_pose takes.
     */
    private YuvToRgbConverter yuvToRgbConverter;


    /**
     * The only request code activityResult reacts to.
     */
    private static final int REQUEST_CODE = 1;
    private int mResultCode;
    private Intent mResultData;


    private Context mContext;
    private final static String TAG = "VideoTestView";

    /**
     * 上一个预览句柄
     */
    private int m_iPreviewHandle = -1;

    /**
     * 16:9 size computed in the layout post; it stays 0 until that runs and is used for layout
     * params and the detection area.
     */
    private int viewSW = 0;
    private int viewSH = 0;

    /**
     * 设备信息
     */
    private DevManageGuider.DeviceItem deviceInfo;
    private NPULib mNPULib;
    /**
     * Model file names resolved under the cache directory; the files must already be there when
     * init starts the models.
     */
    private String mPersonDetModelName = "yolov8s320.rknn";
    private String mPoseModelName = "mmPose.rknn";
    private String modelCopyPath;
    private int viewCount = 0;
    /**
     * Counts the input buffers the decoder thread has dequeued; startPreview resets it to 0.
     */
    private long frameIndex = 0L;
    private boolean initBm = false;


    /**
     * Every constructor ends in init, so the views and models exist whatever way the view is
     * built.
     */
    public VideoTestViewRK(Context context) {
        super(context);
        init(context);
    }

    public VideoTestViewRK(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoTestViewRK(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public TextureView getTextureView() {
        return netTextureView;
    }

    /**
     * Each layout must be inflated before its findViewById call; the ids are then replaced, so
     * later lookups need nettext and over_left.
     */
    private void init(Context context) {
        mContext = context;
        yuvToRgbConverter = new YuvToRgbConverter(mContext);
        isNetCamera = true;
        context.getExternalFilesDir(null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);  //绘制空心圆或 空心矩形

        LayoutInflater.from(context).inflate(R.layout.camera_view, this);
        netTextureView = findViewById(R.id.camera_view);
        LayoutInflater.from(context).inflate(R.layout.net_over_view, this);
        overAiView = findViewById(R.id.over_view);


        netTextureView.setId(R.id.nettext);


        setBackgroundColor(Color.BLACK);

        overAiView.setId(R.id.over_left);
        overAiView.buildDrawingCache();


        // Cache directory with a trailing slash; the model file names are appended to it directly.
        modelCopyPath = mContext.getCacheDir().getAbsolutePath() + "/";
        mNPULib = new NPULib();
        String modelPersonDetPath = modelCopyPath + mPersonDetModelName;
        String modelTrackPosePath = modelCopyPath + mPoseModelName;
        mNPULib.start_pose(modelPersonDetPath,  modelTrackPosePath,"#", 1, 1, 1, 1);

        //初始化抠图模型
        try {
            // A failure to start the segment model is only logged, so init still continues.
            int code = SegmentLib.getInstance().start(modelCopyPath+"detinst.mnn");
            Log.e("hz======","ailib start_detins code = "+code);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posted so that getWidth and getHeight hold real sizes after layout. Example: 1920x1000
        // has ratio 1.92 > 1.78, so sx = 16000/17280 ≈ 0.926 and the size becomes 1777x1000. For
        // 1080x1920, sy = 9720/30720 ≈ 0.316 and the size becomes 1080x607.
        post(new Runnable() {
            @Override
            public void run() {
                int netTextureViewWidth = getWidth();
                int netTextureViewHeight = getHeight();
                //判断宽高得比例 重新调整高 宽
                float netWScale = netTextureViewWidth * 1f / netTextureViewHeight;
                if (netWScale > 16f / 9f) {
                    sx = 16f * netTextureViewHeight / (9f * netTextureViewWidth);
                } else {
                    sy = 9f * netTextureViewWidth / (16f * netTextureViewHeight);
                }
                viewSW = (int) (netTextureViewWidth * sx);
                viewSH = (int) (netTextureViewHeight * sy);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                        viewSW,
                        viewSH);
                netTextureView.setLayoutParams(params);
                overAiView.setLayoutParams(params);
            }
        });
        //**** textureview相关逻辑
        netTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Builds the Surface the decoder renders into and sets up the detection area at
                // the 16:9 size. playback needs this Surface, or no frames reach this TextureView.
                netTextureView.post(() -> {
                    netSurfaceTexture = new Surface(surfaceTexture);
                    initRender(surfaceTexture, viewSW, viewSH, viewSW, viewSH);
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

            }

            // Returning false tells TextureView not to release the SurfaceTexture itself.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return false;
            }


            // Runs on the UI thread once for each decoded frame drawn into the texture. It does
            // nothing until initRender has created areaRect.
            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                if (areaRect == null) {
                    return;
                }
                System.currentTimeMillis();
                // 截取检测区域
                Bitmap bitmap = netTextureView.getBitmap();
                // Copies the areaRect part of the frame into a bitmap of the same size at the
                // origin, so model coordinates are relative to the area. PoseNew gets the area's
                // left and top to shift them back.
                Rect mirrorBfRect = new Rect(0, 0, areaRect.width(), areaRect.height());
                Bitmap mirrorDetBp = Bitmap.createBitmap(mirrorBfRect.width(),
                        mirrorBfRect.height(), Bitmap.Config.ARGB_8888);
                Canvas mirrorDetCas = new Canvas(mirrorDetBp);
                mirrorDetCas.drawBitmap(bitmap, areaRect, mirrorBfRect, null);
                byte[] yuvFrameData = yuvToRgbConverter.convertBitmapToRGBA(mirrorDetBp);
                DetectedInfo detectedInfo = new DetectedInfo();
                // 姿态推理
                ArrayList<InferenceResult.Recognition> infos = mNPULib.run_pose(yuvFrameData, mirrorDetBp.getWidth(), mirrorDetBp.getHeight(), 2);
                if (infos.size() > 0) {
                    InferenceResult.Recognition pose = infos.get(0);

                    detectedInfo.setPose(new PoseNew(pose.getPoints(), areaRect.left, areaRect.top));
                }
                //****  第一步，执行回调
                aiTrainCallback.detected(detectedInfo, bitmap);


                // Counting runs only while startCount is set and the pose has at least one
                // landmark.
                if (startCount) {// 停止训练不进行数据计算
                    if (detectedInfo.getPose() != null && detectedInfo.getPose().getAllPoseLandmarks().size() > 0) {
                        AiTrainInfo aiTrainInfo = aiDetected(detectedInfo);

                        aiTrainCallback.count(aiTrainInfo);
                    }
                }


                if (bitmap != null) {
                    if (null != mBaseSport.getFrameListen()) {
                        mBaseSport.getFrameListen().frame(bitmap, detectedInfo);

                    }

                }

                // The overlay redraws later on its own message queue and gets detectedInfo and
                // areaRect, not the bitmap.
                overAiView.post(() -> overAiView.upData(mBaseSport, detectedInfo, false, null, null, 0, areaRect));
                // The counter goes back to 0 each second, so the value 1 marks the first frame of
                // a new second. Without a running timer the FPS text is sent only once.
                frameProcessedInOneSecondInterval++;
                if (frameProcessedInOneSecondInterval == 1) {
                    aiTrainCallback.fps("FPS:" + framesPerSecond);
                }
                bitmap.recycle();
            }
        });
        setTouch();
        this.setNewMoveAreaMode(true);
        overAiView.setNewAreaMode(true);

    }

    // 在另一个线程中模拟视频帧输入
    public void startPreview(String videoPath, ImageView debugView) {
        // 模拟从视频读取帧数据（使用 MediaExtractor 获取帧数据）
        frameIndex = 0;
        // Playback starts on a new thread; it needs netSurfaceTexture from the surface callback.
        this.debugView = debugView;
        startFramePlayback(videoPath);
    }

    private MediaExtractor mediaExtractor;
    private MediaCodec mediaCodec;

    /**
     * Each call starts a new thread and overwrites the shared extractor and codec fields.
     */
    private void startFramePlayback(String path) {
        new Thread(() -> {
            try {
                mediaCodec = null;
                mediaExtractor = new MediaExtractor();
                mediaExtractor.setDataSource(path);

                // 查找视频轨道
                for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                    MediaFormat format = mediaExtractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    // The first track whose MIME type starts with video/ is picked and decoded,
                    // and any other tracks are ignored.
                    if (mime.startsWith("video/")) {
                        mediaExtractor.selectTrack(i);
                        mediaCodec = MediaCodec.createDecoderByType(mime);
                        // Output goes to netSurfaceTexture, so each rendered frame causes
                        // onSurfaceTextureUpdated.
                        mediaCodec.configure(format, netSurfaceTexture, null, 0);
                        break;
                    }
                }
                // With no video track the thread ends and nothing is played.
                if (mediaCodec == null) {
                    return;
                }
                mediaCodec.start();

                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                boolean isEOS = false;
                while (!isEOS) {
                    // The timeout is in microseconds, so each dequeue waits at most 10 ms.
                    int inputBufferIndex = mediaCodec.dequeueInputBuffer(10000); // 超时时间
                    if (inputBufferIndex >= 0) {
                        frameIndex++;
                        // The 50 ms sleep per input buffer sets playback speed to about 20 frames
                        // per second, whatever the sample timestamps say.
                        Thread.sleep(50);

                        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputBufferIndex);
                        int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                        // A negative size means no samples are left, so an empty buffer flagged
                        // end of stream is queued and the loop ends after this pass.
                        if (sampleSize < 0) {
                            mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            isEOS = true;
                        } else {
                            long presentationTimeUs = mediaExtractor.getSampleTime();
                            mediaCodec.queueInputBuffer(inputBufferIndex, 0, sampleSize, presentationTimeUs, 0);
                            mediaExtractor.advance();
                        }
                    }

                    // Negative results such as try-again or format-changed are skipped; only real
                    // buffers are released and rendered.
                    int outputBufferIndex = mediaCodec.dequeueOutputBuffer(info, 10000); // 超时时间
                    if (outputBufferIndex >= 0) {
                        // 渲染到 Surface 上
                        mediaCodec.releaseOutputBuffer(outputBufferIndex, true); // true 表示渲染到 Surface
                    }
                }

                // The codec is stopped before release, then the extractor is freed.
                mediaCodec.stop();
                mediaCodec.release();
                mediaExtractor.release();
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }

        }).start();
    }

    /**
     * Hands the long-jump points and target size to the current sport.
     */
    public void setLongJumpPoints(double[] myStartx, double[] myStarty, float twidth, float theight) {
        mBaseSport.setLongJumpPoints(myStartx, myStarty, twidth, theight);
    }

    BitmapToVideoEncoder bitmapToVideoEncoder;

    /**
     * Starts the FPS timer; it should be paired with onPause so the timer is cancelled.
     */
    public void onResume() {
        startBackgroundThread();

    }

    private boolean isRecord = false;

    public void onPause() {
        stopBackgroundThread();
    }

    /**
     * Stops the real-play stream only when a preview handle was set, since -1 means none.
     */
    public void onDestroy() {
        if (m_iPreviewHandle != -1) {
            SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(m_iPreviewHandle);
        }
    }

    /**
     * Stops the FPS timer and resets the counters.
     */
    private void stopBackgroundThread() {
        // Counters are reset only when a timer was running, so the next second starts from zero.
        if (fpsTimer != null) {
            fpsTimer.cancel();
            fpsTimer = null;
            frameProcessedInOneSecondInterval = 0;
            framesPerSecond = 0;
        }
    }

    /**
     * Starts a timer that updates the FPS value once per second.
     */
    private void startBackgroundThread() {
        // The first run is at once, then once every 1000 ms on the timer's thread. The counters
        // are shared with the UI-thread frame handler.
        fpsTimer = new Timer();
        fpsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                framesPerSecond = frameProcessedInOneSecondInterval;
                frameProcessedInOneSecondInterval = 0;
            }
        }, 0, 1000);
    }


    /**
     * Stops and drops the encoder if one exists, then reports recordFilePath, which activityResult
     * set, through finishCount.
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
     * An encoder is created only once and kept until stopRecord; its completion callback does
     * nothing.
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
     * Acts only on REQUEST_CODE with RESULT_OK. It names the output after the current time in
     * milliseconds in the external cache directory and hands the capture result to the recording
     * service.
     */
    public void activityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
                Intent captureIntent = new Intent(activity, ScreenRecordService.class);
                captureIntent.putExtra("resultCode", resultCode);
                captureIntent.putExtra("data", intent);
                captureIntent.putExtra("recordPath", recordFilePath);
                // 启动服务
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O on, a service started from here must be started as a
                    // foreground service.
                    activity.startForegroundService(captureIntent);
                } else {
                    activity.startService(captureIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Only maxW and maxH reach initAreaRect, which creates the areaRect the frame handler waits
     * for.
     */
    private void initRender(SurfaceTexture surfaceTexture, int width, int height, int maxW, int maxH) {
        initAreaRect(maxW, maxH);
    }

    /**
     * Passes the standard values straight to the current sport.
     */
    public void updateStandard(float[] standardArray) {
        mBaseSport.updateStandard(standardArray);
    }
}
