/*
 * Shows the camera preview through an OpenGL renderer, runs multi-person pose detection on each
 * frame, counts people moving between two user-editable horizontal lines, and can record the drawn
 * frames to MP4. initMP starts a render thread, and its surface callback sizes the camera and
 * builds the GL state. openCamera waits for that state, then feeds each YUV frame through
 * processImage and visualize on the render thread. Line positions are kept in view pixels and
 * copied into frame space by resetScale. A lock on the view guards the detector and the recording
 * surface against onPause and stopRecord.
 */
package com.pridadex.trainai.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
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
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.pridadex.trainai.info.AiConfig;
import com.pridadex.trainai.info.AiRunCallback;
import com.pridadex.trainai.info.RunnerInfo;
import com.pridadex.trainai.info.RunwayInfo;
import com.pridadex.trainai.ml.MoveNetMultiPose;
import com.pridadex.trainai.model.Person;
import com.pridadex.trainai.model.RcResult;
import com.pridadex.trainai.opengl.GLRender;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.utils.CameraCapturer;
import com.pridadex.trainai.utils.VisualizationUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class RCTextureView extends TextureView {
    private Context mContext;
    /**
     * Created on the render thread by initRender. It is volatile so that openCamera's retry loop
     * on the UI thread sees it once set, and openCamera treats null as not ready yet.
     */
    private volatile SurfaceTexture mCameraTexture;
    private MoveNetMultiPose detector;
    private MediaRecorder mMediaRecorder;
    /**
     * Wraps the MediaRecorder input. visualize draws into it whenever it is non-null, and both
     * that render and its teardown in stopRecord run under the lock on this view.
     */
    private EGLSurface mRecordSurface;                                  //编码surface
    private GLRender mGLRender = new GLRender();
    //摄像头矩阵
    private float[] mTransformMatrix = new float[16];
    private CameraCapturer mCameraCapturer = new CameraCapturer();
    private HandlerThread mRenderThread = new HandlerThread("render");  //渲染线程
    /**
     * Handler for mRenderThread. initRender, the camera callbacks and the image callbacks all run
     * through it, so frame processing happens in order on that one thread.
     */
    private Handler mdDRenderHandler;
    /**
     * Set on the render thread in onSurfaceTextureAvailable and read by openCamera, which retries
     * until it is non-null.
     */
    private Size mCameraSize;           //摄像头尺寸
    private ImageReader mImageReader;

    /**
     * openCamera replaces these with the camera size before the ImageReader and the bitmap are
     * created.
     */
    private int PREVIEW_WIDTH = 1280;
    private int PREVIEW_HEIGHT = 720;
    private int FRAME_RATE = 15;
    private YuvToRgbConverter yuvConverter;
    /**
     * Reused ARGB buffer of PREVIEW_WIDTH × PREVIEW_HEIGHT, allocated on the first image and
     * overwritten by each conversion.
     */
    private Bitmap imageBitmap;
    /**
     * The render thread increments this per processed frame, and the once-a-second timer task
     * resets it to zero; framesPerSecond holds the count from the last full second.
     */
    private int frameProcessedInOneSecondInterval = 0;          //时间1s内帧数
    private int framesPerSecond = 0;                            //1s内帧数
    private Timer timer = null;                                 //fps时间
    private Disposable mdDisposable;                            //倒计时控制销毁
    private Disposable timeDisposable;                          //定时检测人物位置
    private AiRunCallback aiRunCallback;                        //运动数据回调
    private Gson gson;                                          //json工具类
    private String recordFilePath = "";                         //录制地址

    /**
     * View-pixel positions as [leftX, leftY, rightX, rightY]. Touch edits give both y values the
     * same value, so each line stays horizontal.
     */
    private float[] topPointCoordinates = new float[4];          //顶部的起点x，y，终点x，y
    private float[] endpointCoordinates = new float[4];          //尾部的起点x，y，终点x，y

    /**
     * Frame-space copies of the two lines, made by resetScale. visualize compares detector boxes
     * against these, not against the view-pixel arrays.
     */
    private float[] scaleTopPointCoordinates = new float[4];          //顶部的起点x，y，终点x，y
    private float[] scaleEndpointCoordinates = new float[4];          //尾部的起点x，y，终点x，y
    /**
     * True from startTiming until stopTiming. While it is false, frames are still shown, but no
     * detection or counting runs.
     */
    private boolean isStart = false;                            //是否开始运动

    /**
     * Letterbox offsets from initRender, giving how far the fitted frame sits from the view's left
     * and top edges. resetScale subtracts them before scaling.
     */
    private float sx;                                           //view坐标系转换
    private float sy;                                           //view坐标系转换
    /**
     * Oriented camera size from initRender. It is used as the recorder's video size and as the
     * size of each render into the recording surface.
     */
    private int recordWidth;                                    //录制的宽
    private int recordHeight;                                   //录制的高

    public RCTextureView(Context context) {
        super(context);
        init(context);
    }

    public RCTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RCTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        gson = new Gson();
        yuvConverter = new YuvToRgbConverter(context);
    }

    /**
     * Must be called once, before the surface becomes available, because it starts the render
     * thread and HandlerThread.start throws if called twice.
     */
    public void initMP() {
        initDetector();

        setTouch();

        // The thread must be running before getLooper, which returns null for a thread that isn't
        // alive.
        mRenderThread.start();
        mdDRenderHandler = new Handler(mRenderThread.getLooper());

        setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                //切到渲染线程中去处理
                mdDRenderHandler.post(() -> {
                    // A USB camera reports its own size; otherwise the capturer picks a size
                    // against the view's dimensions.
                    if (isUsbCamera) {
                        mCameraSize = mCameraCapturer.getCameraSize(mContext);
                    } else {
                        mCameraSize = mCameraCapturer.getCameraSize(mContext, width, height);
                    }
                    Resources res = mContext.getApplicationContext().getResources();//获取app当前分辨率
                    int w = mCameraSize.getWidth();
                    int h = mCameraSize.getHeight();
                    // In portrait the width and height are swapped before the render and recording
                    // targets are sized, so 1280×720 becomes 720×1280.
                    if (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        w = mCameraSize.getHeight();
                        h = mCameraSize.getWidth();
                    }
                    initRender(surface, width, height, w, h);
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false leaves releasing the SurfaceTexture to the app rather than the
                // framework.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Frame pixels per view pixel along each axis. openCamera sets them from the fitted preview
     * size, and both stay 1.0 until then.
     */
    private float scaleWidth = 1.0f;
    private float scaleHeight = 1.0f;
    /**
     * Edit mode. -1 turns editing off and 0 means editing with nothing selected. 1 and 2 are the
     * end line's left and right points, 3 and 4 are the top line's, 5 drags the whole top line and
     * 6 drags the whole end line.
     */
    private int editPointId = -1;
    /**
     * Hit radius in view pixels for grabbing a point or a line.
     */
    private double pointSize = 100;
    /**
     * Both arrays must hold at least four values in view pixels. They are copied in and the
     * frame-space copies are refreshed at once. openCamera only fills in defaults when a right x
     * is not positive, so lines set here before the camera opens are kept.
     */
    public void setEndpoint(float[] topCoordinates, float[] endpointCoordinates) {
        this.topPointCoordinates[0] = topCoordinates[0];
        this.topPointCoordinates[1] = topCoordinates[1];
        this.topPointCoordinates[2] = topCoordinates[2];
        this.topPointCoordinates[3] = topCoordinates[3];

        this.endpointCoordinates[0] = endpointCoordinates[0];
        this.endpointCoordinates[1] = endpointCoordinates[1];
        this.endpointCoordinates[2] = endpointCoordinates[2];
        this.endpointCoordinates[3] = endpointCoordinates[3];


        resetScale();
    }

    /**
     * Returns the live arrays, not copies, so the caller sees later touch edits. Passing true
     * turns editing on with nothing selected, and false turns touch editing off.
     */
    public List<float[]> editEndpointCoordinates(boolean isEdit) {
        List<float[]> floats = new ArrayList<>();
        floats.add(topPointCoordinates);
        floats.add(endpointCoordinates);
        if (isEdit) {
            editPointId = 0;

        } else {
            editPointId = -1;
        }
        return floats;
    }

    /**
     * Last accepted touch position. It only updates while the finger is more than 20 px inside
     * every edge, so drags stop at that margin.
     */
    float touchX = 0;
    float touchY = 0;
    float startX = 0;
    float startY = 0;
    /**
     * Snapshot of the dragged line's endpoints at ACTION_DOWN. Each move adds the total offset
     * from the down point to this snapshot, so offsets never pile up across move events.
     */
    float oPointLeftX = 0;
    float oPointLeftY = 0;
    float oPointRightX = 0;
    float oPointRightY = 0;

    private void setTouch() {
        setOnTouchListener((v, event) -> {
            // Returning true consumes the touch even when editing is off, so the view's own
            // onTouchEvent isn't run.
            if (editPointId == -1) {
                return true;
            }
            if (event.getX() > 20 && event.getX() < getWidth() - 20 && event.getY() > 20 && event.getY() < getHeight() - 20) {
                touchX = event.getX();
                touchY = event.getY();
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    // Hit test in a fixed order: end line left point, end line right point, top
                    // line left point, top line right point, then the top line's body, then the
                    // end line's body. With no hit, the selection stays as it was.
                    if (distance(endpointCoordinates[0], endpointCoordinates[1], touchX, touchY) <= pointSize) {
                        editPointId = 1;
                    } else {
                        if (distance(endpointCoordinates[2], endpointCoordinates[3], touchX, touchY) <= pointSize) {
                            editPointId = 2;
                        } else {

                            if (distance(topPointCoordinates[0], topPointCoordinates[1], touchX, touchY) <= pointSize) {
                                editPointId = 3;
                            } else {

                                if (distance(topPointCoordinates[2], topPointCoordinates[3], touchX, touchY) <= pointSize) {
                                    editPointId = 4;
                                } else {
                                    if (isOnline(topPointCoordinates)) {
                                        editPointId = 5;
                                        oPointLeftX = topPointCoordinates[0];
                                        oPointLeftY = topPointCoordinates[1];
                                        oPointRightX = topPointCoordinates[2];
                                        oPointRightY = topPointCoordinates[3];
                                    } else {
                                        if (isOnline(endpointCoordinates)) {
                                            editPointId = 6;
                                            oPointLeftX = endpointCoordinates[0];
                                            oPointLeftY = endpointCoordinates[1];
                                            oPointRightX = endpointCoordinates[2];
                                            oPointRightY = endpointCoordinates[3];
                                        }
                                    }
                                }

                            }
                        }
                    }
                    Log.d("aaaaaaaaaaa", "" + editPointId);

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Offset from the down point, using the margin-clamped touch; for example,
                    // down at (500, 300) and now at (550, 320) gives (50, 20).
                    float disX = touchX - startX;
                    float disY = touchY - startY;
                    if (editPointId == 1) {
                        // A point moves only while its line still has left x below right x. Both y
                        // values take the touch y, which keeps the line level.
                        if (endpointCoordinates[0] < endpointCoordinates[2]) {
                            endpointCoordinates[0] = touchX;
                            endpointCoordinates[1] = touchY;
                            endpointCoordinates[3] = touchY;
                        }
                        resetScale();
                    } else {

                        if (editPointId == 2) {
                            if (endpointCoordinates[2] > endpointCoordinates[0]) {
                                endpointCoordinates[2] = touchX;
                                endpointCoordinates[1] = touchY;
                                endpointCoordinates[3] = touchY;
                            }
                            resetScale();
                        } else if (editPointId == 3) {
                            if (topPointCoordinates[0] < topPointCoordinates[2]) {
                                topPointCoordinates[0] = touchX;
                                topPointCoordinates[1] = touchY;
                                topPointCoordinates[3] = touchY;
                            }
                            resetScale();
                        } else if (editPointId == 4) {
                            if (topPointCoordinates[2] > topPointCoordinates[0]) {
                                topPointCoordinates[2] = touchX;
                                topPointCoordinates[1] = touchY;
                                topPointCoordinates[3] = touchY;
                            }
                            resetScale();
                        } else if (editPointId == 5) {
                            // Example: a top line snapshot of (300, 200)-(700, 200) with offset
                            // (50, 20) becomes (350, 220)-(750, 220).
                            topPointCoordinates[0] = oPointLeftX + disX;
                            topPointCoordinates[1] = oPointLeftY + disY;
                            topPointCoordinates[2] = oPointRightX + disX;
                            topPointCoordinates[3] = oPointRightY + disY;
                            resetScale();
                        } else if (editPointId == 6) {
                            endpointCoordinates[0] = oPointLeftX + disX;
                            endpointCoordinates[1] = oPointLeftY + disY;
                            endpointCoordinates[2] = oPointRightX + disX;
                            endpointCoordinates[3] = oPointRightY + disY;
                            resetScale();
                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // Applies the last touch once more for the four point handles; whole-line
                    // drags already hold their final position from ACTION_MOVE.
                    if (editPointId == 1) {
                        if (endpointCoordinates[0] < endpointCoordinates[2]) {
                            endpointCoordinates[0] = touchX;
                            endpointCoordinates[1] = touchY;
                            endpointCoordinates[3] = touchY;
                        }
                        resetScale();
                    } else if (editPointId == 2) {
                        if (endpointCoordinates[2] > endpointCoordinates[0]) {
                            endpointCoordinates[2] = touchX;
                            endpointCoordinates[1] = touchY;
                            endpointCoordinates[3] = touchY;
                        }
                        resetScale();


                    } else if (editPointId == 3) {
                        if (topPointCoordinates[0] < topPointCoordinates[2]) {
                            topPointCoordinates[0] = touchX;
                            topPointCoordinates[1] = touchY;
                            topPointCoordinates[3] = touchY;
                        }
                        resetScale();
                    } else if (editPointId == 4) {
                        if (topPointCoordinates[2] > topPointCoordinates[0]) {
                            topPointCoordinates[2] = touchX;
                            topPointCoordinates[1] = touchY;
                            topPointCoordinates[3] = touchY;
                        }
                        resetScale();
                    }
                    // Drops the selection but stays in edit mode, so the next ACTION_DOWN can pick
                    // another handle.
                    editPointId = 0;
                    break;
            }

            return true;
        });
    }

    /**
     * 在线上
     */
    private boolean isOnline(float[] pointCoordinates) {
        // True when the touch lies strictly between the line's two x values and within pointSize
        // of both y values. With line (300, 200)-(700, 200), a touch at (500, 260) gives true and
        // a touch at (800, 260) gives false.
        return touchX > pointCoordinates[0] && touchX < pointCoordinates[2]
                && Math.abs(touchY - pointCoordinates[1]) <= pointSize
                && Math.abs(touchY - pointCoordinates[3]) <= pointSize;
    }

    /**
     * init move net
     */
    private void initDetector() {
        if (detector != null) {
            detector.close();
            detector = null;
        }
        detector = new MoveNetMultiPose(mContext);
    }

    /**
     * Runs on the render thread for each converted frame.
     */
    private void processImage(Bitmap bitmap) {
        List<Person> persons = new ArrayList<>();
        // Timestamp of this frame, which visualize uses to time each recorded crossing.
        time = System.currentTimeMillis();
        if (isStart) {
            // Perform pose estimation.
            synchronized (this) {
                // Holding the view's lock keeps onPause from closing the detector in the middle of
                // estimation.
                if (detector != null) {
                    List<Person> poseEstimations = detector.estimatePoses(bitmap, null);
                    if (poseEstimations != null) {
                        for (Person person : poseEstimations) {
                            // Only people scoring above AiConfig.CLIMB_MIN_CONFIDENCE are counted
                            // and drawn.
                            if (person.score > AiConfig.CLIMB_MIN_CONFIDENCE) {
                                persons.add(person);
                            }
                        }
                    }
                }
            }
        }

        // The timer resets the counter each second, so the callback fires on the first frame of
        // each second with the previous second's count; 15 frames in one second makes the next
        // frame report FPS:15. aiRunCallback is used without a null check, so setAiTrainListen
        // must be called before frames arrive.
        frameProcessedInOneSecondInterval++;
        if (frameProcessedInOneSecondInterval == 1) {
            // send fps to view
            aiRunCallback.fps("FPS:" + framesPerSecond);
        }

        visualize(persons, bitmap);
    }


    /**
     * Crossing state for each person, keyed by the detector's person id; startTiming clears it.
     */
    private HashMap<Long, RunnerInfo> runnerInfoHashMap = new HashMap<>();
    /**
     * Count of end-line arrivals reached in state 0 during this session. addResult reports this
     * count minus the timed records as invalidCount.
     */
    private int totalCount = 0;

    //矫正之后拿到这个框以后
    private void visualize(List<Person> persons, Bitmap bitmap) {

        for (int i = persons.size() - 1; i >= 0; i--) {
            Person person = persons.get(i);

            RunnerInfo runnerInfo;
            // Only people with an id other than -1 are tracked, and only while timing is on;
            // everyone else is just drawn.
            if (person.id != -1 && isStart) {
                if (runnerInfoHashMap.containsKey(person.id)) {
                    runnerInfo = runnerInfoHashMap.get(person.id);
                } else {
                    runnerInfo = new RunnerInfo();
                    runnerInfoHashMap.put(person.id, runnerInfo);
                }
                float x = (person.boundingBox.right + person.boundingBox.left) / 2;
                // In image coordinates a smaller y is higher. A box center above the midpoint of
                // the two lines updates maxHeight to the highest center seen, where 0 means none
                // recorded yet, and the value is shared by all people.
                if (person.boundingBox.centerY() < (scaleEndpointCoordinates[1] + scaleTopPointCoordinates[1]) / 2) {
                    maxHeight = maxHeight == 0 ? person.boundingBox.centerY() : maxHeight;
                    //多个人的时候可能会乱？
                    maxHeight = Math.min(person.boundingBox.centerY(), maxHeight);
                }
                // On each tick of the position timer, the first tracked person's box top is
                // compared with the stored one. A move of more than 10 px stores the new top, and
                // anything smaller ends the session through stopTiming.
                if (getPersonPos) {
                    if (Math.abs(person.boundingBox.top - lastPersonPos) > 10) {
                        lastPersonPos = person.boundingBox.top;
                    } else {
                        stopTiming();
                    }
                    getPersonPos = false;
                }

                // State 0 applies when the box center is within the top line's span. Reaching the
                // end line after a high point was recorded counts one arrival, and a box top at or
                // above the top line moves the person to state 1.
                if (runnerInfo.state == 0) {
                    if (x >= scaleTopPointCoordinates[0] && x <= scaleTopPointCoordinates[2]) {
                        float topY = person.boundingBox.top - scaleTopPointCoordinates[1];
                        float isBottom = scaleEndpointCoordinates[1] - person.boundingBox.bottom;
                        if (isBottom <= 0 && maxHeight > 0) {
                            totalCount++;
                            maxHeight = 0;
                            addResult();
                        }

                        if (topY <= 0) {
                            runnerInfo.state = 1;
                        }
                    }
                } else if (runnerInfo.state == 1) {
                    // State 1 applies when the box center is within the end line's span. Once the
                    // box bottom reaches the end line, the person goes back to state 0 and a timed
                    // record is added, with way set to the person id.
                    if (x >= scaleEndpointCoordinates[0] && x <= scaleEndpointCoordinates[2]) {
                        float topY = scaleEndpointCoordinates[1] - person.boundingBox.bottom;
                        if (topY <= 0) {
                            runnerInfo.state = 0;
                            RunwayInfo runwayInfo = new RunwayInfo();
                            runwayInfo.way = (int) person.id;
                            // Seconds from startTiming to this frame; for example, startTime 10000
                            // ms and time 25500 ms give 15.5.
                            runwayInfo.time = ((float) (time - startTime)) / 1000f;
                            runwayInfoList.add(runwayInfo);
                            addResult();
                        }
                    }
                }


            }

        }
        // Keypoints and both frame-space lines are drawn into bbb. It goes to the screen surface
        // and, while recording, to the recorder surface at the recording size, and it is recycled
        // after both renders.
        Bitmap bbb = VisualizationUtils.drawBodyKeypoints(bitmap, persons, false, scaleEndpointCoordinates, scaleTopPointCoordinates);
        if (mGLRender != null) {
            mGLRender.render(mTransformMatrix, mGLRender.getDefaultEGLSurface(), bbb);

        }

        // This lock pairs with stopRecord, so the recording surface can't be destroyed in the
        // middle of a render.
        synchronized (this) {
            if (mRecordSurface != null) {
                if (mGLRender != null) {
                    mGLRender.render(mTransformMatrix, mRecordSurface, bbb, recordWidth, recordHeight);
                }
            }
        }
        bbb.recycle();
    }

    private float lastPersonPos = 0;


    /**
     * Smallest box-center y seen above the midpoint of the two lines; 0 means no high point since
     * the last counted arrival.
     */
    private float maxHeight = 0;
    private long time;
    private List<RunwayInfo> runwayInfoList = new ArrayList<>();

    /**
     * Sends the whole session so far as JSON: every timed record plus invalidCount. For example, 5
     * arrivals and 3 records give an invalidCount of 2.
     */
    private void addResult() {
        RcResult pushResult = new RcResult();
        pushResult.runwayInfoList = runwayInfoList;
        pushResult.invalidCount = totalCount - runwayInfoList.size();
        aiRunCallback.result(gson.toJson(pushResult));
    }

    private Rect areaRect = null;

    /**
     * Maps the view-pixel lines into frame space by subtracting the letterbox offset and then
     * multiplying by frame pixels per view pixel. A 1080×1800 view showing a 720×1280 frame gives
     * sx 34 and a scale of about 0.711, so view x 540 maps to about 360, the middle of the frame.
     */
    private void resetScale() {
        scaleEndpointCoordinates[0] = (endpointCoordinates[0] - sx) * scaleWidth;
        scaleEndpointCoordinates[1] = (endpointCoordinates[1] - sy) * scaleHeight;
        scaleEndpointCoordinates[2] = (endpointCoordinates[2] - sx) * scaleWidth;
        scaleEndpointCoordinates[3] = (endpointCoordinates[3] - sy) * scaleHeight;

        scaleTopPointCoordinates[0] = (topPointCoordinates[0] - sx) * scaleWidth;
        scaleTopPointCoordinates[1] = (topPointCoordinates[1] - sy) * scaleHeight;
        scaleTopPointCoordinates[2] = (topPointCoordinates[2] - sx) * scaleWidth;
        scaleTopPointCoordinates[3] = (topPointCoordinates[3] - sy) * scaleHeight;

        areaRect = new Rect((int) scaleEndpointCoordinates[0], 0, (int) scaleEndpointCoordinates[2], getHeight());
    }

    /**
     * Reopens the camera only if the GL texture exists and the camera isn't running. It also
     * rebuilds the detector that onPause closed and restarts the FPS timer.
     */
    public void onResume() {
        if (mCameraTexture != null) {
            if (!mIsRunning) {
                openCamera();
            }
        }
        if (detector == null) {
            detector = new MoveNetMultiPose(mContext);
        }

        startBackgroundThread();
    }

    /**
     * Stops the camera, closes the detector under the view's lock so no frame is in the middle of
     * estimation, and cancels the FPS timer.
     */
    public void onPause() {
        if (mIsRunning) {
            closeCamera();
            mIsRunning = false;
        }

        closeCamera();

        synchronized (this) {
            if (detector != null) {
                detector.close();
                detector = null;
            }
        }

        stopBackgroundThread();

    }

    /**
     * Also zeroes both counters, so the count starts fresh when the timer is started again.
     */
    private void stopBackgroundThread() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            frameProcessedInOneSecondInterval = 0;
            framesPerSecond = 0;
        }
    }

    private void startBackgroundThread() {
        // The task runs on the Timer's own thread, first at once and then every 1000 ms.
        timer = new Timer();
        //schedule方法，开启一个定时器
        //FPS
        //创建一个task，实现run方法，一旦执行，会反复执行，
        //第二个参数delay，表示多久后运行，
        //第三个参数表示每隔1s执行一下run方法
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                //更新帧率
                framesPerSecond = frameProcessedInOneSecondInterval;
                //处理每时间内，帧率的数量
                frameProcessedInOneSecondInterval = 0;
            }
        }, 0, 1000);
    }

    /**
     * Passed to the capturer when the camera opens; it adds nothing beyond the base callback.
     */
    private CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }
    };

    private void closeCamera() {
        // Cleared so that onResume will open the camera again.
        mIsRunning = false;
        mCameraCapturer.closeCamera();
    }

    private boolean mIsRunning;

    /**
     * Starts a counting session: it resets the counts and per-person state, runs a 180-second
     * countdown that ends in stopTiming, and arms the periodic position check.
     */
    public void startTiming() {
        isStart = true;
        startTime = System.currentTimeMillis();
        effectiveCount = 0;
        totalCount = 0;
        runnerInfoHashMap.clear();
        runwayInfoList.clear();

        // Emits the 181 values 0 to 180 one second apart, starting at once, so completion and
        // stopTiming come after about 180 seconds, on the main thread.
        mdDisposable = Flowable.intervalRange(0, 181, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    stopTiming();
                })
                .subscribe();

        // Each tick sets getPersonPos, so the first tracked person in the next frame is checked
        // for movement. RxJava's interval fires first after one full period, which here is 3000 of
        // the given unit.
        timeDisposable = Observable.interval(3000, TimeUnit.SECONDS).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                getPersonPos = true;

            }
        }).subscribe();

    }

    private boolean getPersonPos = false;
    private long startTime = 0;
    private int effectiveCount = 0;

    /**
     * Can be reached from the countdown on the main thread or from visualize on the render thread.
     * It reports recordFilePath, which is empty if no recording was started.
     */
    public void stopTiming() {
        aiRunCallback.finishRecord(recordFilePath);
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        isStart = false;
    }


    /**
     * 停止录制
     */
    public String stopRecord() {
        // The lock keeps visualize from rendering into the recording surface while that surface is
        // being destroyed.
        synchronized (this) {
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }

            // Returns the file path only when a recording surface existed; otherwise it notifies
            // the callback directly and returns an empty string.
            if (mRecordSurface != null) {
                mGLRender.destroyEGLSurface(mRecordSurface);
                mRecordSurface = null;
                return recordFilePath;
            } else {
                aiRunCallback.finishRecord(recordFilePath);
                return "";
            }
        }
    }


    public void setAiTrainListen(AiRunCallback aiRunCallback) {
        this.aiRunCallback = aiRunCallback;
    }

    /**
     * mContext must be an Activity because of the casts. checkSelfPermission gives 0 for granted
     * and -1 for denied, so the sum is 0 only when all four are granted. Otherwise the permissions
     * are requested with code 123, and the camera is not opened here.
     */
    public void startPreview() {
        int a = ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.RECORD_AUDIO);
        int b = ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int c = ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.CAMERA);
        int d = ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int sumCheck = a + b + c + d;
        if (sumCheck != 0) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        } else {
            openCamera();
        }
    }



    /**
     * Needs recordWidth and recordHeight from initRender, so it must run after the surface is
     * available.
     */
    public void startRecord() {
        //        1、build a mediarecorder的对象
        recordFilePath = mContext.getExternalCacheDir().getAbsolutePath() +
                "/" + System.currentTimeMillis() + ".mp4";

        // The output file sits in the app's external cache directory and is named by the current
        // time in milliseconds. MediaRecorder needs its sources set before the output format, and
        // the format set before the file, encoders, size and bit rate, so this order must stay.
        mMediaRecorder = new MediaRecorder();

//        2、setAudioSource/ setVideoSource
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);//视频源
        if (AiConfig.ADD_AUDIO) {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }

//        3、设置录制视频文件输出的格式
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

//        4、设置文件名称和路径
        mMediaRecorder.setOutputFile(recordFilePath);
        mMediaRecorder.setVideoFrameRate(FRAME_RATE);//帧率
        if (AiConfig.ADD_AUDIO) {
            //5、设置音频的编码格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }

        //6、设置分辨率
        mMediaRecorder.setVideoSize(recordWidth, recordHeight);//分辨率
        //7、设置录制的视频编码
        mMediaRecorder.setVideoEncodingBitRate(AiConfig.video_rate * recordWidth * recordHeight / 2);

        //8、设置视频编码h264
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        // 准备，启动
        try {
            // The bit rate set above is AiConfig.video_rate times half the pixel count, so
            // 720×1280 gives video_rate × 460800. If prepare fails, the recorder is released and
            // mRecordSurface stays null, so nothing is recorded.
            mMediaRecorder.prepare();
        } catch (IOException e) {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        // After start, the recorder's input surface is wrapped as an EGL surface, and visualize
        // begins drawing into it on its next frame.
        mMediaRecorder.start();

//        创建录屏的EGLSurface
        mRecordSurface = mGLRender.createEGLSurface(mMediaRecorder.getSurface());
    }


    /**
     * 打开摄像头
     *
     */

    private void openCamera() {
        // Set before the readiness check, so onResume does not begin a second open while retries
        // are pending.
        mIsRunning = true;

        //如果没有相机大小，就一直循环查找
        if (mCameraSize != null && mCameraTexture != null) {
            // Reached only once both the camera size and the GL texture exist; otherwise the else
            // branch retries on the UI thread every 50 ms.
            Matrix transform = new Matrix();
            Resources res = mContext.getApplicationContext().getResources();        //获取app当前分辨率
            int w = getWidth();
            int h = getHeight();
            PREVIEW_WIDTH = mCameraSize.getWidth();
            PREVIEW_HEIGHT = mCameraSize.getHeight();
            int w2 = PREVIEW_WIDTH, h2 = PREVIEW_HEIGHT;
            if (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                w2 = PREVIEW_HEIGHT;
                h2 = PREVIEW_WIDTH;
            }
            // Fits the oriented frame inside the view while keeping its aspect ratio: a view wider
            // than the frame uses its full height, and a narrower one uses its full width. A
            // 1080×1800 view (0.6) and a 720×1280 frame (0.5625) give a fit of 1012×1800.
            float r = (w * 1.0f) / h;
            float tr = (w2 * 1.0f) / h2;
            int _w, _h;
            if (r > tr) {
                _w = (int) (h * tr);
                _h = h;
            } else if (r < tr) {
                _w = w;
                _h = (int) (w / tr);
            } else {
                _w = w;
                _h = h;
            }
            scaleWidth = (w2 * 1.0f) / _w;
            scaleHeight = (h2 * 1.0f) / _h;

            if (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                transform.postRotate(90);
            }

            //初始化默认的跑道位置
            if (endpointCoordinates == null || endpointCoordinates[2] <= 0) {
                // Default lines when none were set: the end line sits at 90% of the view height
                // and the top line at 10%, both spanning 30% to 70% of the width. A 1080×1800 view
                // gets an end line of (324, 1620)-(756, 1620).
                endpointCoordinates[0] = w * 3 / 10f;
                endpointCoordinates[1] = h * 9 / 10f;
                endpointCoordinates[2] = w * 7 / 10f;
                endpointCoordinates[3] = h * 9 / 10f;
            }

            if (topPointCoordinates == null || topPointCoordinates[2] <= 0) {
                topPointCoordinates[0] = w * 3 / 10f;
                topPointCoordinates[1] = h / 10f;
                topPointCoordinates[2] = w * 7 / 10f;
                topPointCoordinates[3] = h / 10f;
            }


            resetScale();

            // Buffers up to three YUV images at the camera size, and its listener runs on the
            // render handler.
            mImageReader = ImageReader.newInstance(PREVIEW_WIDTH, PREVIEW_HEIGHT, ImageFormat.YUV_420_888, 3);
            if (isUsbCamera) {
                mCameraCapturer.openCamera(mContext, mCameraTexture, mImageReader, mCaptureCallback, mdDRenderHandler);
            } else {
                mCameraCapturer.openCamera(mContext, mCameraTexture, mImageReader, mCameraSize, mCaptureCallback, mdDRenderHandler);
            }
            //摄像头预览帧回调数据处理
            mImageReader.setOnImageAvailableListener(reader -> {
                // acquireLatestImage skips older queued frames, so a slow detector drops frames
                // rather than building a backlog. Closing the image afterwards frees its slot
                // among the three.
                @SuppressLint("WrongConstant")
                Image image = reader.acquireLatestImage();
                if (image != null) {
                    // 初始化Bitmap
                    if (imageBitmap == null) {
                        try {
                            imageBitmap = Bitmap.createBitmap(PREVIEW_WIDTH, PREVIEW_HEIGHT, Bitmap.Config.ARGB_8888);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Convert YUV to RGB
                    yuvConverter.yuvToRgb(image, imageBitmap);
                    // Process the image in Bitmap
                    processImage(imageBitmap);

                    // Make sure to close the image!
                    image.close();
                }

            }, mdDRenderHandler);
        } else {
            postDelayed(() -> {
                openCamera();
            }, 50);
        }

    }

    /**
     * 点到点的距离
     */
    private float distance(float startX, float startY, float endX, float endY) {
        // Straight-line distance, which the hit tests compare against pointSize.
        return (float) Math.sqrt(Math.pow(endX - startX, 2) + Math.pow(endY - startY, 2));
    }


    /**
     * Chooses which CameraCapturer overloads size and open the camera; the USB variants take no
     * view size.
     */
    private boolean isUsbCamera = true;

    /**
     * 初始化openGL & 初始化EGL
     */
    private void initRender(SurfaceTexture surface, int viewWidth, int viewHeight, int w, int h) {
        // Runs on the render thread. w and h are the oriented camera size and also become the
        // recording size, and the fitted size gives the letterbox offsets. A 1080×1800 view with
        // 720×1280 gives a 1012×1800 fit, so sx is 34 and sy is 0.
        recordWidth = w;        //录屏尺寸
        recordHeight = h;       //录屏尺寸
        float r = (viewWidth * 1.0f) / viewHeight;
        float tr = (w * 1.0f) / h;
        int _w, _h;
        if (r > tr) {
            _w = (int) (viewHeight * tr);
            _h = viewHeight;
        } else if (r < tr) {
            _w = viewWidth;
            _h = (int) (viewWidth / tr);
        } else {
            _w = viewWidth;
            _h = viewHeight;
        }
        sx = (viewWidth - _w) / 2f;
        sy = (viewHeight - _h) / 2f;

        mGLRender.init(getContext(), surface, viewWidth, viewHeight, w, h);
        // Setting mCameraTexture, backed by the renderer's texture, is what lets openCamera's
        // retry loop go ahead.
        mCameraTexture = new SurfaceTexture(mGLRender.getTexture());
    }

}
