/*
 * Shows a network-camera stream on a 16:9 SurfaceView and runs pose estimation on its frames on a
 * background thread. Frames arrive from the HZPlayerLib RGB callback or, in USB mode, through
 * putImage. Both paths copy the bytes into one shared bounded queue. A single-thread executor
 * drains that queue, optionally crops each frame to areaRect, runs the NCNN pose model, and hands
 * the result to aiTrainCallback, the sport's frame listener and the overlay view. The volatile
 * isProcessing flag ties these together: onDestroy clears it, which ends the worker loop, stops
 * late surface registration and makes the worker release the model.
 */
package com.pridadex.trainai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.utils.PoseImageObject;
import com.pridadex.trainai.utils.SharedPreferencesUtil;
import com.hz.ai.HZPlayerLib;
import com.hz.ai.NCNNLib;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlNetViewNC extends BaseMovementsView {

    private static final String TAG = "GlNetViewNC";
    private int frameProcessedInOneSecondInterval = 0;
    private int framesPerSecond = 0;
    /**
     * Scale factors in the range 0 to 1 used to fit a 16:9 box inside the view; the axis that
     * already fits keeps the value 1.
     */
    float sx = 1, sy = 1;
    private int m_iPreviewHandle = -1;
    private int viewSW = 0, viewSH = 0;
    private Context mContext;
    private SurfaceView netSurfaceView;
    private OverAiView overAiView;

    private String detName = "yolo11s", poseName = "rtmpose_m";
    private NCNNLib mNCNNLib;
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Kept so that surfaceDestroyed can cancel the delayed surface registration if the surface
     * goes away within the one-second delay.
     */
    private Runnable addSurfaceTask;
    /**
     * Shared by the producers (camera callback and putImage) and the single worker thread.
     * Capacity is 100, but the camera callback stops adding once more than 10 frames are waiting.
     */
    private BlockingQueue<PoseImageObject> queue = new ArrayBlockingQueue<>(100);
    private boolean needRotate = false;
    private YuvToRgbConverter yuvToRgbConverter;
    private android.graphics.Canvas tempCanvas = null;
    private Matrix tempMatrix = null;
    private Paint tempPaint = null;
    /**
     * Volatile because onDestroy writes it on the UI thread while the worker loop and the delayed
     * tasks read it.
     */
    private volatile boolean isProcessing = true;
    private HZPlayerLib.RGBFrameCallback netCameraCallback;
    /**
     * Chooses the frame source: false uses HZPlayerLib playback and its callback, true expects
     * putImage frames and a listener. It is read in surfaceCreated, so it must be set before the
     * surface exists.
     */
    private boolean useUsbCamera = false;
    private OnSurfaceListener listener = null;

    public GlNetViewNC(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GlNetViewNC(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlNetViewNC(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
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

        mNCNNLib = new NCNNLib();
        // Loads the detection and pose models from assets by file name. A nonzero result only
        // shows a toast; construction continues with the model not loaded.
        int res = mNCNNLib.start_pose_ass(context.getAssets(), detName + ".bin", detName + ".param",
                poseName + ".bin", poseName + ".param", 0.5f, 0.5f, 1);
        if (res != 0) {
            Toast.makeText(mContext, "模型加载失败", Toast.LENGTH_LONG).show();
        }

        // Posted so it runs after layout, when getWidth and getHeight return real sizes instead of
        // 0.
        post(() -> {
            //按16:9计算出surfaceview的大小
            int width = GlNetViewNC.this.getWidth();
            int height = GlNetViewNC.this.getHeight();
            // Example: 1920x1000 is wider than 16:9, so sx = 16000/17280 ≈ 0.926, giving a
            // 1777x1000 box. A 1000x1000 view instead gets sy = 0.5625, giving 1000x562.
            if (1f * width / height > 16f / 9) {
                sx = 16f * height / (9f * width);
            } else {
                sy = 9f * width / (16f * height);
            }
            viewSW = (int) (width * sx);
            viewSH = (int) (height * sy);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(viewSW, viewSH);
            netSurfaceView.setLayoutParams(layoutParams);
            // The overlay gets the same size as the video so that drawn keypoints line up with the
            // picture.
            overAiView.setLayoutParams(layoutParams);
        });

        netSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(final SurfaceHolder holder) {
                if (!useUsbCamera) {
                    // Hands the surface to the player one second later, then sizes the area rect
                    // from the laid-out surface. The isProcessing check keeps a view that has
                    // already been destroyed from registering.
                    netSurfaceView.postDelayed(addSurfaceTask = () -> {
                        if (isProcessing) {
                            HZPlayerLib.addSurface(holder.getSurface());
                            createVideoPlayer = true;
                            initAreaRect(netSurfaceView.getWidth(), netSurfaceView.getHeight());
                        }
                    }, 1000);
                } else if (listener != null) {
                    listener.OnSurfaceCreate(holder.getSurface());
                    netSurfaceView.postDelayed(() -> {
                        if (isProcessing) {
                            initAreaRect(netSurfaceView.getWidth(), netSurfaceView.getHeight());
                        }
                    }, 1000);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                netSurfaceView.removeCallbacks(addSurfaceTask);
                // The surface is only removed from the player if it was actually added, which
                // createVideoPlayer records.
                if (createVideoPlayer)
                    HZPlayerLib.removeSurface(holder.getSurface());
            }
        });
        // The frame callback is built and registered one second after init. It drops incoming
        // frames while more than 10 are queued, and it copies each buffer so the queued frame does
        // not share the caller's array.
        netSurfaceView.postDelayed(new Runnable() {
            @Override
            public void run() {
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
            }
        },1000);
     
        setTouch();
        setNewMoveAreaMode(true);
        overAiView.setNewAreaMode(true);
        startExecutorService();
    }

    private void startExecutorService() {
        // Worker loop. It runs on the single executor thread, so frames are analysed one at a
        // time, in queue order.
        executorService.submit(() -> {
                    while (isProcessing) {
                        try {
                            // Polls every 10 ms instead of blocking in take, so the loop notices
                            // when isProcessing turns false.
                            if (queue.size() == 0) {
                                Thread.sleep(10);
                                continue;
                            }
                            // When the sport caches frames, every queued frame is analysed.
                            // Otherwise all but the newest are discarded, so analysis always uses
                            // the latest picture.
                            if (mBaseSport.isCacheFrame()) {
                            } else {
                                while (queue.size() > 1) {
                                    queue.poll();
                                }
                            }
                            PoseImageObject poseImageObject = queue.take();
                            // While not counting, only every third frame is analysed. The counter
                            // goes 1 and 2, which are skipped, then 3, which is processed and
                            // resets it to 0.
                            if (!startCount) {
                                skipFrameCount++;
                                if (skipFrameCount < 3) {
                                    continue;
                                }
                                skipFrameCount = 0;
                            }
                            byte[] inData;
                            int w = poseImageObject.width;
                            int h = poseImageObject.height;

                            // Crops to areaRect only when the rect differs from the frame size.
                            // After the crop, w and h become the region's size, which run_pose
                            // needs.
                            if (areaRect != null && (areaRect.width() != w || areaRect.height() != h)) {
                                inData = yuvToRgbConverter.convertToByteRegion(poseImageObject.inputByte, w, h, areaRect);
                                w = areaRect.width();
                                h = areaRect.height();
                            } else {
                                inData = poseImageObject.inputByte;
                            }
                            DetectedInfo detectedInfo = new DetectedInfo();
                            float[] vector4DArray;

                            vector4DArray = mNCNNLib.run_pose(inData, w, h,2,17);

                            // The crop's left and top are passed along with the raw output, so the
                            // pose keeps the region's origin within the full frame.
                            detectedInfo.setPose(new PoseNew(vector4DArray, areaRect != null ? areaRect.left : 0, areaRect != null ? areaRect.top : 0));
                            // Repetition counting runs only while counting is on and at least one
                            // landmark was found.
                            if (startCount && detectedInfo.getPose() != null && detectedInfo.getPose().getAllPoseLandmarks().size() > 0) {
                                AiTrainInfo aiTrainInfo = aiDetected(detectedInfo);
                                aiTrainCallback.count(aiTrainInfo);
                            }
                            // The callback receives the full original frame and size, not the
                            // cropped data.
                            aiTrainCallback.detected(detectedInfo, poseImageObject.inputByte, poseImageObject.width, poseImageObject.height);

                            if (mBaseSport.getFrameByteListen() != null) {
                                mBaseSport.getFrameByteListen().frame(poseImageObject.inputByte, poseImageObject.width, poseImageObject.height, detectedInfo);
                            }

                            // Posted to the UI thread because the overlay view is updated from
                            // this worker thread.
                            overAiView.post(() -> {
                                overAiView.upData(mBaseSport, detectedInfo, false, null, null, 0, areaRect);
                            });

                            // Reports FPS only when the counter goes from 0 to 1, so a report
                            // needs the counter to be reset elsewhere.
                            if (++frameProcessedInOneSecondInterval == 1) {
                                //帧率
                                aiTrainCallback.fps("FPS:" + framesPerSecond);
                            }
                        } catch (Exception e) {
                            // An exception from one frame is printed, and the loop moves on to the
                            // next frame.
                            e.printStackTrace();
                        }
                    }
                    Log.e("hz=====", "finish  executorService");
                    // The model is released on the worker thread after the loop ends, so it is
                    // never stopped in the middle of a run_pose call.
                    if(mNCNNLib!=null)
                    mNCNNLib.stop_pose();
                }
        );
    }

    /**
     * Does not wait for the worker; the loop exits on its next check of isProcessing and then
     * releases the model.
     */
    public void onDestroy() {
        isProcessing = false;
        if (netCameraCallback != null) {
            HZPlayerLib.removeCallback(netCameraCallback);
        }
    }

    private void initRender(final SurfaceTexture surface, int id, int angle, int width, int height) {
        initAreaRect(width, height);
    }

    public void setNeedRotate(boolean needRotate) {
        this.needRotate = needRotate;
    }

    /**
     * 旋转图片
     */
    public Bitmap rotateBitmap(TextureView mTextureView, Bitmap input) {
        // Draws the input through the TextureView's current transform into a new bitmap of the
        // same size, then recycles the input. Callers must not use the input bitmap afterwards.
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
        if (tempCanvas == null) {
            tempCanvas = new Canvas();
            tempMatrix = new Matrix();
            paint = new Paint();
            paint.setAntiAlias(true);
        }
        tempCanvas.setBitmap(output);
        mTextureView.getTransform(tempMatrix);
        tempCanvas.drawBitmap(input, tempMatrix, tempPaint);
        input.recycle();
        return output;
    }

    /**
     * Builds a rect inset equally on each side of the 16:9 preview box. Example: with a 1777x1000
     * box and the default insets, the result is Rect(300, 90, 1477, 910), which is 1177x820.
     */
    public void resetAreaRect() {
        int w = viewSW;
        int h = viewSH;

        if (mBaseSport.showAreaRect) {
            if (mBaseSport.areaRectX != -1) {
                areaRect = new Rect(mBaseSport.areaRectX, mBaseSport.areaRectY,
                        w - mBaseSport.areaRectX,
                        h - mBaseSport.areaRectY);
            } else {
                areaRect = new Rect(300, 90, w - 300, h - 90);
            }
        } else {
            areaRect = new Rect(0, 0, w, h);
        }
        // The storage key is sportsType, plus "portrait" when in portrait, plus "net" or "local".
        // Here it is always "net", because init sets isNetCamera.
        if (portrait) {
            SharedPreferencesUtil.getInstance(getContext()).putData(sportsType + "portrait" + (!isNetCamera ? "local" : "net"), areaRect);
        } else {
            SharedPreferencesUtil.getInstance(getContext()).putData(sportsType + (!isNetCamera ? "local" : "net"), areaRect);
        }
    }

    public void updateStandard(float[] standard) {
        mBaseSport.updateStandard(standard);
    }

    public void setUseUsbCamera(boolean useUsbCamera) {
        this.useUsbCamera = useUsbCamera;
    }

    public SurfaceView getNetSurfaceView() {
        return netSurfaceView;
    }

    public void setListener(OnSurfaceListener listener) {
        this.listener = listener;
    }

    public void startPreviewNetCamera() {

    }

    /**
     * surface创建监听器
     */
    public interface OnSurfaceListener {
        /**
         * surface构建完成
         *
         * @param surface 播放界面
         */
        void OnSurfaceCreate(Surface surface);
    }

    /**
     * Ignored unless USB mode is on. Unlike the camera callback there is no 10-frame check, so the
     * queue can grow to 100 before offer fails and logs.
     */
    public void putImage(byte[] inputByte, int width, int height) {
        if (!useUsbCamera) {
            return;
        }
        PoseImageObject imageObject = new PoseImageObject();
        imageObject.inputByte = Arrays.copyOf(inputByte, inputByte.length);
        imageObject.width = width;
        imageObject.height = height;
        if (!queue.offer(imageObject)) {
            //队列已满
            Log.e("hz====", "queue full===");
        }
    }
}
