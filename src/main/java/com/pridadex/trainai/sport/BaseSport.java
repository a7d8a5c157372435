/*
 * Base class for exercise counters that turns each frame's pose classification into repetition
 * counts, valid-repetition counts and measured target values. A subclass's algorithm(...) can call
 * algorithmPoseSingle or algorithmPose. Both classify the pose with a lazily created
 * PoseClassifierProcessor and move state from 0 (waiting for checkStart) to 1 (counting) and then
 * to 2 (when checkEnd fires with AiConfig.CHECK_FINISH set), using the overridable hooks
 * checkStart, checkEffective and checkEnd. Target measurements go through actionTarget, which only
 * raises flags on the TargetVariable objects registered in targetVariableList. saveTargetCanvas
 * then copies the current frame into those variables and hands them to saveTargetInfo or
 * saveTargetReachInfo, which record values in aiTrainInfo.targetInfo and write images on
 * background threads. restart() zeros the counters and target flags so one instance can run again,
 * and Builder maps a numeric sport label to a concrete subclass.
 */
package com.pridadex.trainai.sport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.mlkit.vision.pose.Pose;
import com.hz.ai.TrackPoseInfo;
import com.pridadex.trainai.info.AiConfig;
import com.pridadex.trainai.info.AiTrainCallback;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.sport.classifier.PoseClassifierProcessor;
import com.pridadex.trainai.utils.CommonUtils;
import com.pridadex.trainai.utils.CropImageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc : 训练基类
 */
public abstract class BaseSport {
    /**
     * Phase of the counting state machine: 0 waits for checkStart, 1 counts repetitions, and 2 is
     * set when checkEnd returns true with AiConfig.CHECK_FINISH on. Only state 1 updates the
     * counters, and only restart returns the phase to 0.
     */
    protected int state = 0;
    /**
     * Numeric sport id that Builder switches on; it is only stored and read back, never used by
     * the counting logic here.
     */
    private int sportsLabel;
    protected Context mContext;
    /**
     * Created on the first algorithmPose or algorithmPoseSingle call with that call's configPath;
     * later calls reuse it even if they pass a different path, and restart does not discard it.
     */
    protected PoseClassifierProcessor poseClassifierProcessor;
    /**
     * Result object returned from every algorithm call; the same instance is mutated frame after
     * frame and is replaced only by restart.
     */
    protected AiTrainInfo aiTrainInfo;
    protected FrameListen frameListen;
    /**
     * Label that must be classified next for the sequence to advance; getNextLabel derives it from
     * decompositionIndex modulo the label array length.
     */
    protected String nextLabel;//预期的下一个动作label
    /**
     * count is every completed repetition and successCount only those that passed checkEffective;
     * their difference is what gets written to aiTrainInfo.invalidNumber.
     */
    protected int count;//动作次数
    protected int successCount;//动作有效次数
    protected DetectedDraw detectedDraw;
    protected AiTrainCallback aiTrainCallback;
    public boolean showAreaRect = true;//是否显示运动区域
    protected boolean portrait;//竖屏
    protected String objectDetectorModel;

    /**
     * Returns the instance to the not-started state for a new session: a fresh AiTrainInfo, an
     * empty effective-label list, zeroed counters and sequence index, and cleared per-target
     * capture flags and values. nextLabel, effectiveLabel, failList, the classifier and each
     * target's standardVal, ds and range keep their values, so checkStart must fire again before
     * counting resumes.
     */
    public void restart() {
        aiTrainInfo = new AiTrainInfo();
        effectivePoseList.clear();
        count = 0;
        successCount = 0;
        decompositionIndex = 0;
        state = 0;
        waitNewLabel = false;
        // Clearing val to 0.0 matters because actionTarget treats 0 as "no sample yet" and takes
        // the next reading as its new baseline; the save flags must be false again or
        // saveTargetCanvas would capture on the very next frame.
        for (TargetVariable targetVariable : targetVariableList) {
            targetVariable.isSaveBitmap = false;
            targetVariable.bitmap = null;
            targetVariable.val = 0.0;
            targetVariable.saveReachInfo = false;
            targetVariable.isSaveReachBitmap = false;
            targetVariable.isSaveReachFile = false;
            targetVariable.saveInfo = false;
        }
        aiTrainInfo.targetInfo.clear();
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    /**
     * Area rectangle position, -1 while unset; it is only stored in this class.
     */
    public int areaRectX = -1;
    public int areaRectY = -1;

    /**
     * Index into the label sequence; it only ever increases and getNextLabel wraps it with a
     * modulo, so it needs no reset within a session.
     */
    protected int decompositionIndex = 0;//动作顺序
    /**
     * Set after a counted labels[1] in algorithmPose; until labels[0] is seen again with enough
     * confidence, the invalid count and the failure message for the finished repetition are not
     * refreshed.
     */
    protected boolean waitNewLabel = false;//只有最后一个动作可以影响次数（通过检测下一个动作是否为第一个动作来判断次数），如果瞬间跳过了此动作也会不会影响次数,等待新的第一个动作
    /**
     * Minimum classifier confidence for algorithmPose; frames at or below it, including exactly
     * 0.55, are ignored by the counting logic.
     */
    protected float poseScore = 0.55f;

    /**
     * Distinct labels that passed checkEffective during the current repetition; algorithmPose
     * credits a success only when it holds as many entries as the label array.
     */
    protected List<String> effectivePoseList = new ArrayList<>();
    /**
     * Every TargetVariable made by createTargetVariable; restart resets them and saveTargetCanvas
     * scans all of them on each call.
     */
    protected List<TargetVariable> targetVariableList = new ArrayList<>();

    /**
     * Failure messages collected by subclasses; algorithmPose reports only the first entry through
     * aiTrainCallback.targetDesrc and then empties the list.
     */
    protected List<String> failList = new ArrayList<>();

    //是否画图
    protected boolean isDraw = false;

    /**
     * Assigned only in openLightCheck.
     */
    SensorManager sensorManager;

    /**
     * Registers the shared listener for the device's default light sensor at normal rate; readings
     * then flow to aiTrainCallback.lightValue. Must precede closeLightCheck, which uses the
     * SensorManager stored here.
     */
    public void openLightCheck(AppCompatActivity aty) {
        sensorManager = (SensorManager) aty.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Unregisters the light listener; sensorManager is only assigned in openLightCheck, so this
     * must not be called before it.
     */
    public void closeLightCheck() {
        sensorManager.unregisterListener(listener);
    }

    /**
     * One listener instance shared by open and close, so unregistering removes exactly the
     * instance that was registered.
     */
    SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // For a light sensor values[0] is ambient illuminance in lux; readings are dropped
            // while no callback is set.
            if (aiTrainCallback != null) {
                aiTrainCallback.lightValue(sensorEvent.values[0]);
            }
        }

        //当传感器精度改变时回调该方法，一般无需设置
        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };


    /**
     * Starts with an empty AiTrainInfo and no callback, so a subclass built without one needs
     * setAiTrainCallback before algorithmPose can report failures.
     */
    public BaseSport(Context context, int sportsLabel) {
        this.mContext = context;
        this.sportsLabel = sportsLabel;
        aiTrainInfo = new AiTrainInfo();
    }

    public void setIsDraw(boolean isDraw) {
        this.isDraw = isDraw;
    }

    public boolean getIsDraw() {
        return isDraw;
    }

    public AiTrainCallback getAiTrainCallback() {
        return aiTrainCallback;
    }

    public void setAiTrainCallback(AiTrainCallback aiTrainCallback) {
        this.aiTrainCallback = aiTrainCallback;
    }

    public void setSportsLabel(int sportsLabel) {
        this.sportsLabel = sportsLabel;
    }

    public int getSportsLabel() {
        return sportsLabel;
    }

    /**
     * Factory from a numeric sport label to a concrete BaseSport subclass.
     */
    public static class Builder {
        /**
         * Delegates with a null callback.
         */
        public BaseSport create(Context context, int sportsLabel) {
            return create(context, sportsLabel, null);
        }

        /**
         * Only labels 5 and 101 receive the callback through their constructors; every other
         * subclass is built without it and needs setAiTrainCallback afterwards. Any label not
         * listed, such as 4, 8 or 13, falls through to the default and yields AbdominalCurl rather
         * than an error.
         */
        public BaseSport create(Context context, int sportsLabel, AiTrainCallback aiTrainCallback) {
            switch (sportsLabel) {
                case 1:
                    return new SkipRope(context, sportsLabel);
                case 2:
                    return new PushUp(context, sportsLabel);
                case 3:
                    return new Chinning(context, sportsLabel);
                case 5:
                    return new LongJump(context, sportsLabel, aiTrainCallback);
                case 6:
                    return new SitAndReach(context, sportsLabel);

                case 7:
                    return new ObliquePull(context, sportsLabel);
                case 100:
                    return new SolidBall(context, sportsLabel);

                case 101:
                    return new Volleyball(context, sportsLabel, aiTrainCallback);

                case 9:
                    return new JumpingJack(context, sportsLabel);

                case 10:
                    return new DeepSquat(context, sportsLabel);

                case 12:
                    return new HighLegLift(context, sportsLabel);

                case 11:
                    return new LegsClap(context, sportsLabel);

                case 17:
                    return new LeftRightJump(context, sportsLabel);

                case 16:
                    return new OneLegDeepSquat(context, sportsLabel);
                case 14:
                    return new ForwardLunge(context, sportsLabel);
                case 15:
                    return new RaiseKneeToElbow(context, sportsLabel);
                default:
                    return new AbdominalCurl(context, sportsLabel);
            }
        }


    }

    public String getObjectDetectorModel() {
        return objectDetectorModel;
    }

    public void setObjectDetectorModel(String objectDetectorModel) {
        this.objectDetectorModel = objectDetectorModel;
    }

    public DetectedDraw getDetectedDraw() {
        return detectedDraw;
    }

    public void setDetectedDraw(DetectedDraw detectedDraw) {
        this.detectedDraw = detectedDraw;
    }

    public FrameListen getFrameListen() {
        return frameListen;
    }

    public void setFrameListen(FrameListen frameListen) {
        this.frameListen = frameListen;
    }

    protected FrameByteListen frameByteListen;
    //是否缓存帧
    protected boolean cacheFrame = false;
    //是否已判定违规
    protected boolean processViolation = false;

    public boolean isCacheFrame() {
        return cacheFrame;
    }

    public FrameByteListen getFrameByteListen() {
        return frameByteListen;
    }

    public void setFrameByteListen(FrameByteListen frameByteListen) {
        this.frameByteListen = frameByteListen;
    }

    //更新算法标准值，默认无标准值
    public void updateStandard(float[] standard) {
    }

    //设置测距刻度线，默认无测距
    public void setLongJumpPoints(double[] defLine1, double[] defLine2, float defTopY, float defBomY) {
    }

    public boolean isMarkArea() {
        return true;
    }

    //锁定跟踪的人，默认不锁定（-1）
    public int checkTrackId(ArrayList<TrackPoseInfo> trackPoseInfos) {
        // Default -1 means no person is locked for tracking.
        return -1;
    }

    //按运动裁剪输入帧，默认不裁剪（null）
    public CropImageObject getInputBitmap(Bitmap img, RectF trackRect) {
        return null;
    }

    public CropImageObject getInputBitmap(byte[] data, int width, int height, RectF trackRect) {
        return null;
    }

    // BlazePose 关键点序号
    public static final int BODY_EAR_LEFT = 7, BODY_EAR_RIGHT = 8,
            BODY_SHOULDER_LEFT = 11, BODY_SHOULDER_RIGHT = 12, BODY_ELBOW_LEFT = 13, BODY_ELBOW_RIGHT = 14,
            BODY_WRIST_LEFT = 15, BODY_WRIST_RIGHT = 16, BODY_HIP_LEFT = 23, BODY_HIP_RIGHT = 24,
            BODY_KNEE_LEFT = 25, BODY_KNEE_RIGHT = 26, BODY_ANKLE_LEFT = 27, BODY_ANKLE_RIGHT = 28;

    //跑道类运动（多人检测框）：设置起点、终点线，默认无跑道
    public void setRunInfo(ArrayList<Point> startLine1, ArrayList<Point> startLine2, ArrayList<Point> endLine1, ArrayList<Point> endLine2) {
    }

    //检录，默认无
    public void registration() {
    }

    //就位，默认无
    public void ready() {
    }

    //运动状态，默认 0
    public int getSportStatue() {
        return 0;
    }

    //检录：跑道编号 -> 人体框，默认不检录（null）
    public HashMap<Integer, Rect> checkRegistration(DetectedInfo detectedInfo) {
        return null;
    }

    //选择绘制内容，默认无
    public void showDraw(int showId) {
    }

    //第二路画面（如终点）的检测，默认无
    public AiTrainInfo algorithm2(DetectedInfo detectedInfo) {
        // Default returns the current result unchanged and does not look at the second input.
        return aiTrainInfo;
    }

    /**
     * Per-frame entry point every subclass must implement; the protected counting helpers below
     * take the same DetectedInfo plus a pose and return this same aiTrainInfo, so an
     * implementation can return their result directly.
     */
    public abstract AiTrainInfo algorithm(DetectedInfo detectedInfo);

    /**
     * Counts every transition to the expected next label, not only full cycles: each time the
     * classifier output equals nextLabel, count and decompositionIndex rise and that label becomes
     * effectiveLabel. checkEffective is then called for frames of effectiveLabel until it first
     * returns true, which adds one success and clears effectiveLabel so later frames of that label
     * score nothing. No confidence threshold is applied here.
     */
    protected AiTrainInfo algorithmPoseSingle(PoseNew pose, DetectedInfo detectedInfo, String configPath, String[] labels) {
        if (poseClassifierProcessor == null) {
            poseClassifierProcessor = new PoseClassifierProcessor(mContext, true, configPath);
        }
        PoseClassifyInfo poseClassifyInfo = poseClassifierProcessor.getPoseResult(pose);
        // Without a classification the frame is treated as "Other", which never matches a sequence
        // label and only reaches checkEffective.
        String label = "Other";
        if (poseClassifyInfo != null) {
            label = poseClassifyInfo.getClassifyStr();
        }
        //未开始状态
        if (state == 0) {
            // The state check below is not an else branch, so the starting frame is processed too:
            // with labels {"up","down"} and a start frame classified "up", nextLabel is "up" and
            // count becomes 1 in that same call.
            if (checkStart(pose)) {
                state = 1;
                nextLabel = getNextLabel(labels);
                effectiveLabel = label;
            }
        }
        //开始状态
        if (state == 1) {
            if ("Other".equals(label)) {
                // invalidNumber is refreshed before any increment, so it reflects the counts as
                // they stood before this frame. Subclasses can use this checkEffective call on
                // "Other" frames to record failures; its return value is ignored here.
                aiTrainInfo.invalidNumber = count - successCount;//无效动作次数
                checkEffective(pose, label, aiTrainInfo);
            } else {
                //切换下一个动作
                if (label.equals(nextLabel)) {
                    // Trace with labels {"up","down"}: after "up" is counted, nextLabel is "down";
                    // repeated "up" frames change nothing, and the first "down" makes count 2,
                    // decompositionIndex 2 and nextLabel "up" again.
                    aiTrainInfo.invalidNumber = count - successCount;//无效动作次数
                    count++;
                    decompositionIndex++;
                    nextLabel = getNextLabel(labels);
                    effectiveLabel = label;
                }
                //目标值得确认是否有效
                if (effectiveLabel.equals(label)) {
                    // A label earns at most one success per occurrence because effectiveLabel is
                    // emptied on success; if checkEffective never passes before the next label
                    // arrives, that occurrence stays unsuccessful.
                    if (checkEffective(pose, label, aiTrainInfo)) {
                        successCount++;
                        effectiveLabel = "";
                    }
                }
            }
        }
        //结束状态
        if (AiConfig.CHECK_FINISH) {
            // Runs in every state when enabled, including before start; once state is 2 the
            // counting block is skipped on later frames while score and countNumber keep their
            // last values.
            if (checkEnd(pose, label)) {
                state = 2;
            }
        }
        // Here countNumber is the raw transition count, whereas algorithmPose reports
        // invalidNumber plus score.
        aiTrainInfo.score = successCount;
        aiTrainInfo.countNumber = count;
        return aiTrainInfo;
    }

    // 用于判断交替动作中不影响次数的动作是否已完成
    protected String effectiveLabel = "";

    /**
     * Counts one repetition per cycle of the label array: count rises only when labels[1] arrives
     * as the expected next label, and a success needs every label to have passed checkEffective at
     * least once within that cycle. labels must hold at least two entries, since labels[1] is
     * read. Failure feedback goes through aiTrainCallback.targetDesrc, so the callback must be set
     * whenever failList can be non-empty.
     */
    protected AiTrainInfo algorithmPose(PoseNew pose, DetectedInfo detectedInfo, String configPath, String[] labels) {
        if (poseClassifierProcessor == null) {
            poseClassifierProcessor = new PoseClassifierProcessor(mContext, true, configPath);
        }
        PoseClassifyInfo poseClassifyInfo = poseClassifierProcessor.getPoseResult(pose);
        // Without a classification the label is empty and the confidence 0, so the frame stays
        // under the threshold and only the end check can act on it.
        String label = "";
        float score = 0;
        if (poseClassifyInfo != null) {
            label = poseClassifyInfo.getClassifyStr();
            score = poseClassifyInfo.getConfidence();
        }
        //未开始状态
        if (state == 0) {
            // As in algorithmPoseSingle, the starting frame continues into the counting block in
            // the same call.
            if (checkStart(pose)) {
                state = 1;
                nextLabel = getNextLabel(labels);
            }
        }
        //开始状态
        if (state == 1) {
            // Strictly above poseScore; every branch of the repetition logic, finalLabel included,
            // is skipped for low-confidence frames.
            if (score > poseScore) {
                // The first confident labels[0] after a counted labels[1] opens a new repetition:
                // leftover effective labels are dropped, and if count minus successCount differs
                // from the stored invalidNumber, a new invalid repetition has occurred and the
                // first failure message is sent.
                if (waitNewLabel && label.equals(labels[0])) {
                    effectivePoseList.clear();
                    waitNewLabel = false;
                    if (aiTrainInfo.invalidNumber != count - successCount) {  //有新的错误时提示
                        if (failList.size() != 0) {
                            aiTrainCallback.targetDesrc(failList.get(0));
                        }
                    }
                    aiTrainInfo.invalidNumber = count - successCount;
                    failList.clear();
                    // Hook for subclasses to reset their own failure tracking at the same moment
                    // failList is emptied.
                    resetFailList();
                }

                //切换下一个动作
                if (label.equals(nextLabel)) {
                    // Only labels[1] counts, even for arrays longer than two; other matches just
                    // move the sequence on. With {"down","up"}, seeing "down" then "up" gives
                    // count 1 and sets waitNewLabel.
                    if (label.equals(labels[1])) {
                        count++;
                        waitNewLabel = true;
                    }
                    decompositionIndex++;
                    nextLabel = getNextLabel(labels);
                }

                //目标值得确认是否有效
                if (checkEffective(pose, label, aiTrainInfo)) {
                    // checkEffective runs on every confident frame, not only on expected labels;
                    // each passing label is stored once.
                    if (!effectivePoseList.contains(label)) {
                        effectivePoseList.add(label);
                    }
                    // Judging happens on effective labels[1] frames. With {"down","up"}: if both
                    // passed, the list size 2 equals labels.length and successCount rises; if only
                    // "up" passed, size 1 gives no success, invalidNumber becomes count minus
                    // successCount, and the failure message is sent when that changed.
                    if (label.equals(labels[1])) {
                        if (effectivePoseList.size() == labels.length) {
                            successCount++;
                        }
                        effectivePoseList.clear();
                        if (aiTrainInfo.invalidNumber != count - successCount) {
                            if (failList.size() != 0) {
                                aiTrainCallback.targetDesrc(failList.get(0));
                            }
                        }
                        aiTrainInfo.invalidNumber = count - successCount;
                    }
                }

                // Only confident frames update finalLabel, so it holds the last confident
                // classification.
                aiTrainInfo.finalLabel = label;
            }
        }
        //结束状态
        if (AiConfig.CHECK_FINISH) {
            // Same end check as algorithmPoseSingle; it receives the label even when the frame was
            // below the confidence threshold.
            if (checkEnd(pose, label)) {
                state = 2;
            }
        }
        aiTrainInfo.score = successCount;
        // countNumber is derived, not taken from count: it changes only when invalidNumber is
        // refreshed or a success is added, so right after a counted labels[1] with no success yet
        // it can lag count by one until the next labels[0].
        aiTrainInfo.countNumber = aiTrainInfo.invalidNumber + aiTrainInfo.score;
        return aiTrainInfo;
    }

    /**
     * Empty by default; algorithmPose calls it right after clearing failList at the start of each
     * new repetition.
     */
    protected void resetFailList() {
    }

    /**
     * Defaults range to 0 and minCheck to false.
     */
    protected TargetVariable<Double> createTargetVariable(double stand, String targetKey, int ds) {
        return createTargetVariable(stand, targetKey, ds, 0, false);
    }

    // 检查最小值，大于标准值时，才截图
    protected TargetVariable<Double> createTargetVariable(double stand, String targetKey, int ds, boolean minCheck) {
        // Same as the five-argument form with range 0.
        return createTargetVariable(stand, targetKey, ds, 0, minCheck);
    }

    // 当与达标值的差值小于range时，视为达标，达标值用于保存图片，差值用于判断本次值是否是达标值，如果在整个过程中该值没有低于达标值，则不进行保存，
    // 这里必然是最后一次值小于等于达标值时，进行保存，否则通过range判断
    protected TargetVariable<Double> createTargetVariable(double stand, String targetKey, int ds, int range) {
        // Same as the five-argument form with minCheck false.
        return createTargetVariable(stand, targetKey, ds, range, false);
    }

    /**
     * 当 range 为0时，保存最大值或最小值
     */
    protected TargetVariable<Double> createTargetVariable(double stand, String targetKey, int ds, int range, boolean minCheck) {
        // Each call appends a new variable; calling it again with the same key adds a second entry
        // rather than replacing the first, and both then write into the same targetInfo key.
        TargetVariable<Double> targetVariable = new TargetVariable<>(stand, targetKey, ds, range, minCheck);
        targetVariableList.add(targetVariable);
        return targetVariable;
    }

    /**
     * 保存目标值到targetInfo，并在后台线程保存截图
     */
    protected void saveTargetInfo(TargetVariable targetVariable) {
        // Reuses the entry already stored under targetKey so that an earlier reach value and this
        // value share one TargetInfo. val is stored in string form, e.g. 95.0 becomes "95.0".
        TargetInfo existingInfo = aiTrainInfo.targetInfo.get(targetVariable.targetKey);
        TargetInfo targetInfo = existingInfo != null ? existingInfo : new TargetInfo();
        targetInfo.val = targetVariable.val + "";
        aiTrainInfo.targetInfo.put(targetVariable.targetKey, targetInfo);
        // The image is written on a new thread, so imagePath is filled in on the TargetInfo
        // already in the map some time after this returns. The bitmap must already have been
        // captured, which holds when this is reached from saveTargetCanvas.
        new Thread(() -> {
            // In portrait the frame is rotated -90 degrees about its center before saving, so a
            // 480x640 frame is saved as 640x480. File names come from the current time in
            // milliseconds.
            if (isPortrait()) {
                Matrix m = new Matrix();
                m.setRotate(-90, ((float) targetVariable.bitmap.getWidth() / 2), ((float) targetVariable.bitmap.getHeight() / 2));
                Bitmap bmp2 = Bitmap.createBitmap(targetVariable.bitmap, 0, 0, targetVariable.bitmap.getWidth(),
                        targetVariable.bitmap.getHeight(), m, true);
                targetInfo.imagePath = CommonUtils.saveBitmap(System.currentTimeMillis() + ".jpg", bmp2, mContext);
            } else {
                targetInfo.imagePath = CommonUtils.saveBitmap(System.currentTimeMillis() + ".jpg", targetVariable.bitmap, mContext);
            }
        }).start();
    }

    /**
     * Counterpart of saveTargetInfo for the reach value: marks the variable as reached, stores
     * reachVal as text and writes reachBitmap to reachImagePath on a background thread.
     */
    protected void saveTargetReachInfo(TargetVariable targetVariable) {
        targetVariable.saveReachInfo = true;
        TargetInfo existingInfo = aiTrainInfo.targetInfo.get(targetVariable.targetKey);
        TargetInfo targetInfo = existingInfo != null ? existingInfo : new TargetInfo();
        targetInfo.reachVal = targetVariable.reachVal + "";
        aiTrainInfo.targetInfo.put(targetVariable.targetKey, targetInfo);
        new Thread(() -> {
            if (isPortrait()) {
                Matrix m = new Matrix();
                m.setRotate(-90, ((float) targetVariable.reachBitmap.getWidth() / 2), ((float) targetVariable.reachBitmap.getHeight() / 2));
                Bitmap bmp2 = Bitmap.createBitmap(targetVariable.reachBitmap, 0, 0, targetVariable.reachBitmap.getWidth(),
                        targetVariable.reachBitmap.getHeight(), m, true);
                targetInfo.reachImagePath = CommonUtils.saveBitmap(System.currentTimeMillis() + ".jpg", bmp2, mContext);
            } else {
                targetInfo.reachImagePath = CommonUtils.saveBitmap(System.currentTimeMillis() + ".jpg", targetVariable.reachBitmap, mContext);
            }
        }).start();
    }

    /**
     * 按各目标变量的标记复制当前画面并保存
     *
     * @param bitmap
     * @param detectedInfo
     */
    protected void saveTargetCanvas(Bitmap bitmap, DetectedInfo detectedInfo) {
        // Must run after actionTarget for the same frame: actionTarget only raises flags, and this
        // method turns them into a copied frame and saved files. Each flag is cleared as soon as
        // it is handled, so one request yields one capture.
        if (targetVariableList.size() > 0) {
            for (TargetVariable targetVariable : targetVariableList) {
                // 打标记
                if (targetVariable.isSaveBitmap) {
                    targetVariable.isSaveBitmap = false;
                    // The copy buffer and its canvas are allocated once, with the first captured
                    // frame's size and config, and are overwritten by later captures.
                    if (targetVariable.bitmap == null) {
                        targetVariable.bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                        targetVariable.canvas = new Canvas(targetVariable.bitmap);
                    }
                    targetVariable.canvas.drawBitmap(bitmap, 0, 0, null);
                    // The overlay needs both a pose and a configured first landmark; -1 means no
                    // landmark marking.
                    if (detectedInfo.getPose() != null && targetVariable.markAnglePoint1 != -1) {
                        markCanvas(targetVariable.canvas, detectedInfo, targetVariable);
                    }
                }
                if (targetVariable.isSaveReachBitmap) {
                    targetVariable.isSaveReachBitmap = false;
                    if (targetVariable.reachBitmap == null) {
                        targetVariable.reachBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                        targetVariable.reachCanvas = new Canvas(targetVariable.reachBitmap);
                    }
                    targetVariable.reachCanvas.drawBitmap(bitmap, 0, 0, null);
                    if (detectedInfo.getPose() != null && targetVariable.markAnglePoint1 != -1) {
                        markCanvas(targetVariable.reachCanvas, detectedInfo, targetVariable);
                    }
                }
                // Checked after the bitmap copy in the same pass, so when actionTarget sets both
                // flags together the file is written from this frame's copy.
                if (targetVariable.isSaveFile) {
                    targetVariable.isSaveFile = false;
                    saveTargetInfo(targetVariable);
                }
                if (targetVariable.isSaveReachFile) {
                    Log.e("BaseSport", targetVariable.targetKey + "  " + targetVariable.saveReachInfo);
                    targetVariable.isSaveReachFile = false;
                    saveTargetReachInfo(targetVariable);
                }
            }
        }
    }

    private Paint pointPaint;//图画笔
    private Paint linePaint;//图画笔

    /**
     * Draws the landmarks chosen on the target variable over a captured frame. Each landmark
     * position is mapped into frame coordinates as x*scale + deviationX and y*scale + deviationY;
     * for example x 100 with scale 2 and deviationX 30 gives 230. Paints are created once and
     * reused.
     */
    private void markCanvas(Canvas canvas, DetectedInfo detectedInfo, TargetVariable targetVariable) {
        if (pointPaint == null) {
            pointPaint = new Paint();
            pointPaint.setStrokeWidth(5);
            pointPaint.setColor(Color.GREEN);
            pointPaint.setAntiAlias(true);
            pointPaint.setStyle(Paint.Style.STROKE);
        }
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setStrokeWidth(2);
            linePaint.setColor(Color.BLUE);
            linePaint.setAntiAlias(true);
        }
        // Extra points listed on the variable are drawn as circles only, without lines.
        if (targetVariable.markAnglePointList.size() > 0) {
            for (Object point : targetVariable.markAnglePointList) {
                int index = (Integer) point;
                canvas.drawCircle(detectedInfo.getPose().getPoseLandmark(index).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        detectedInfo.getPose().getPoseLandmark(index).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY(), 5, pointPaint);
            }
        }

        // Merge mode: the point in position MergeKey (1, 2 or 3) is replaced by its midpoint with
        // landmark markAnglePointMerge, e.g. MergeKey 1 with point1 (100,200) and merge point
        // (120,210) gives (110,205). A MergeKey outside 1 to 3 leaves all three points unchanged.
        if (targetVariable.markAnglePointMerge != -1 && targetVariable.MergeKey != -1) {
            // MergeKey 指定的点取其与 markAnglePointMerge 的中点
            List<PointF> pointFList = new ArrayList<>();
            PointF mergePoint = detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePointMerge).getPosition();
            PointF point1 = detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint1).getPosition();
            if (targetVariable.MergeKey == 1) {
                pointFList.add(new PointF((point1.x + mergePoint.x) * 0.5f, (point1.y + mergePoint.y) * 0.5f));
            } else {
                pointFList.add(point1);
            }
            PointF point2 = detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint2).getPosition();
            if (targetVariable.MergeKey == 2) {
                pointFList.add(new PointF((point2.x + mergePoint.x) * 0.5f, (point2.y + mergePoint.y) * 0.5f));
            } else {
                pointFList.add(point2);
            }
            PointF point3 = detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint3).getPosition();
            if (targetVariable.MergeKey == 3) {
                pointFList.add(new PointF((point3.x + mergePoint.x) * 0.5f, (point3.y + mergePoint.y) * 0.5f));
            } else {
                pointFList.add(point3);
            }
            for (PointF pointF : pointFList) {
                canvas.drawCircle(pointF.x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        pointF.y * detectedInfo.getScale() + detectedInfo.getDeviationY(), 5, pointPaint);
            }
            // Holds here because exactly three points were added; the two lines meet at the second
            // point.
            if (pointFList.size() == 3) {
                canvas.drawLine(pointFList.get(0).x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        pointFList.get(0).y * detectedInfo.getScale() + detectedInfo.getDeviationY(),
                        pointFList.get(1).x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        pointFList.get(1).y * detectedInfo.getScale() + detectedInfo.getDeviationY(),
                        linePaint);
                canvas.drawLine(pointFList.get(1).x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        pointFList.get(1).y * detectedInfo.getScale() + detectedInfo.getDeviationY(),
                        pointFList.get(2).x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        pointFList.get(2).y * detectedInfo.getScale() + detectedInfo.getDeviationY(),
                        linePaint);
            }
        } else {
            // Without merge, points 1 and 2 are always drawn and joined by a line.
            canvas.drawCircle(detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint1).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                    detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint1).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY(), 5, pointPaint);
            canvas.drawCircle(detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint2).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                    detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint2).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY(), 5, pointPaint);
            // With no third landmark, a corner point is built from point 1's x and point 2's y,
            // e.g. (100,300) and (150,400) give (100,400); the second line then runs horizontally
            // from point 2 to that corner, forming a right-angle reference.
            if (targetVariable.markAnglePoint3 == -1) { // 不带三个点，就都画出来
                canvas.drawCircle(detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint1).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint2).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY(), 5, pointPaint);
            } else {
                canvas.drawCircle(detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint3).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint3).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY(), 5, pointPaint);
            }

            canvas.drawLine(detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint1).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                    detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint1).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY(),
                    detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint2).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                    detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint2).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY(),
                    linePaint);
            if (targetVariable.markAnglePoint3 == -1) {
                canvas.drawLine(detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint2).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint2).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY(),
                        detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint1).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint2).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY(),
                        linePaint);
            } else {
                canvas.drawLine(detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint2).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint2).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY(),
                        detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint3).getPosition().x * detectedInfo.getScale() + detectedInfo.getDeviationX(),
                        detectedInfo.getPose().getPoseLandmark(targetVariable.markAnglePoint3).getPosition().y * detectedInfo.getScale() + detectedInfo.getDeviationY(),
                        linePaint);
            }

        }
    }

    /**
     * 当前值与上次值的差超过 ds 时，更新达标状态，并标记需要保存的截图与数据
     *
     * @param targetVariable
     * @param currentVal
     */
    protected TargetVariable actionTarget(TargetVariable<Double> targetVariable, double currentVal) {
        // A val of exactly 0 means "no baseline yet": the first reading is stored and nothing else
        // happens. A genuine reading of 0 therefore also leaves it unset.
        if (targetVariable.val == 0) {
            targetVariable.val = currentVal;
        } else {
            // Dead band: a reading that differs from the last accepted one by ds or less is
            // ignored completely and val is not updated, so slow drift only registers once it
            // builds up past ds. Example ds 5, val 100: 103 is ignored, 106 is processed and
            // becomes the new val.
            if (Math.abs(targetVariable.val - currentVal) > targetVariable.ds) {
                // The reach snapshot is taken at most once until restart. With range 0 it fires on
                // the first accepted reading at or below standardVal (low) or at or above it;
                // otherwise it fires when the step from the last reading is below range, which is
                // possible only when range exceeds ds, since the step is already above ds.
                if (!targetVariable.saveReachInfo) {
                    if (targetVariable.range == 0) {
                        if (targetVariable.low) {
                            if (currentVal <= targetVariable.standardVal) {
                                targetVariable.reachVal = currentVal;
                                targetVariable.saveReachInfo = true;
                                targetVariable.isSaveReachBitmap = true;
                                targetVariable.isSaveReachFile = true;
                            }
                        } else {
                            if (currentVal >= targetVariable.standardVal) {
                                targetVariable.reachVal = currentVal;
                                targetVariable.saveReachInfo = true;
                                targetVariable.isSaveReachBitmap = true;
                                targetVariable.isSaveReachFile = true;
                            }
                        }
                    } else {
                        if (Math.abs(targetVariable.val - currentVal) < targetVariable.range) {
                            targetVariable.reachVal = currentVal;
                            targetVariable.saveReachInfo = true;
                            targetVariable.isSaveReachBitmap = true;
                            targetVariable.isSaveReachFile = true;
                        }
                    }
                }
                // isPass is recomputed on every accepted reading with the same test as the reach
                // condition, so it reflects only the latest reading.
                if (targetVariable.range == 0) {
                    if (targetVariable.low) {
                        if (currentVal <= targetVariable.standardVal) {
                            targetVariable.isPass = true;
                        } else {
                            targetVariable.isPass = false;
                        }
                    } else {
                        if (currentVal >= targetVariable.standardVal) {
                            targetVariable.isPass = true;
                        } else {
                            targetVariable.isPass = false;
                        }
                    }
                } else {
                    if (Math.abs(targetVariable.val - currentVal) < targetVariable.range) {
                        targetVariable.isPass = true;
                    } else {
                        targetVariable.isPass = false;
                    }
                }

                // Result snapshot, taken once until restart. For low, val follows falling readings
                // and isCheck records that a fall happened; the first rise afterwards saves when
                // the reading is back above standardVal (range 0) or at least range away from it.
                // Trace low, standardVal 90, ds 5: 120 is the baseline, 100 falls, 85 falls and
                // triggers the reach snapshot, 95 rises above 90 and triggers the result snapshot.
                if (!targetVariable.saveInfo) {
                    if (targetVariable.low) {
                        if (targetVariable.val > currentVal) {
                            targetVariable.val = currentVal;
                            if (!targetVariable.isCheck) {
                                targetVariable.isCheck = true;
                            }
                        }
                        if (targetVariable.isCheck && targetVariable.val < currentVal) {
                            if (targetVariable.range == 0) {
                                if (currentVal > targetVariable.standardVal) {
                                    targetVariable.saveInfo = true;
                                    targetVariable.isSaveBitmap = true;
                                    targetVariable.isSaveFile = true;
                                }

                            } else if (Math.abs(currentVal - targetVariable.standardVal) >= targetVariable.range) {
                                targetVariable.saveInfo = true;
                                targetVariable.isSaveBitmap = true;
                                targetVariable.isSaveFile = true;
                            }
                        }
                    } else {
                        // Counterpart for rising targets: val follows increases, and the first
                        // drop after a rise saves when the reading falls below standardVal or,
                        // with a range, lies at least range away from it.
                        if (targetVariable.val < currentVal) {
                            targetVariable.val = currentVal;
                            if (!targetVariable.isCheck) {
                                targetVariable.isCheck = true;
                            }
                        }
                        if (targetVariable.isCheck && targetVariable.val > currentVal) {
                            if (targetVariable.range == 0) {
                                if (currentVal < targetVariable.standardVal) {
                                    targetVariable.saveInfo = true;
                                    targetVariable.isSaveBitmap = true;
                                    targetVariable.isSaveFile = true;
                                }
                            } else if (Math.abs(currentVal - targetVariable.standardVal) >= targetVariable.range) {
                                targetVariable.saveInfo = true;
                                targetVariable.isSaveBitmap = true;
                                targetVariable.isSaveFile = true;
                            }
                        }
                    }


                }
                // A second trigger that needs no prior fall or rise and applies for any range: a
                // low target saves as soon as a reading goes up and lands above standardVal, a
                // high target as soon as a reading goes down and lands below it.
                if (targetVariable.low) {
                    if (targetVariable.val < currentVal && !targetVariable.saveInfo) {
                        if (currentVal > targetVariable.standardVal) {
                            targetVariable.saveInfo = true;
                            targetVariable.isSaveBitmap = true;
                            targetVariable.isSaveFile = true;

                        }
                    }
                } else {
                    if (targetVariable.val > currentVal && !targetVariable.saveInfo) {
                        if (currentVal < targetVariable.standardVal) {
                            targetVariable.saveInfo = true;
                            targetVariable.isSaveBitmap = true;
                            targetVariable.isSaveFile = true;
                        }
                    }
                }

                // Every accepted reading becomes the new reference, so val is the last accepted
                // reading rather than a running extreme; if saveTargetCanvas runs before the next
                // accepted reading, the value it saves is the reading that triggered the snapshot.
                targetVariable.val = currentVal;
            }

        }
        return targetVariable;
    }


    /**
     * 序列训练时获取下一组动作
     *
     * @param labels
     * @return
     */
    protected String getNextLabel(String[] labels) {
        // Wraps the sequence index: three labels with decompositionIndex 4 give labels[1]. An
        // empty array fails with an ArithmeticException from the modulo.
        return labels[decompositionIndex % labels.length];
    }

    /**
     * @param pose
     * @return
     */
    protected float getWristY(Pose pose) {
        // Landmark 15 is BODY_WRIST_LEFT; image y grows downward, so a smaller value means a
        // higher wrist.
        return pose.getPoseLandmark(15).getPosition().y;
    }

    /**
     * Straight-line distance between the left elbow (13) and the left wrist (15) in pose
     * coordinates; offsets of 30 and 40 give 50.
     */
    protected float getElbowLength(Pose pose) {
        float left = pose.getPoseLandmark(13).getPosition().y - pose.getPoseLandmark(15).getPosition().y;
        float left1 = pose.getPoseLandmark(13).getPosition().x - pose.getPoseLandmark(15).getPosition().x;
        return (float) Math.sqrt(left * left + left1 * left1);
    }

    /**
     * 获取身体倾斜角度
     *
     * @param pose
     * @return
     */
    protected double getPeopleAngle(PoseNew pose) {
        // The facing side selects the right shoulder 12 with the right ankle 28, or the left
        // shoulder 11 with the left ankle 27. The third point takes the shoulder's x and the
        // ankle's y, so the shoulder–ankle segment is measured against an axis-aligned reference.
        if (isFaceToRight(pose)) {
            return CommonUtils.getAngle(pose.getPoseLandmark(12).getPosition(), pose.getPoseLandmark(28).getPosition(), new PointF(pose.getPoseLandmark(12).getPosition().x, pose.getPoseLandmark(28).getPosition().y));
        } else {
            return CommonUtils.getAngle(pose.getPoseLandmark(11).getPosition(), pose.getPoseLandmark(27).getPosition(), new PointF(pose.getPoseLandmark(11).getPosition().x, pose.getPoseLandmark(27).getPosition().y));
        }
    }

    /**
     * 获取小臂角度
     *
     * @param pose
     * @return
     */
    protected double getElbowAngle(PoseNew pose) {
        // Passes the shoulder, elbow and wrist of the facing side, in that order, as defined by
        // the BODY_ constants.
        if (isFaceToRight(pose)) {
            return CommonUtils.getAngle(pose, 12, 14, 16);
        } else {
            return CommonUtils.getAngle(pose, 11, 13, 15);
        }
    }

    /**
     * Passes the shoulder, hip and knee of the facing side; getBodyKneeAngle passes the same
     * landmarks and so returns the same value.
     */
    protected double getHipAngle(PoseNew pose) {
        if (isFaceToRight(pose)) {
            return CommonUtils.getAngle(pose, 12, 24, 26);
        } else {
            return CommonUtils.getAngle(pose, 11, 23, 25);
        }
    }

    /**
     * Passes the hip, knee and ankle of the facing side.
     */
    protected double getKneeAngle(PoseNew pose) {
        if (isFaceToRight(pose)) {
            return CommonUtils.getAngle(pose, 24, 26, 28);
        } else {
            return CommonUtils.getAngle(pose, 23, 25, 27);
        }
    }

    /**
     * @param pose
     * @return 肩部与肘部的高度差小于10
     */
    protected boolean getFwcRight(PoseNew pose) {
        // Signed comparison on the facing side: true when the shoulder's y minus the elbow's y is
        // under 10. Shoulder 200 with elbow 195 gives 5 (true), and elbow 180 gives 20 (false). An
        // elbow lower than the shoulder gives a negative difference and is also true. The initial
        // true is always replaced.
        boolean left = true;
        if (isFaceToRight(pose)) {
            left = (pose.getPoseLandmark(12).getPosition().y - pose.getPoseLandmark(14).getPosition().y) < 10;
        } else {
            left = (pose.getPoseLandmark(11).getPosition().y - pose.getPoseLandmark(13).getPosition().y) < 10;
        }
        return left;
    }

    /**
     * 获取手臂和身体角度
     *
     * @param pose
     * @return
     */
    protected double getArmBodyAngle(PoseNew pose) {
        // Passes the elbow, shoulder and hip of the facing side.
        if (isFaceToRight(pose)) {
            return CommonUtils.getAngle(pose, 14, 12, 24);
        } else {
            return CommonUtils.getAngle(pose, 13, 11, 23);
        }
    }

    /**
     * Same landmarks and call as getFootAngle, so the two return the same value for a pose.
     */
    protected double geSoleAngle(PoseNew pose) {
        if (isFaceToRight(pose)) {
            return CommonUtils.getAngle(pose.getPoseLandmark(30).getPosition(), pose.getPoseLandmark(32).getPosition(), new PointF(pose.getPoseLandmark(30).getPosition().x, pose.getPoseLandmark(32).getPosition().y));
        } else {
            return CommonUtils.getAngle(pose.getPoseLandmark(29).getPosition(), pose.getPoseLandmark(31).getPosition(), new PointF(pose.getPoseLandmark(29).getPosition().x, pose.getPoseLandmark(31).getPosition().y));
        }
    }

    /**
     * 获取手腕处小臂与髋部的角度
     *
     * @param pose
     * @return
     */
    protected double getDownArmBodyAngle(PoseNew pose) {
        // Passes the elbow, wrist and hip of the facing side.
        if (isFaceToRight(pose)) {
            return CommonUtils.getAngle(pose, 14, 16, 24);
        } else {
            return CommonUtils.getAngle(pose, 13, 15, 23);
        }
    }

    /**
     * Identical to getHipAngle.
     */
    protected double getBodyKneeAngle(PoseNew pose) {
        if (isFaceToRight(pose)) {
            return CommonUtils.getAngle(pose, 12, 24, 26);
        } else {
            return CommonUtils.getAngle(pose, 11, 23, 25);
        }
    }

    /**
     * 两腿角度
     *
     * @param pose
     * @return
     */
    protected double getTwoLegAngle(PoseNew pose) {
        // Does not depend on the facing side: adds the right leg's and the left leg's ankle–hip
        // angle, each taken against a reference point at the hip's x and the ankle's y.
        return CommonUtils.getAngle(pose.getPoseLandmark(28).getPosition(), pose.getPoseLandmark(24).getPosition(), new PointF(pose.getPoseLandmark(24).getPosition().x, pose.getPoseLandmark(28).getPosition().y))
                + CommonUtils.getAngle(pose.getPoseLandmark(27).getPosition(), pose.getPoseLandmark(23).getPosition(), new PointF(pose.getPoseLandmark(23).getPosition().x, pose.getPoseLandmark(27).getPosition().y));

    }

    /**
     * 获取腿部角度
     *
     * @param pose
     * @return
     */
    protected double getPeopleAngle1(PoseNew pose) {
        // Hip to ankle of the facing side against a reference point at the hip's x and the ankle's
        // y; getHipToAnkle computes the same angle from copied points.
        if (isFaceToRight(pose)) {
            return CommonUtils.getAngle(pose.getPoseLandmark(24).getPosition(), pose.getPoseLandmark(28).getPosition(), new PointF(pose.getPoseLandmark(24).getPosition().x, pose.getPoseLandmark(28).getPosition().y));
        } else {
            return CommonUtils.getAngle(pose.getPoseLandmark(23).getPosition(), pose.getPoseLandmark(27).getPosition(), new PointF(pose.getPoseLandmark(23).getPosition().x, pose.getPoseLandmark(27).getPosition().y));
        }
    }

    /**
     * 获取腰角度
     *
     * @param pose
     * @return
     */
    public double getPeopleAngle2(PoseNew pose) {
        // Shoulder to hip of the facing side against a reference point at the shoulder's x and the
        // hip's y.
        if (isFaceToRight(pose)) {
            return CommonUtils.getAngle(pose.getPoseLandmark(12).getPosition(), pose.getPoseLandmark(24).getPosition(), new PointF(pose.getPoseLandmark(12).getPosition().x, pose.getPoseLandmark(24).getPosition().y));
        } else {
            return CommonUtils.getAngle(pose.getPoseLandmark(11).getPosition(), pose.getPoseLandmark(23).getPosition(), new PointF(pose.getPoseLandmark(11).getPosition().x, pose.getPoseLandmark(23).getPosition().y));
        }
    }

    // 取可见度更高的一侧计算
    public static double getBodyAngle(PoseNew pose) {
        // Static and independent of isFaceToRight; a tie in shoulder likelihood goes to the right
        // side (12, 24, 26).
        if (pose.getPoseLandmark(11).getInFrameLikelihood() > pose.getPoseLandmark(12).getInFrameLikelihood()) {
            return CommonUtils.getAngle(pose.getPoseLandmark(11), pose.getPoseLandmark(23), pose.getPoseLandmark(25));
        } else {
            return CommonUtils.getAngle(pose.getPoseLandmark(12), pose.getPoseLandmark(24), pose.getPoseLandmark(26));
        }
    }

    // 取可见度更高的一侧计算
    public static double getLegAngle(PoseNew pose) {
        // Compares the knees' likelihood instead; a tie selects the right leg (24, 26, 28).
        if (pose.getPoseLandmark(25).getInFrameLikelihood() > pose.getPoseLandmark(26).getInFrameLikelihood()) {
            return CommonUtils.getAngle(pose.getPoseLandmark(23), pose.getPoseLandmark(25), pose.getPoseLandmark(27));
        } else {
            return CommonUtils.getAngle(pose.getPoseLandmark(24), pose.getPoseLandmark(26), pose.getPoseLandmark(28));
        }
    }

    /**
     * Same result as getPeopleAngle1; the positions are copied into new PointF objects before the
     * call.
     */
    public double getHipToAnkle(PoseNew pose) {
        if (isFaceToRight(pose)) {  //面朝右边
            return CommonUtils.getAngle(new PointF(pose.getPoseLandmark(24).getPosition().x, pose.getPoseLandmark(24).getPosition().y),
                    new PointF(pose.getPoseLandmark(28).getPosition().x, pose.getPoseLandmark(28).getPosition().y),
                    new PointF(pose.getPoseLandmark(24).getPosition().x, pose.getPoseLandmark(28).getPosition().y));
        } else {
            return CommonUtils.getAngle(new PointF(pose.getPoseLandmark(23).getPosition().x, pose.getPoseLandmark(23).getPosition().y),
                    new PointF(pose.getPoseLandmark(27).getPosition().x, pose.getPoseLandmark(27).getPosition().y),
                    new PointF(pose.getPoseLandmark(23).getPosition().x, pose.getPoseLandmark(27).getPosition().y));
        }
    }

    /**
     * The left branch uses landmarks 29 and 31 and the right branch 30 and 32, each with a
     * reference point at the first one's x and the second one's y.
     */
    protected double getFootAngle(PoseNew pose) {
        if (isFaceToRight(pose)) {
            return CommonUtils.getAngle(pose.getPoseLandmark(30).getPosition(), pose.getPoseLandmark(32).getPosition(), new PointF(pose.getPoseLandmark(30).getPosition().x, pose.getPoseLandmark(32).getPosition().y));
        } else {
            return CommonUtils.getAngle(pose.getPoseLandmark(29).getPosition(), pose.getPoseLandmark(31).getPosition(), new PointF(pose.getPoseLandmark(29).getPosition().x, pose.getPoseLandmark(31).getPosition().y));
        }
    }

    /**
     * True if landmark 31 lies right of 29 or 32 lies right of 30 in image x; either pair is
     * enough. Every side-dependent helper calls it afresh, so the chosen side can change from
     * frame to frame.
     */
    public boolean isFaceToRight(PoseNew pose) {
        return pose.getPoseLandmark(31).getPosition().x > pose.getPoseLandmark(29).getPosition().x || pose.getPoseLandmark(32).getPosition().x > pose.getPoseLandmark(30).getPosition().x;
    }

    /**
     * Passes the wrist, shoulder and hip of the facing side.
     */
    public double getBodyToWrist(PoseNew pose) {
        if (isFaceToRight(pose)) {  //面朝右边
            return CommonUtils.getAngle(pose, 16, 12, 24);

        } else {
            return CommonUtils.getAngle(pose, 15, 11, 23);
        }
    }


    /**
     * Default rejects every frame, so no success is ever counted unless a subclass overrides it;
     * an override also receives aiTrainInfo and can fill failList.
     */
    protected boolean checkEffective(PoseNew pose, String label, AiTrainInfo aiTrainInfo) {
        return false;
    }

    /**
     * Default never starts, so state stays 0 and neither counting helper changes count.
     */
    protected boolean checkStart(PoseNew pose) {
        return false;
    }

    /**
     * Consulted only when AiConfig.CHECK_FINISH is set; returning true moves state to 2.
     */
    protected boolean checkEnd(PoseNew pose, String label) {
        return false;
    }

    //计数停止时调用
    public void stopCount() {
    }

    /**
     * Default ignores the event and returns -1.
     */
    public int onTouch(MotionEvent event, Rect detectRect, float maxPreview, float canvasXRato, float canvasYRato, float endX) {
        return -1;
    }

    public void endEditEndpointCoordinates() {

    }

    /**
     * Default passes the frame through unchanged.
     */
    public Bitmap getDetectionBitmap(Bitmap bitmap) {
        return bitmap;
    }

}
