/*
 * Base layout for a counting-exercise screen. It builds a BaseSport for an exercise id and loads a
 * MediaPipeDetector for that sport's model on a background thread. Subclasses run frames through
 * postDetector (the sport's frame preparation, then pose estimation with areaRect) and aiDetected
 * (the sport's counting algorithm). A detection rectangle in scaled camera units can be moved or
 * resized by touch once setTouch is installed and editing is on. That rectangle is saved to and
 * restored from SharedPreferences under a key built from sportsType, orientation and camera
 * source. initAiTrain must run before any method that uses mBaseSport.
 */
package com.pridadex.trainai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridadex.trainai.info.AiTrainCallback;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.ml.MediaPipeDetector;
import com.pridadex.trainai.ml.MoveNet;
import com.pridadex.trainai.sport.BaseSport;
import com.pridadex.trainai.utils.SharedPreferencesUtil;

public class BaseMovementsView extends ConstraintLayout {

    /**
     * Set only through setAiTrainListen, directly or via the callback form of initAiTrain;
     * stopCount calls it with no null check.
     */
    public AiTrainCallback aiTrainCallback;
    public Paint paint;
    protected int sportsType;

    // 相机分辨率缩放尺寸
    public float scaleWidth = 1.0f;
    /**
     * View-to-camera factors: a view point maps to camera units as (viewX - sx) * scaleWidth, and
     * areaRect is kept in those units.
     */
    public float scaleHeight = 1.0f;
    // 分辨率
    public int screenWidth = 1600;
    /**
     * Frame size used to flip and rotate touch coordinates. In portrait, the view's y is measured
     * against screenHeight and its x against screenWidth.
     */
    public int screenHeight = 2560;

    /**
     * Passed to estimatePoses with every frame by postDetector.
     */
    public float fine = 1.0F;
    /**
     * Handed to aiTrainCallback.finishCount when counting stops.
     */
    public String recordFilePath = "";
    public BaseSport mBaseSport;
    protected MediaPipeDetector mediaPipeDetector;
    protected MoveNet postDetector;
    /**
     * True while counting runs; set by startCount and proceed, cleared by pause and stopCount.
     */
    protected boolean startCount = false;

    // 是否启用检测区域
    private boolean isAreaRect = true;


    // 屏幕旋转 && 前置摄像头
    protected boolean portrait = false, isFront = false;

    /**
     * 是网络摄像头 还是 本地摄像头
     */
    protected boolean isNetCamera = false;

    /**
     * touchX/touchY hold the latest touch and startX/startY the ACTION_DOWN point. Both are mapped
     * into the frame's orientation by the same rules.
     */
    float touchX = 0, touchY = 0, startX = 0, startY = 0, moveX, moveY;
    /**
     * Snapshot of areaRect taken on ACTION_DOWN. Every ACTION_MOVE rebuilds the rect from it plus
     * the total drag, so movement does not pile up per event.
     */
    float oLeft = 0, oRight = 0, oTop = 0, oBottom = 0;
    /**
     * -1 means not editing, and touches are swallowed. 0 means editing with nothing grabbed, 1
     * resizing by the top-right corner, 2 moving the whole rect. 10 is set when the sport's own
     * onTouch claims the event.
     */
    public int editPointId = -1;
    /**
     * Detection area in camera units, null until initAreaRect runs; the touch handlers read it.
     */
    public Rect areaRect = null, areaRectRight = null;

    // 是否已把播放画面加到 Surface 上（销毁时要移除）
    protected boolean createVideoPlayer = false;
    // 跳帧计数
    protected int skipFrameCount = 0;
    // 调试时显示检测画面
    protected ImageView debugView;
    // 是否在编辑检测区域
    protected boolean isEditState = false;

    /**
     * Every constructor ends in init(), which does nothing here.
     */
    public BaseMovementsView(Context context) {
        super(context);
        init();
    }

    public BaseMovementsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseMovementsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseMovementsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

    }

    //暂停
    public void pause() {
        // Only clears the flag; unlike stopCount, it leaves the sport and the callback alone.
        startCount = false;
    }

    //继续
    public void proceed() {
        startCount = true;
    }

    public boolean isAreaRect() {
        return isAreaRect;
    }

    /**
     * Read by initAreaRect, so a change applies at its next call.
     */
    public void setAreaRect(boolean areaRect) {
        isAreaRect = areaRect;
    }

    //-----------------------------------------------------------------
    //初始化AI
    private void initAIDetector(int sportsType, AiTrainCallback aiTrainCallback) {

        Log.e("yoyoyo", "initAIDetector111");

        // Registers the callback on the view, then on the newly built sport. The sport must exist
        // before initDetector, whose thread reads its model.
        this.setAiTrainListen(aiTrainCallback);
        mBaseSport = new BaseSport.Builder().create(this.getContext(),
                sportsType, aiTrainCallback);
        mBaseSport.setAiTrainCallback(aiTrainCallback);
        initDetector();

    }

    /**
     * Same as the callback form, but leaves aiTrainCallback as it was.
     */
    private void initAIDetector(int sportsType) {

        Log.e("yoyoyo", "initAIDetector222");

        mBaseSport = new BaseSport.Builder().create(this.getContext(),
                sportsType);
        initDetector();

    }

    private void initDetector() {
        // 在后台线程初始化 MediaPipeDetector
        new Thread(new Runnable() {
            @Override
            public void run() {
                // postDetector may only run once this assignment has happened; nothing in this
                // class waits for it.
                mediaPipeDetector =
                        new MediaPipeDetector(getContext(), mBaseSport.getObjectDetectorModel());
            }
        }).start();

    }
    //-----------------------------------------------------------------

    /**
     * 初始化训练
     */
    public void initAiTrain(int athleticId, AiTrainCallback aiTrainCallback) {
        sportsType = athleticId;
        // sportsType is part of the preference key for areaRect.
        initAiTrain(athleticId, true, aiTrainCallback);
    }

    public void initAiTrain(int athleticId) {
        sportsType = athleticId;
        initAiTrain(athleticId, true);
    }

    /**
     * isAreaRect decides whether initAreaRect uses the sport's rect or the whole frame.
     */
    public void initAiTrain(int athleticId, boolean isAreaRect,
                            AiTrainCallback aiTrainCallback) {
        sportsType = athleticId;
        setAreaRect(isAreaRect);
        initAIDetector(athleticId, aiTrainCallback);
    }

    /**
     * 初始化训练
     */
    public void initAiTrain(int athleticId, boolean isAreaRect) {
        sportsType = athleticId;
        setAreaRect(isAreaRect);
        initAIDetector(athleticId);
    }

    /**
     * 开始统计
     */
    public void startCount() {
        // Sets the flag first, then resets the sport's count through restart.
        startCount = true;
        restart();
    }

    public void restart() {
        mBaseSport.restart();
    }

    /**
     * 停止统计
     */
    public void stopCount() {
        // aiTrainCallback must have been set, or the finishCount call throws NullPointerException.
        startCount = false;
        mBaseSport.stopCount();
        aiTrainCallback.finishCount(recordFilePath);
    }

    protected DetectedInfo postDetector(Bitmap bitmap, Rect areaRect, float fine) {
        // The sport prepares the frame, then the detector receives it together with areaRect and
        // fine.
        Bitmap bitmap1 = mBaseSport.getDetectionBitmap(bitmap);
        return mediaPipeDetector.estimatePoses(bitmap1, areaRect, fine);
    }

    /**
     * AI检测
     */
    protected AiTrainInfo aiDetected(DetectedInfo detectedInfo) {
        return mBaseSport.algorithm(detectedInfo);
    }


    /**
     * 设置训练监听
     */
    public void setAiTrainListen(AiTrainCallback aiTrainCallback) {
        this.aiTrainCallback = aiTrainCallback;
    }

    public void setFine(float fine) {
        this.fine = fine;
    }

    /**
     * Euclidean distance, so (0,0) to (3,4) gives 5; used for the 100-pixel corner hit test.
     */
    public float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    public void editEndpointCoordinates(boolean state) {
        mBaseSport.setIsDraw(state);
        isEditState = state;
        // Entering edit mode sets editPointId to 0, so the touch listener starts handling events.
        if (state) {
            editPointId = 0;
        } else {
            mBaseSport.endEditEndpointCoordinates();
            endEditEndpointCoordinatesNew();
            editPointId = -1;

            // The key is sportsType, then "portrait" when in portrait, then local or net.
            // sportsType 3 on a local camera gives "3portraitlocal" in portrait and "3local" in
            // landscape. initAreaRect reads the same keys.
            if (portrait) {
                SharedPreferencesUtil.getInstance(getContext())
                        .putData(((sportsType) + "portrait" + (!isNetCamera ? "local" : "net")),
                                areaRect);
            } else {
                SharedPreferencesUtil.getInstance(getContext())
                        .putData(((sportsType) + (!isNetCamera ? "local" : "net")), areaRect);
            }
        }
    }


    /**
     * Hook called when editing ends, before the rect is saved; empty here, so subclasses can
     * override it.
     */
    public void endEditEndpointCoordinatesNew() {
    }

    public void setTouch() {
        this.setOnTouchListener((v, event) -> {
            // Outside edit mode, every touch is consumed with no effect.
            if (editPointId == -1) {
                return true;
            }

            // Touches within 20 px of an edge keep the previous touchX/touchY but still reach the
            // handlers below.
            if (event.getX() > 20 && event.getX() < this.getWidth() - 20 && event.getY() > 20 &&
                event.getY() < this.getHeight() - 20) {
                // Portrait rotates the axes: view y becomes frame x, and frame y counts down from
                // screenWidth. The front camera also mirrors x. In landscape with the front camera
                // and screenWidth 1600, x=400 maps to touchX=1200.
                if (portrait) {
                    if (isFront) {
                        touchX = screenHeight - event.getY();
                    } else {
                        touchX = event.getY();
                    }

                    touchY = screenWidth - event.getX();
                } else {
                    if (isFront) {
                        touchX = screenWidth - event.getX();
                    } else {
                        touchX = event.getX();
                    }
                    touchY = event.getY();
                }
            }

            // Moving the area by touch is only offered when the sport shows it.
            if (mBaseSport.showAreaRect) {
                initNormalTouch(event);
            }

            // Runs after initNormalTouch, so a non-negative result replaces the id it set; 10
            // matches neither drag branch on ACTION_MOVE.
            if (mBaseSport.onTouch(event, areaRect, scaleWidth, scaleHeight, sx, sy) >= 0) {
                editPointId = 10;
            }
            return true;
        });
    }

    /**
     * Offsets of the camera image within the view, subtracted before scaling.
     */
    public float sx, sy;

    /**
     * Hit-tests on ACTION_DOWN, reshapes areaRect on ACTION_MOVE and drops the grab on ACTION_UP.
     * It relies on setTouch having updated touchX/touchY for the same event.
     */
    private void initNormalTouch(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (portrait) {
                    if (isFront) {
                        startX = screenHeight - event.getY();
                    } else {
                        startX = event.getY();
                    }

                    startY = screenWidth - event.getX();
                } else {
                    if (isFront) {
                        startX = screenWidth - event.getX();
                    } else {
                        startX = event.getX();
                    }
                    startY = event.getY();
                }

                oLeft = areaRect.left;
                oRight = areaRect.right;
                oTop = areaRect.top;
                oBottom = areaRect.bottom;

                // The corner test converts areaRect's top-right to view units and grabs within 100
                // px: right 1300 with scaleWidth 2 and sx 0 sits at x 650. Otherwise, a press
                // inside the rect, converted to camera units, grabs the whole rect.
                if (distance(areaRect.right / scaleWidth + sx, areaRect.top / scaleHeight + sy,
                        touchX, touchY) <= 100) {
                    editPointId = 1;
                } else if ((startX - sx) * scaleWidth > oLeft &&
                        (startX - sx) * scaleWidth < oRight &&
                        (startY - sy) * scaleHeight > oTop && (startY - sy) * scaleHeight < oBottom
                ) {
                    editPointId = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Total drag since ACTION_DOWN, in camera units.
                int moveX = (int) ((touchX - startX) * scaleWidth);
                int moveY = (int) ((touchY - startY) * scaleHeight);

                // Bounds in camera units; in portrait, three XORs swap w and h so they follow the
                // rotated frame.
                int w = (int) (getWidth() * scaleWidth - sx), h =
                        (int) (getHeight() * scaleHeight - sy);
                if (portrait) {
                    w = w ^ h;
                    h = w ^ h;
                    w = w ^ h;
                }

                // A corner drag resizes symmetrically around the centre: moving right by 50 turns
                // left 300/right 1300 into 250/1350. Dragging down moves the top edge down and the
                // bottom edge up.
                if (editPointId == 1) {
                    int left = (int) (oLeft - moveX);
                    int right = (int) (oRight + moveX);
                    int top = (int) (oTop + moveY);
                    int bottom = (int) (oBottom - moveY);

                    int top1 = top;
                    int bottom1 = bottom;

                    // keep the previous rect when the new one would be narrower or shorter than 200
                    if ((left - right) >= -200 || (top1 - bottom1) >= -200) {
                        left = areaRect.left;
                        right = areaRect.right;
                        top = areaRect.top;
                        bottom = areaRect.bottom;
                    }

                    // If the current rect already lies outside the bounds, the event is ignored
                    // and areaRect stays as it was.
                    if (areaRect.left < 0 || areaRect.right > w || areaRect.top < 0 ||
                            areaRect.bottom > h) {
                        break;
                    }
                    // Each edge is clamped into 0..w and 0..h.
                    areaRect = new Rect(Math.max(left, 0), Math.max(top, 0), Math.min(right, w),
                            Math.min(bottom, h));
                } else if (editPointId == 2) {
                    // A whole-rect drag shifts all four edges by the same amount. Clamping at a
                    // bound trims that side, so the rect shrinks when pushed against an edge.
                    int left = (int) (oLeft + moveX);
                    int right = (int) (oRight + moveX);
                    int top = (int) (oTop + moveY);
                    int bottom = (int) (oBottom + moveY);

                    if (areaRect.left < 0 || areaRect.right > w || areaRect.top < 0 ||
                            areaRect.bottom > h) {
                        break;
                    }
                    areaRect = new Rect(Math.max(left, 0), Math.max(top, 0), Math.min(right, w),
                            Math.min(bottom, h));
                }
                break;
            case MotionEvent.ACTION_UP:
                // Back to the idle editing state, so the next press must hit-test again.
                editPointId = 0;
                break;
        }
    }


    /**
     * Builds the default rect in camera units, then asks for the saved one under this screen's
     * key.
     */
    protected void initAreaRect(int w, int h) {
        if (isAreaRect) {
            if (mBaseSport.showAreaRect) {
                // areaRectX and areaRectY inset opposite sides equally. When areaRectX is -1, the
                // fixed insets 300 and 90 apply, so a 1920x1080 frame yields (300, 90, 1620, 990).
                if (mBaseSport.areaRectX != -1) {
                    areaRect = new Rect(mBaseSport.areaRectX, mBaseSport.areaRectY,
                            w - mBaseSport.areaRectX, h - mBaseSport.areaRectY);
                } else {
                    areaRect = new Rect(300, 90, w - 300, h - 90);
                }
            } else {
                areaRect = new Rect(0, 0, w, h);
            }
            // Looks up the rect stored by editEndpointCoordinates under the matching key, passing
            // the computed rect as the second argument and casting the result to Rect.
            if (portrait) {
                areaRect =
                        (Rect) SharedPreferencesUtil.getInstance(getContext()).getData(((sportsType) +
                                        "portrait" + (!isNetCamera ? "local" : "net")),
                                areaRect);
            } else {
                areaRect =
                        (Rect) SharedPreferencesUtil.getInstance(getContext()).getData((sportsType) +
                                        (!isNetCamera ? "local" : "net")
                                , areaRect);
            }
        } else {
            areaRect = new Rect(0, 0, w, h);
        }
        // The sport learns the orientation on every call, whether or not isAreaRect is set.
        mBaseSport.setPortrait(portrait);
    }
}
