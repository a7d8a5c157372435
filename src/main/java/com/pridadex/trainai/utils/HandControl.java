/*
 * Turns camera frames from a player-library RGB callback into discrete gesture choices for
 * registered listeners. startCamera installs a callback that copies a frame into a queue only when
 * the queue is empty, so capture never builds a backlog. A single scheduled thread first creates
 * the detector and then runs recognitionHands every 60 ms. Each tick takes a frame, may mask it to
 * recognitionRect, estimates a pose, maps joint angles to a CHOSE_ code and, once the interval has
 * passed, sends that code to a snapshot of the callbacks. Ticks do nothing until a callback, a
 * rectangle and the detector all exist, and while paused.
 */
package com.pridadex.trainai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.TextureView;

import com.pridadex.trainai.ml.MediaPipeDetector;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.hz.ai.HZPlayerLib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 手势操作实现。通过摄像头画面进行姿态检测，再用关键点进行动作判断。
 */
public class HandControl {
    private static HandControl instance;
    /**
     * Codes passed to HandControlCallback.chose; CHOSE_EMPTY means no gesture matched in a frame
     * and is never dispatched.
     */
    public static final int CHOSE_EMPTY = -1;
    public static final int CHOSE_CANCEL = 0;
    public static final int CHOSE_LEFT = 1;
    public static final int CHOSE_RIGHT = 2;
    public static final int CHOSE_SURE = 3;
    public static final int CHOSE_BACK = 4;

    private Context mContext;

    private MediaPipeDetector mediaPipeDetector;
    //手势操作时间间隔
    private int intervaltime = 500;
    //记录手势
    private int status = CHOSE_EMPTY;
    /**
     * Wall-clock time of the last dispatch; set to 0 by a cancel pose so the next gesture passes
     * the interval check at once.
     */
    private long lastChoseTime = 0L;

    private ArrayList<HandControlCallback> callbackArrayList;

    /**
     * One thread, so detector creation and every recognition tick run one after another and
     * recognitionHands never overlaps itself.
     */
    private ScheduledExecutorService executor;
    private String videoSaveDir;

    public static synchronized HandControl getInstance(Context context) {
        if (null == instance) {
            instance = new HandControl(context);
        }
        return instance;
    }

    public HandControl(Context context) {
        this.mContext = context;
        this.callbackArrayList = new ArrayList<>();
        this.executor = Executors.newScheduledThreadPool(1);
        // mediaPipeDetector stays null until this task finishes, and recognitionHands returns
        // early until then.
        this.executor.execute(() -> mediaPipeDetector = new MediaPipeDetector(mContext));

        videoSaveDir = mContext.getExternalCacheDir().getAbsolutePath() + "/tempVideo/";
        CommonUtils.fileIsExist(videoSaveDir);

        // At a fixed rate, a tick that runs long delays the next one rather than running alongside
        // it.
        executor.scheduleAtFixedRate(() -> {
            recognitionHands();
        }, 0, 60, TimeUnit.MILLISECONDS);
    }

    private int m_iPreviewHandle = -1;

    public void startCamera() {
        // Runs on the library's thread; the byte copy keeps the queued frame independent of the
        // buffer the library passes in.
        netCameraCallback = (input, width, height) -> {
            if (queue.size() > 0) {
                return;
            }
            PoseImageObject imageObject = new PoseImageObject();
            imageObject.inputByte = Arrays.copyOf(input, input.length);
            imageObject.width = width;
            imageObject.height = height;
            queue.offer(imageObject);
        };
        // The lambda is kept in netCameraCallback so that stopPreview removes this same
        // registration.
        HZPlayerLib.addCallback(netCameraCallback);
    }

    private Rect recognitionRect;


    /**
     * Only recognition stops; frames are still queued, up to the empty-queue limit.
     */
    public void IsPause(boolean ispause) {
        isPause = ispause;
    }

    public HandControl setTextureView(TextureView view) {
        startCamera();
        return HandControl.this;
    }

    public void stopPreview() {
        if (netCameraCallback != null) {
            HZPlayerLib.removeCallback(netCameraCallback);
        }

    }

    /**
     * Landmark positions are compared against this rectangle directly, as well as used to crop the
     * frame.
     */
    public HandControl setRecognitionRect(Rect rect) {
        this.recognitionRect = rect;
        return HandControl.this;
    }

    /**
     * Minimum milliseconds between two dispatched choices.
     */
    public HandControl setInterval(int intervaltime) {
        this.intervaltime = intervaltime;
        return HandControl.this;
    }

    public void addControlCallback(HandControlCallback callback) {
        synchronized (callbackArrayList) {
            callbackArrayList.add(callback);
        }
    }

    public void delControlCallback(HandControlCallback callback) {
        synchronized (callbackArrayList) {
            callbackArrayList.remove(callback);
        }
    }

    /**
     * 手识别
     */
    private void recognitionHands() {
        try {
            if (isPause) {
                return;
            }
            if (callbackArrayList == null || callbackArrayList.size() == 0) {
                return;
            }
            if (recognitionRect == null) {
                return;
            }
            // Only this thread removes frames, so checking the size first means take below does
            // not block.
            if (queue.size() < 1 || mediaPipeDetector == null) {
                return;
            }
            PoseImageObject poseImageObject = queue.take();

            Bitmap bitmap = YuvToRgbConverter.convertRGBAToBitmap(poseImageObject.inputByte, poseImageObject.width, poseImageObject.height);


            Bitmap bitmapRect;
            // locate comes from the previous tick: when set, the whole frame is used; otherwise
            // only pixels inside recognitionRect are copied onto a blank bitmap of the same size,
            // so coordinates stay unchanged.
            if (locate) {
                bitmapRect = bitmap;
            } else {
                bitmapRect = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmapRect);
                canvas.drawBitmap(bitmap, recognitionRect, recognitionRect, null);
            }
            PoseNew pose = mediaPipeDetector.estimatePoses(bitmapRect).getPose();
            int currStatus = -1;
            //判断右手举起 60~125度，肘弯曲>135,另一只手小于<45度,手腕位置大于上半身的0.65
            if (pose != null && pose.getAllPoseLandmarks().size() != 0) {
                // Averages the x of landmarks 29 and 30; e.g. rect left 100, right 500, bottom 900
                // sets locate when x is in (100, 500) and y is in (500, 900).
                float rightHand = (pose.getPoseLandmark(29).getPosition().x + pose.getPoseLandmark(30).getPosition().x) / 2;
                float rightHandY = pose.getPoseLandmark(29).getPosition().y;
                if (rightHand < recognitionRect.right && rightHand > recognitionRect.left && rightHandY > recognitionRect.bottom - (recognitionRect.right - recognitionRect.left) && rightHandY < recognitionRect.bottom) {
                    locate = true;
                } else {
                    locate = false;
                }
                // Each angle is measured at the middle landmark, e.g. at 12 between 16 and 24.
                double rightAngle = getAngle(pose, 16, 12, 24);
                double rightElbowAngle = getAngle(pose, 16, 14, 12);
                double leftAngle = getAngle(pose, 15, 11, 23);
                double leftElbowAngle = getAngle(pose, 15, 13, 11);
                // E.g. landmark 12 at y=200 and 24 at y=600 gives 260, so the wrist must sit more
                // than 260 px sideways from the shoulder for left or right.
                float defaultDistance = Math.abs(pose.getPoseLandmark(12).getPosition().y - pose.getPoseLandmark(24).getPosition().y) * 0.65f;
                float leftHandDistance = Math.abs(pose.getPoseLandmark(11).getPosition().x - pose.getPoseLandmark(15).getPosition().x);
                float rightHandDistance = Math.abs(pose.getPoseLandmark(12).getPosition().x - pose.getPoseLandmark(16).getPosition().x);
                // Order matters: left and right are tested before sure and back. E.g. rightAngle
                // 90, elbow 170, leftAngle 20 and offset 300 gives CHOSE_RIGHT, while a 135 degree
                // arm matches no branch.
                if ((rightAngle >= 60 && rightAngle <= 125) && rightElbowAngle > 135 && (leftAngle < 45) && rightHandDistance > defaultDistance) {
                    currStatus = CHOSE_RIGHT;
                } else if ((leftAngle >= 60 && leftAngle <= 125) && leftElbowAngle > 135 && (rightAngle < 45) && leftHandDistance > defaultDistance) {
                    currStatus = CHOSE_LEFT;
                } else if (rightAngle >= 150 && rightElbowAngle > 135 && (leftAngle < 45)) {
                    currStatus = CHOSE_SURE;
                } else if (leftAngle >= 150 && leftElbowAngle > 135 && (rightAngle < 45)) {
                    currStatus = CHOSE_BACK;
                } else if (rightAngle < 30 && rightElbowAngle > 135 && (leftAngle < 30) && (leftElbowAngle > 135)) {
                    // Both arms down and straight.
                    currStatus = CHOSE_CANCEL;
                    lastChoseTime = 0;
                }
            }

            long now = System.currentTimeMillis();
            // E.g. interval 500: right at t=1000 dispatches, at 1400 is dropped and at 1600
            // dispatches again. A held cancel fires only once until another code is dispatched.
            if ((now - lastChoseTime) > intervaltime && !(currStatus == CHOSE_CANCEL && status == CHOSE_CANCEL) && currStatus != CHOSE_EMPTY) {
                lastChoseTime = now;
                status = currStatus;
                ArrayList<HandControlCallback> callbacks;
                synchronized (callbackArrayList) {
                    // The snapshot lets callbacks add or remove listeners during dispatch without
                    // disturbing the loop.
                    callbacks = new ArrayList<>(callbackArrayList);
                }
                for (HandControlCallback callback : callbacks) {
                    callback.chose(currStatus);
                }
            }
            bitmap.recycle();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by IsPause and read on the executor thread.
     */
    private boolean isPause = false;
    /**
     * Carries the heel-in-rectangle result to the next tick, where it picks full frame or cropped
     * frame.
     */
    private boolean locate = false;

    /**
     * 以index0为顶点，计算向量index0->index与向量index0->index1的夹角（角度）
     */
    private double getAngle(PoseNew pose, int index, int index0, int index1) {
        // Returns acos of the normalized dot product, in degrees from 0 to 180; e.g. vectors (1,0)
        // and (0,1) give 90. A zero-length vector yields NaN, which fails every threshold
        // comparison, so no gesture matches.
        float a = pose.getPoseLandmark(index).getPosition().x - pose.getPoseLandmark(index0).getPosition().x;
        float b = pose.getPoseLandmark(index).getPosition().y - pose.getPoseLandmark(index0).getPosition().y;
        float c = pose.getPoseLandmark(index1).getPosition().x - pose.getPoseLandmark(index0).getPosition().x;
        float d = pose.getPoseLandmark(index1).getPosition().y - pose.getPoseLandmark(index0).getPosition().y;
        double vectorA = Math.sqrt(a * a + b * b); //向量1的模
        double vectorB = Math.sqrt(c * c + d * d); //向量2的模
        double vectorC = a * c + b * d; //内积
        double cosV = vectorC / (vectorA * vectorB); //计算cos
        double radian = Math.acos(cosV); //夹角弧度
        return Math.toDegrees(radian);//转化为角度
    }

    private ArrayList<BitmapToVideoManager> bitmapToVideoManagers = new ArrayList<>();
    /**
     * The producer offers only when the queue is empty, so the capacity of 10 is normally not
     * reached.
     */
    private BlockingQueue<PoseImageObject> queue = new ArrayBlockingQueue<PoseImageObject>(10);

    private HZPlayerLib.RGBFrameCallback netCameraCallback = null;
}
