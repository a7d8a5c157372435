/*
 * Shows the live camera picture with pose detection drawn over it, and can record that picture to
 * an MP4 file. When the TextureView gets its surface, the render thread picks the camera size and
 * orientation and then builds GLRender and mCameraTexture. openCamera keeps retrying until both
 * exist, then attaches an ImageReader. The reader's callback runs on the same render thread and
 * turns each YUV frame into an RGB bitmap, crops it to areaRect and runs detection. It reports
 * counts and the person box through aiTrainCallback and draws the result to the screen, and also
 * to the recorder while mRecordSurface is set. A Timer turns the per-frame counter into a
 * once-per-second FPS figure.
 */
package com.pridadex.trainai.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pridadex.trainai.R;
import com.pridadex.trainai.info.AiConfig;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseLandmark;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.GLRender;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.utils.AudioPlayer;
import com.pridadex.trainai.utils.CameraCapturer;
import com.pridadex.trainai.utils.GsonUtils;
import com.pridadex.trainai.utils.VisualizationUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class GlTextureViewLite extends BaseMovementsView {
    private static final String TAG = "GlTextureView";
    //OpenGl 渲染
    private GLRender mGLRender = null;
    //OpenGL 矩阵
    private float[] mTransformMatrix = new float[16];
    private TextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    //相机 图片 缓冲区
    private ImageReader imageReader;
    //相机采集到的 Yuv 转换到 Rgb 工具
    private YuvToRgbConverter yuvConverter;
    //OpenGL 和 相机 SurfaceTexture
    private SurfaceTexture mCameraTexture;
    //相机工具
    private CameraCapturer mCameraCapturer = new CameraCapturer();
    /**
     * Chosen in onSurfaceTextureAvailable; cameraWidth/cameraHeight hold the same size with its
     * sides swapped in portrait, and become recordWidth/recordHeight.
     */
    private Size cameraSize;
    private int cameraWidth;
    private int cameraHeight;
    /**
     * EGL surface wrapping the MediaRecorder input; non-null only between startRecord and
     * stopRecord, read by the render thread under mRecordLock.
     */
    private EGLSurface mRecordSurface;
    /**
     * Started in init, before the listener is set, so mRenderHandler exists when the surface first
     * becomes available.
     */
    private HandlerThread mRenderThread = new HandlerThread("render");
    private Handler mRenderHandler;
    private Context mContext;
    //视频采集 宽
    private int PREVIEW_WIDTH = 1280;
    //视频采集 高
    private int PREVIEW_HEIGHT = 720;
    //加载完成
    private boolean havePrepare = false;
    /**
     * Allocated once on the first frame at the preview size and reused as the YUV conversion
     * target for every later frame.
     */
    private Bitmap imageBitmap;
    private int recordWidth;
    private int recordHeight;

    //是否是USB相机
    private boolean isUsbCamera = false;

    Timer fpsTimer = null;

    /**
     * framesPerSecond is what the timer last published; frameProcessedInOneSecondInterval is
     * incremented by the render thread and reset by the timer.
     */
    private int framesPerSecond = 0;
    private int frameProcessedInOneSecondInterval = 0;

    /**
     * Set at the start of openCamera, even when it only schedules a retry, so onResume does not
     * open the camera a second time.
     */
    private boolean mIsRunning = false;

    /**
     * Copy of the previous AiTrainInfo, reset by startCount; each new result is compared against
     * it to choose which sound to play.
     */
    private AiTrainInfo saveCount;

    public GlTextureViewLite(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GlTextureViewLite(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlTextureViewLite(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private MediaRecorder mMediaRecorder;
    private final Object mRecordLock = new Object();

    /**
     * Cancels the FPS timer and zeroes both counters, but only when a timer exists, so calling it
     * twice does nothing extra.
     */
    private void stopBackgroundThread() {
        if(fpsTimer != null) {
            fpsTimer.cancel();
            fpsTimer = null;
            frameProcessedInOneSecondInterval = 0;
            framesPerSecond = 0;
        }
    }

    public void startBackgroundThread() {
        fpsTimer = new Timer();
        // Runs at once and then every 1000 ms; if 24 frames were processed in the last second,
        // framesPerSecond becomes 24 and the counter restarts at 0.
        fpsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                framesPerSecond=frameProcessedInOneSecondInterval;
                frameProcessedInOneSecondInterval=0;
            }
        }, 0, 1000);
    }

    @Override
    public void startCount() {
        // Turns autofocus off through the capturer and starts with a fresh AiTrainInfo, so the
        // first result is compared with default scores.
        super.startCount();
        mCameraCapturer.offAF();
        saveCount = new AiTrainInfo();
    }

    private void init(Context con) {
        LayoutInflater.from(con).inflate(R.layout.camera_view, this);
        mTextureView = findViewById(R.id.camera_view);
        this.mContext = con;
        this.yuvConverter = new YuvToRgbConverter(con);

        // Red anti-aliased stroke paint kept in the inherited paint field.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);

        mRenderThread.start();
        mRenderHandler = new Handler(mRenderThread.getLooper());


        this.mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Posted to the render thread so GLRender is created there, on the same thread
                // that later renders each frame.
                mRenderHandler.post(() -> {
                    // A USB camera uses the size the capturer reports; a built-in camera gets a
                    // size chosen for the view's width and height.
                    if(isUsbCamera) {
                        cameraSize = mCameraCapturer.getCameraSize(mContext);
                    } else {
                        cameraSize = mCameraCapturer.getCameraSize(mContext, width, height);
                    }
                    screenWidth = width;
                    screenHeight = height;

                    Resources resources = mContext.getApplicationContext().getResources();
                    cameraWidth = cameraSize.getWidth();
                    cameraHeight = cameraSize.getHeight();
                    // In portrait a 1280x720 camera gives cameraWidth 720 and cameraHeight 1280;
                    // the portrait flag also drives the per-frame rotation and GLRender.init.
                    if(resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                        cameraWidth = cameraSize.getHeight();
                        cameraHeight = cameraSize.getWidth();
                        portrait = true;
                    }

                    mSurfaceTexture = surface;
                    initRender(screenWidth, screenHeight,cameraWidth,cameraHeight);
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself when
                // it is destroyed.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        setTouch();
    }

    /**
     * Draws first to the screen surface, then to the recorder surface at the record size. The lock
     * ensures stopRecord cannot clear mRecordSurface between the null check and the render. The
     * bitmap is recycled afterwards, so callers must not use it again.
     */
    private void visualize(Bitmap bitmap){
        if(mGLRender != null){
            mGLRender.render(mTransformMatrix,mGLRender.getDefaultEGLSurface(),bitmap);
        }
        synchronized (mRecordLock) {
            if(mRecordSurface != null) {
                mGLRender.render(mTransformMatrix,mRecordSurface,bitmap,recordWidth,recordHeight);
            }
        }
        bitmap.recycle();
    }

    public void onResume(){
        // Reopens only after initRender has created mCameraTexture and while the camera is
        // stopped; on first launch startPreview opens it instead.
        if(mCameraTexture != null && !mIsRunning){
            openCamera();
        }
        startBackgroundThread();
        AudioPlayer.init(mContext);
    }

    public void onPause(){
        if(mIsRunning) {
            closeCamera();
            mIsRunning = false;
        }
        // Blocks the calling thread for one second after closing the camera, before the FPS timer
        // is stopped.
        try {
            Thread.sleep(1000);
        }catch (Exception e){
            e.getStackTrace();
        }
        stopBackgroundThread();
    }

    private void closeCamera(){
        mCameraCapturer.closeCamera();
    }



    public String stopRecord(){
        EGLSurface recordSurface;
        // Detaches the surface under the lock first, so the render thread stops drawing into it
        // before the recorder is stopped and the surface destroyed.
        synchronized (mRecordLock) {
            recordSurface = mRecordSurface;
            mRecordSurface = null;
        }
        if(mMediaRecorder != null){
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.setOnInfoListener(null);
            mMediaRecorder.setPreviewDisplay(null);
            // Any exception from stop is only logged; the recorder is still released and the field
            // cleared.
            try {
                mMediaRecorder.stop();
            }catch (IllegalStateException e){
                e.printStackTrace();
            }catch (RuntimeException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }

            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        // Returns the file path only if recording had produced a surface; otherwise it returns an
        // empty string.
        if(recordSurface != null){
            mGLRender.destroyEGLSurface(recordSurface);
            return recordFilePath;
        }
        return "";
    }


    public void setCameraFront(boolean isFront){
        // Stored in the inherited isFront, which initRender passes to GLRender.init, and forwarded
        // to the capturer.
        this.isFront=isFront;
        mCameraCapturer.setFront(isFront);
    }

    public void startPreview() {
        // Casts the context to Activity; if camera permission is missing it only requests it
        // (request code 123), so this must be called again once permission is granted.
        if (ContextCompat.checkSelfPermission((Activity)mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity)mContext, new String[]{Manifest.permission.CAMERA}, 123);
        } else {
            openCamera();
        }
    }

    public void startRecord(){
        // Output goes to the app's external cache directory, named by the current time in
        // milliseconds.
        recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";


        mMediaRecorder = new MediaRecorder();
        if(AiConfig.ADD_AUDIO) {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setOutputFile(recordFilePath);
        mMediaRecorder.setVideoFrameRate(15);
        mMediaRecorder.setVideoSize(recordWidth,recordHeight);
        if(AiConfig.ADD_AUDIO) {
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        // Bitrate scales with pixel count: 720x1280 gives 921,600 pixels, so the rate is 460,800
        // times AiConfig.video_rate.
        mMediaRecorder.setVideoEncodingBitRate(recordWidth * recordHeight *  AiConfig.video_rate / 2);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        try {
            mMediaRecorder.prepare();
        }catch (IOException ex){
            Toast.makeText(mContext, ex.getMessage(), 1).show();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        mMediaRecorder.start();
        // Needs initRender to have run; from the next frame on, visualize also draws into this
        // surface.
        mRecordSurface = mGLRender.createEGLSurface(mMediaRecorder.getSurface());
    }

    /**
     * For a 1280x720 source the result is 720x1280: rotated counter-clockwise, then mirrored left
     * to right. A new bitmap is created on every call.
     */
    private Bitmap applyRotateMinus90ThenMirror(Bitmap src) {
        android.graphics.Matrix m = new android.graphics.Matrix();
        m.postRotate(-90f);     // rotate CCW
        m.postScale(-1f, 1f);   // horizontal mirror
        Bitmap rotated = Bitmap.createBitmap(src, 0, 0,
                src.getWidth(), src.getHeight(), m, true);
        return rotated;
    }

    /**
     * 开启视频采集
     *
     */
    private void openCamera() {
        mIsRunning = true;
        if(cameraSize == null || mCameraTexture == null) {
            // View.postDelayed retries every 50 ms until the render thread has set cameraSize and
            // created mCameraTexture.
            postDelayed(() -> {
                openCamera();
            }, 50);
        } else {

            // 设置采集图片宽高
            PREVIEW_WIDTH = cameraSize.getWidth();
            PREVIEW_HEIGHT = cameraSize.getHeight();

            //初始化相机视频缓冲区，并设置缓冲区宽高和缓冲区数量 ImageFormat.YUV_420_888-内置相机格式
            imageReader = ImageReader.newInstance(PREVIEW_WIDTH, PREVIEW_HEIGHT, ImageFormat.YUV_420_888, 3);

            //配置相机
            if (isUsbCamera) {
                mCameraCapturer.openCamera(mContext, mCameraTexture, imageReader, mCaptureCallback, mRenderHandler);
            } else {
                mCameraCapturer.openCamera(mContext, mCameraTexture, imageReader, cameraSize, mCaptureCallback, mRenderHandler);
            }


            //持续采集视频帧
            imageReader.setOnImageAvailableListener(reader -> {
                //获取最新的采集图片
                Image image = reader.acquireLatestImage();
                if (image != null) {

                    if (imageBitmap == null) {
                        try {
                            imageBitmap = Bitmap.createBitmap(PREVIEW_WIDTH, PREVIEW_HEIGHT, Bitmap.Config.ARGB_8888);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    yuvConverter.yuvToRgb(image, imageBitmap);

                    Bitmap landscape = imageBitmap;
                    if(portrait)landscape = applyRotateMinus90ThenMirror(imageBitmap);

                    aiTrainCallback.trainingBitmap(landscape);


                    // crop to the detection area when it differs from the frame
                    Bitmap detectBitmap = landscape;
                    // Crops only when the size differs; with areaRect (300,0,980,720) on a
                    // 1280x720 frame, the detector gets a 680x720 copy of that region.
                    if(areaRect != null){
                        if(areaRect.width() != landscape.getWidth() || areaRect.height() != landscape.getHeight()) {
                            Rect destRect = new Rect(0, 0, areaRect.width(), areaRect.height());
                            Bitmap newBitmap = Bitmap.createBitmap(destRect.width(), destRect.height(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(newBitmap);
                            canvas.drawBitmap(landscape, areaRect, destRect, null);
                            detectBitmap = newBitmap;
                        }
                    }

                    DetectedInfo detectedInfo = postDetector(detectBitmap,areaRect,fine);

                    // A frame with no detection result is closed without drawing and is not
                    // counted toward FPS.
                    if(null == detectedInfo) {
                        image.close();
                        return;
                    }

                    // From here on areaRect is used directly as the offset of the detection
                    // region.
                    detectedInfo.setAreaRect(true);
                    int dstWidth = areaRect.right;
                    int dstLeft = areaRect.left;
                    int dstHeight = areaRect.bottom;
                    int dstTop = areaRect.top;

                    // The person box is reported only when landmarks exist; otherwise the callback
                    // gets null.
                    if(detectedInfo.getPose() != null && detectedInfo.getPose().getAllPoseLandmarks().size() > 0) {
                        Rect rect = peopleViewPosition(detectedInfo.getPose());
                        aiTrainCallback.peopleRect(rect);



                        if(startCount) {
                            try {
                                AiTrainInfo info = aiDetected(detectedInfo);
                                if (null == info) {
                                    info = new AiTrainInfo();
                                }

                                // A higher score than the previous frame plays the success sound;
                                // a higher invalidNumber plays the fail sound.
                                if(info.score > saveCount.score) {
                                    AudioPlayer.playSuccess();
                                }

                                if(info.invalidNumber > saveCount.invalidNumber) {
                                    AudioPlayer.playFail();
                                }

                                // Round trip through JSON makes saveCount a separate object from
                                // info.
                                saveCount = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(info), AiTrainInfo.class);

                                aiTrainCallback.count(info);
                            } catch (Exception e){

                            }
                        }
                    } else {
                        aiTrainCallback.peopleRect( null);
                    }

                    if(mBaseSport.getFrameListen() != null) {
                        mBaseSport.getFrameListen().frame(landscape, detectedInfo);
                    }

                    // Returns the bitmap that visualize renders and then recycles.
                    Bitmap bitmap =
                            VisualizationUtils.drawPoseKeypoints(mBaseSport, landscape, detectedInfo, false, null, areaRect);

                    frameProcessedInOneSecondInterval++;
                    // FPS is sent on the first frame of each interval, so the label changes at
                    // most once per second and shows the previous second's count.
                    if (frameProcessedInOneSecondInterval == 1) {
                        // send fps to view
                        aiTrainCallback.fps("FPS:" + framesPerSecond);
                    }
                    visualize(bitmap);




                    // Closing the image frees its slot in the reader, which holds at most 3
                    // images.
                    image.close();
                }
            }, mRenderHandler);
        }

    }

    /**
     * Fits the record aspect ratio inside the view. For a 1080x2000 view with a 720x1280 record,
     * 0.54 < 0.5625, so the preview is 1080x1920 with sy = 40 and both scales equal 720/1080 ≈
     * 0.667. sx, sy, scaleWidth and scaleHeight later map detection coordinates back to view
     * pixels.
     */
    private void initRender(int width,int height,int recordWidth,int recordHeight){
        mGLRender = new GLRender();
        this.recordWidth = recordWidth;
        this.recordHeight = recordHeight;
        int previewWidth = 0;
        int previewHeight = 0;
        if(width * 1.0f / height > recordWidth * 1.0f / recordHeight){
            previewWidth = (int)(recordWidth * 1.0f / recordHeight * height);
            previewHeight = height;
        } else if(width * 1.0f / height < recordWidth * 1.0f / recordHeight) {
            previewWidth = width;
            previewHeight = (int) (width * 1.0f / (recordWidth * 1.0f / recordHeight));
        } else {
            previewWidth  = width;
            previewHeight = height;
        }
        sx = (width - previewWidth)/2f;
        sy = (height - previewHeight)/2f;

        scaleWidth = recordWidth * 1f / previewWidth;
        scaleHeight = recordHeight * 1f / previewHeight;

        if(isUsbCamera) {
            initAreaRect(recordWidth, recordHeight);
            // For a USB camera the detection area trims 300 pixels from each side, so a 1280-wide
            // frame uses x from 300 to 980.
            areaRect = new Rect(300, 0, recordWidth - 300, recordHeight);
        } else {
            initAreaRect(recordWidth, recordHeight);
        }

        mGLRender.init(mContext,mSurfaceTexture,width,height, recordWidth, recordHeight,portrait,isFront);
        // The camera texture is bound to GLRender's texture; openCamera waits for this field to be
        // set.
        mCameraTexture = new SurfaceTexture(mGLRender.getTexture());
    }


    private CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);

        }
    };

    /**
     * Builds the box around landmarks whose in-frame likelihood is above 0, with minX < 0 standing
     * for "no point yet"; if none qualify, every edge stays at -1. Each edge is shifted by the
     * areaRect offset into frame coordinates, then divided by the scale and moved by sx/sy into
     * view pixels. Example: x 100 with left 300, scale 0.667 and sx 0 maps to about 600.
     */
    private Rect peopleViewPosition(PoseNew pose) {

        float minX = -1, minY = -1, maxX = -1, maxY = -1;
        for (PoseLandmark landmark : pose.getAllPoseLandmarks()) {
            if (landmark.getInFrameLikelihood() > 0) {
                if(minX < 0) {
                    minX = landmark.getPosition().x;
                    minY = landmark.getPosition().y;
                    maxX = landmark.getPosition().x;
                    maxY = landmark.getPosition().y;
                } else {
                    minX = Math.min(landmark.getPosition().x, minX);
                    maxX = Math.max(landmark.getPosition().x, maxX);

                    minY = Math.min(landmark.getPosition().y, minY);
                    maxY = Math.max(landmark.getPosition().y, maxY);
                }
            }
        }
        return new Rect((int)((minX + areaRect.left)/scaleWidth + sx) , (int)((minY + areaRect.top)/scaleHeight + sy), (int)((maxX + areaRect.left)/scaleWidth + sx), (int)((maxY + areaRect.top)/scaleHeight + sy));
    }
}
