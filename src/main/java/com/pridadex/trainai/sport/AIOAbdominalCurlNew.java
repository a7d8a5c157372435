/*
 * Evaluates an exercise from pose frames, where a pose classifier labels each frame "lie" or "sit"
 * and checkEffective decides whether that frame counts. A unit length is averaged from the
 * knee–ankle distance over the first five checked frames, and every distance threshold in STANDARD
 * is scaled by it. Lie frames track the far-side hip's largest y and reset the error counters. Sit
 * frames track the near-side hip's largest y and, on the first effective sit, enable the violation
 * checks for ankles, hands and hip. All thresholds live in STANDARD, filled by initStandard and
 * overwritable through updateStandard.
 */
package com.pridadex.trainai.sport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseLandmark;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.utils.CommonUtils;
import com.pridadex.trainai.utils.LogForDebug;

public class AIOAbdominalCurlNew extends BaseSport {

    /**
     * Pose reference file passed to algorithmPose together with poseLabels, so the classifier's
     * output labels must match the strings in poseLabels.
     */
    private final String poseFile = "pose/ywqz.csv";
    public final static int INDEX_KNEE_START_ANGLE_MAX = 0;
    public final static int INDEX_BODY_LAND_START_ANGLE_PADDING = 1;
    public final static int INDEX_KNEE_ANGLE_MAX = 2;
    public final static int INDEX_LIE_BODY_LAND_ANGLE_PADDING = 3;
    public final static int INDEX_SIT_EBLOW_X_OVER_MULIT = 4;
    public final static int INDEX_SIT_EBLOW_DISTANCE_MULIT = 5;
    public final static int INDEX_SIT_AUXILIARY_UPBODY_HORI_ANGLE_PADDING = 6;
    public final static int INDEX_HAND_TO_HEAD_X_RATIO_C = 7;
    public final static int INDEX_HAND_TO_HEAD_Y_RATIO_C = 8;
    public final static int INDEX_SHOULDER_TO_HIP_Y = 9;
    public final static int INDEX_HIP_SHOULDER_BG_ANGEL = 10;
    public final static int INDEX_ANKLE_SHOULDER_BG_ANGEL = 11;
    public final static int INDEX_HAND_TO_HEAD_X_RATIO = 12;
    public final static int INDEX_HAND_TO_HEAD_Y_RATIO = 13;
    public final static int INDEX_HEIGHT_ABOVE_LEVEL_RATIO = 14;
    public final static int INDEX_MIN_ERROR_COUNT = 15;
    public final static int INDEX_HAND_TO_HEAD_X_RATIO2 = 16;
    public final static int INDEX_HAND_TO_HEAD_Y_RATIO2 = 17;
    public final static int INDEX_SHOW_DEBUG_LINE= 18;

    /**
     * Tunable thresholds with 19 slots, one per INDEX_ constant above; adding a constant needs a
     * bigger array and a default in initStandard, otherwise the index is out of bounds.
     */
    private float[] STANDARD = new float[19];


    /**
     * Order matters: checkEffective treats index 0 as the lying phase and index 1 as the sitting
     * phase.
     */
    private String[] poseLabels = {"lie", "sit"};


    /**
     * Body-scale reference in pose coordinates, built in checkEffective from the facing-side
     * knee–ankle distance; stays 0 until the first checkEffective call, so every scaled tolerance
     * is 0 before then.
     */
    private double unitLength = 0;
    /**
     * Counts samples folded into unitLength; sampling stops once it reaches 5.
     */
    private double getAverageNum = 0;
    /**
     * Gates all target-variable work in checkEffective, both the landmark assignment and the
     * actionTarget calls.
     */
    private boolean openTarget = false;

    /**
     * Targets for the lying phase (first four) and sitting phase (last two); their landmarks are
     * chosen per facing side in checkEffective and their values fed through actionTarget.
     */
    TargetVariable<Double> lieKneeAngleTargetVariable = createTargetVariable(0.0, "abdominalCurl_lie_kneeAngle", 100, true);
    TargetVariable<Double> lieBodyAngleTargetVariable = createTargetVariable(0.0, "abdominalCurl_lie_bodyAngle", 10, true);
    TargetVariable<Double> lieBodyKneeAngleTargetVariable = createTargetVariable(0.0, "abdominalCurl_lie_bodyKneeAngle", 125);
    TargetVariable<Double> lieElbowBodyKneeAngleTargetVariable = createTargetVariable(0.0, "abdominalCurl_lie_elbowBodyKneeAngle", 125);
    TargetVariable<Double> sitBodyAngleTargetVariable = createTargetVariable(0.0, "abdominalCurl_sit_bodyAngle", 50, true);
    TargetVariable<Double> sitElbowBodyAngleTargetVariable = createTargetVariable(0.0, "abdominalCurl_sit_elbowBodyAngle", 100, true);


    /**
     * Registers the frame listener, fills the default thresholds, then installs the debug drawer,
     * whose callback reads STANDARD each time it draws rather than at install time.
     */
    public AIOAbdominalCurlNew(Context ctx, int target) {
        super(ctx, target);
        addFrameListen();
        initStandard();
        setDraw();
    }


    /**
     * Default thresholds; angles are in degrees, and the ratio entries are multiples or divisors
     * of unitLength.
     */
    public void initStandard() {
        STANDARD[INDEX_KNEE_START_ANGLE_MAX] = 100F;
        STANDARD[INDEX_BODY_LAND_START_ANGLE_PADDING] = 30F;
        STANDARD[INDEX_KNEE_ANGLE_MAX] = 115F;
        STANDARD[INDEX_LIE_BODY_LAND_ANGLE_PADDING] = 7.5F;
        STANDARD[INDEX_SIT_EBLOW_X_OVER_MULIT] = 4.18f;
        STANDARD[INDEX_SIT_EBLOW_DISTANCE_MULIT] = 3.85f;
        STANDARD[INDEX_SIT_AUXILIARY_UPBODY_HORI_ANGLE_PADDING] = 5.0f;
        STANDARD[INDEX_HAND_TO_HEAD_X_RATIO_C] = 0.6f;
        STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO_C] = 0.6f;
        STANDARD[INDEX_SHOULDER_TO_HIP_Y] = 0.2f;
        STANDARD[INDEX_HIP_SHOULDER_BG_ANGEL] = 25;
        STANDARD[INDEX_ANKLE_SHOULDER_BG_ANGEL] = 25;
        STANDARD[INDEX_HAND_TO_HEAD_X_RATIO] = 0.8f;
        STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO] = 0.8f;
        STANDARD[INDEX_HEIGHT_ABOVE_LEVEL_RATIO] = 0.25f;
        STANDARD[INDEX_MIN_ERROR_COUNT] = 2;
        STANDARD[INDEX_HAND_TO_HEAD_X_RATIO2] = 0.7f;
        STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO2] = 0.7f;
        STANDARD[INDEX_SHOW_DEBUG_LINE] = 0f;
    }


    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {
        // Delegates classification and the start/effective/end checks to the base class, which
        // calls the overrides below.
        return algorithmPose(detectedInfo.getPose(), detectedInfo, poseFile, poseLabels);
    }

    @Override
    protected boolean checkStart(PoseNew pose) {
        // Start posture: knee bent below 100° and both body angles within 30° of either end of
        // 0–180, e.g. 20° or 160° pass while 90° fails.
        double kneeAngle = getKneeAngle(pose);
        double kneeBodyAngle = getPeopleAngle1(pose);
        double bodyAngle = getPeopleAngle2(pose);

        float bodyAngleMin = STANDARD[INDEX_BODY_LAND_START_ANGLE_PADDING];
        float bodyAngleMax = 180 - STANDARD[INDEX_BODY_LAND_START_ANGLE_PADDING];

        return kneeAngle < STANDARD[INDEX_KNEE_START_ANGLE_MAX] && (kneeBodyAngle < bodyAngleMin || kneeBodyAngle > bodyAngleMax)
                && (bodyAngle < bodyAngleMin || bodyAngle > bodyAngleMax);
    }

    @Override
    public boolean isFaceToRight(PoseNew pose) {
        // Facing is decided from one side only: the left ankle lying to the right of the left hip
        // in x means facing right.
        return pose.getPoseLandmark(BODY_ANKLE_LEFT).getPosition().x > pose.getPoseLandmark(BODY_HIP_LEFT).getPosition().x;
    }

    @Override
    protected boolean checkEffective(PoseNew pose, String label, AiTrainInfo aiTrainInfo) {
        // Near/far side choices in all helpers below follow isFaceToRight, computed once per frame
        // here and passed down.
        double kneeAngle = getKneeAngle(pose);
        getPeopleAngle1(pose);
        double angle = getPeopleAngle2(pose);
        double kneeElbowBodyAngle = getBodyKneeAngle(pose);
        // 判断朝向
        boolean isFaceToRight = isFaceToRight(pose);

        // 开启显示目标值
        if (openTarget) {
            // 判断朝向，获取不同朝向的目标点
            if (isFaceToRight) {

                lieKneeAngleTargetVariable.setAngleMark(BODY_HIP_RIGHT, BODY_KNEE_RIGHT, BODY_ANKLE_RIGHT);
                lieBodyAngleTargetVariable.setAngleMark(BODY_SHOULDER_RIGHT, BODY_HIP_RIGHT, -1);
                lieBodyKneeAngleTargetVariable.setAngleMark(BODY_SHOULDER_RIGHT, BODY_HIP_RIGHT, BODY_KNEE_RIGHT);
                lieElbowBodyKneeAngleTargetVariable.setAngleMark(BODY_ELBOW_RIGHT, BODY_WRIST_RIGHT, BODY_HIP_RIGHT);
                sitBodyAngleTargetVariable.setAngleMark(BODY_SHOULDER_RIGHT, BODY_HIP_RIGHT, BODY_KNEE_RIGHT);
                sitElbowBodyAngleTargetVariable.setAngleMark(BODY_ELBOW_RIGHT, BODY_SHOULDER_RIGHT, BODY_HIP_RIGHT);

            } else {

                lieKneeAngleTargetVariable.setAngleMark(BODY_HIP_LEFT, BODY_KNEE_LEFT, BODY_ANKLE_LEFT);
                lieBodyAngleTargetVariable.setAngleMark(BODY_SHOULDER_LEFT, BODY_HIP_LEFT, -1);
                lieBodyKneeAngleTargetVariable.setAngleMark(BODY_SHOULDER_LEFT, BODY_HIP_LEFT, BODY_KNEE_LEFT);
                lieElbowBodyKneeAngleTargetVariable.setAngleMark(BODY_ELBOW_LEFT, BODY_WRIST_LEFT, BODY_HIP_LEFT);
                sitBodyAngleTargetVariable.setAngleMark(BODY_SHOULDER_LEFT, BODY_HIP_LEFT, BODY_KNEE_LEFT);
                sitElbowBodyAngleTargetVariable.setAngleMark(BODY_ELBOW_LEFT, BODY_SHOULDER_LEFT, BODY_HIP_LEFT);

            }
        }

        // The classifier label is recorded on the result before any early return, so rejected
        // frames still report their phase.
        aiTrainInfo.finalLabel = label;


        // 计算单位长度
        if (getAverageNum < 5) {
            if (isFaceToRight) {
                unitLength += calculateDistance(pose.getPoseLandmark(BODY_KNEE_RIGHT), pose.getPoseLandmark(BODY_ANKLE_RIGHT));
            } else {
                unitLength += calculateDistance(pose.getPoseLandmark(BODY_KNEE_LEFT), pose.getPoseLandmark(BODY_ANKLE_LEFT));
            }
            getAverageNum++;
            if (getAverageNum > 1) {
                unitLength /= 2;
            }
        }

        // A knee opened past 115° rejects the frame before any violation counting or low-point
        // tracking happens.
        if (kneeAngle > STANDARD[INDEX_KNEE_ANGLE_MAX]) {
            return false;
        }


        // 判断违规行为
        if (!processViolation && startCheckViolation && checkAnkle(pose, unitLength, isFaceToRight)) {
            anklehiddenErrorCount++;
            if (anklehiddenErrorCount > STANDARD[INDEX_MIN_ERROR_COUNT]) {
                processViolation = true;
            }
        }


        if (!processViolation && startCheckViolation && checkHandToHead(pose, unitLength, isFaceToRight)) {
            handTohead_ErrorCount++;
            if (handTohead_ErrorCount > STANDARD[INDEX_MIN_ERROR_COUNT]) {
                processViolation = true;
            }
        }


        if (!processViolation && startCheckViolation && checkHandHide(pose, isFaceToRight)) {
            handhidden_ErrorCount++;
            if (handhidden_ErrorCount > STANDARD[INDEX_MIN_ERROR_COUNT]) {
                processViolation = true;
            }
        }


        // Lying phase: hip check, counter reset on the transition from sit, and far-side hip
        // tracking.
        if (poseLabels[0].equals(label)) {

            if (!processViolation && startCheckViolation && checkHip(pose, unitLength, isFaceToRight)) {

                hip_ErrorCount++;
                if (hip_ErrorCount > STANDARD[INDEX_MIN_ERROR_COUNT]) {
                    // Zeroing lowestPoint forces checkHip to rebuild its reference from
                    // optionLowestPoint on the next call.
                    lowestPoint = 0.00f;
                    processViolation = true;
                }
            }


            // labelIndex is 1 only when the previous accepted frame was a sit, so the counters
            // reset once per sit-to-lie transition rather than on every lie frame.
            if (labelIndex == 1) {
                handTohead_ErrorCount = 0;
                handhidden_ErrorCount = 0;
                hip_ErrorCount = 0;
                anklehiddenErrorCount = 0;
            }
            countOptionLow(pose, isFaceToRight);
            labelIndex = 0;
            if (openTarget) {
                double bodyKneeElbowAngle = getDownArmBodyAngle(pose);
                actionTarget(lieKneeAngleTargetVariable, kneeAngle);
                actionTarget(lieBodyAngleTargetVariable, angle);
                actionTarget(lieBodyKneeAngleTargetVariable, kneeElbowBodyAngle);
                actionTarget(lieElbowBodyKneeAngleTargetVariable, bodyKneeElbowAngle);
            }

            // A lie frame is accepted only when the body angle is within 7.5° of flat on either
            // side, e.g. 5° or 175° pass and 10° fails.
            if (angle < STANDARD[INDEX_LIE_BODY_LAND_ANGLE_PADDING] || angle > (180 - STANDARD[INDEX_LIE_BODY_LAND_ANGLE_PADDING])) {
                return true;
            } else {
                return false;
            }
        } else if (poseLabels[1].equals(label)) {

            // Sitting phase: near-side hip tracking, then the form checks decide effectiveness.
            countLow(pose, isFaceToRight);
            labelIndex = 1;
            if (openTarget) {
                double elbowAngle = getArmBodyAngle(pose);

                actionTarget(sitBodyAngleTargetVariable, kneeElbowBodyAngle);
                actionTarget(sitElbowBodyAngleTargetVariable, elbowAngle);
            }
            boolean isStandard = getYwqzSitRight(pose);
            boolean handToHead = handToHead(pose, isFaceToRight);
            // Auxiliary acceptance when the body angle is within 5° of vertical, e.g. 87° passes
            // and 84° fails.
            boolean isAuxiliarySit = Math.abs(angle - 90) < STANDARD[INDEX_SIT_AUXILIARY_UPBODY_HORI_ANGLE_PADDING]; // 角度满足辅助标准

            boolean effective = ((isStandard || isAuxiliarySit) && handToHead);

            // Violation checks stay off until the first effective sit after construction or
            // restart.
            if (!startCheckViolation && effective) {
                startCheckViolation = true;
            }
            return effective;
        }

        return false;

    }

    @Override
    protected boolean checkEnd(PoseNew pose, String label) {
        // Never signals an end from pose data.
        return false;
    }

    /**
     * Hand-on-head test for the facing side: the wrist must be within 0.6 unitLength of the ear in
     * both x and y, e.g. within 60 units each way when unitLength is 100, or the ear–elbow–wrist
     * angle from CommonUtils.getAngle must be under 13°.
     */
    private boolean handToHead(PoseNew pose, boolean isFaceToRight) {
        int handIndex;
        int elbowIndex;
        int earIndex;
        if (isFaceToRight) {
            handIndex = BODY_WRIST_RIGHT;
            elbowIndex = BODY_ELBOW_RIGHT;
            earIndex = BODY_EAR_RIGHT;
        } else {
            handIndex = BODY_WRIST_LEFT;
            elbowIndex = BODY_ELBOW_LEFT;
            earIndex = BODY_EAR_LEFT;
        }
        double dxa = Math.abs(pose.getPoseLandmark(handIndex).getPosition().x - pose.getPoseLandmark(earIndex).getPosition().x);
        double dxb = unitLength * STANDARD[INDEX_HAND_TO_HEAD_X_RATIO_C];
        boolean x = dxa < dxb;
        boolean y = Math.abs(pose.getPoseLandmark(handIndex).getPosition().y - pose.getPoseLandmark(earIndex).getPosition().y) < unitLength * STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO_C];

        double angle = CommonUtils.getAngle(pose, earIndex, elbowIndex, handIndex);

        return (x && y) || angle < 13;
    }

    /**
     * Sit form test: with unitLength 100, xDelta is 100/4.18 ≈ 23.9 and distanceDelta is 100/3.85
     * ≈ 26.0; the elbow passes if it is closer than 26.0 to the knee or lies past the knee's x
     * minus 23.9 (facing right) or plus 23.9 (facing left).
     */
    public boolean getYwqzSitRight(PoseNew pose) {
        // 包装动作正确性判断
        boolean isRight = isFaceToRight(pose);

        // The left-named locals hold the right knee and elbow when the pose faces right.
        PoseLandmark leftKnee = pose.getPoseLandmark(BODY_KNEE_LEFT);
        PoseLandmark leftHand = pose.getPoseLandmark(BODY_ELBOW_LEFT);

        if (isRight) {
            leftKnee = pose.getPoseLandmark(BODY_KNEE_RIGHT);
            leftHand = pose.getPoseLandmark(BODY_ELBOW_RIGHT);
        }
        double handToKneeX = STANDARD[INDEX_SIT_EBLOW_X_OVER_MULIT];
        double handToKneeDistance = STANDARD[INDEX_SIT_EBLOW_DISTANCE_MULIT];
        double xDelta = unitLength / handToKneeX;
        double distanceDelta = unitLength / handToKneeDistance;
        // 计算两点间的欧式距离

        double distance = calculateDistance(leftHand, leftKnee);

        // 判断手肘相对膝盖的水平位置
        boolean isStandardX = false;
        if (isRight) {
            isStandardX = leftHand.getPosition().x > (leftKnee.getPosition().x - xDelta);
        } else {
            isStandardX = leftHand.getPosition().x < (leftKnee.getPosition().x + xDelta);
        }
        return distance < distanceDelta || isStandardX;
    }

    /**
     * Straight-line distance in the pose's 2D coordinates; used for both unitLength and the
     * elbow–knee gap.
     */
    public double calculateDistance(PoseLandmark p1, PoseLandmark p2) {
        return Math.sqrt(
                Math.pow(p2.getPosition().x - p1.getPosition().x, 2) +
                        Math.pow(p2.getPosition().y - p1.getPosition().y, 2)
        );
    }

    private void print(PoseNew pose) {
        LogForDebug.print("右肩" + pose.getPoseLandmark(BODY_SHOULDER_RIGHT).getPosition());
        LogForDebug.print("左肩" + pose.getPoseLandmark(BODY_SHOULDER_LEFT).getPosition());
        LogForDebug.print("右臀" + pose.getPoseLandmark(BODY_HIP_RIGHT).getPosition());
        LogForDebug.print("左臀" + pose.getPoseLandmark(BODY_HIP_LEFT).getPosition());
        LogForDebug.print("右膝" + pose.getPoseLandmark(BODY_KNEE_RIGHT).getPosition());
        LogForDebug.print("左膝" + pose.getPoseLandmark(BODY_KNEE_LEFT).getPosition());
    }


    /**
     * 更新算法标准
     *
     * @param values 自定义的值
     */
    @Override
    public void updateStandard(float[] values) {
        // A null array keeps the current thresholds; otherwise the overlapping prefix is copied,
        // so a 5-element array replaces indices 0–4 and leaves the rest, and extra values beyond
        // 19 are ignored.
        if (values == null) {
            return;
        }
        int len = values.length < STANDARD.length ? values.length : STANDARD.length;
        for (int i = 0; i < len; i++) {
            STANDARD[i] = values[i];
        }
    }


    //-------------------------------------------- 以下为非检测项判断------------------------------------------
    private boolean startCheckViolation = false;
    /**
     * Per-violation hit counters, reset together on a sit-to-lie transition.
     */
    private int anklehiddenErrorCount = 0;
    private int handTohead_ErrorCount = 0;
    private int handhidden_ErrorCount = 0;
    private int hip_ErrorCount = 0;
    /**
     * Largest near-side hip y seen in sit frames, and its running average; the -1 averages mark
     * "no sample yet".
     */
    private double lowestPoint = 0.0f;
    /**
     * Same tracking for the far-side hip, updated only in lie frames.
     */
    private double optionLowestPoint = 0.0f;
    private double avgLowestPoint = -1;
    private double avgOptionLowestPoint = -1;

    /**
     * Offset applied to lowestPoint in the hip and ankle checks; at 0 the reference equals
     * lowestPoint.
     */
    private final float correctRatio = 0f;
    /**
     * Phase of the previous accepted frame: 0 after lie, 1 after sit.
     */
    private int labelIndex = 0;


    /**
     * 臀部检测
     * 肩和髋部的y的大小判断是否跟随
     */
    public boolean checkHip(PoseNew pose, double unitLength, boolean isFaceToRight) {
        // Positive when the shoulder's y exceeds the hip's y; the check runs only when that gap
        // exceeds 0.2 unitLength.
        double headHipY = getShoulderToHip(pose, isFaceToRight);

        //判断肩膀髋部跟随
        boolean isClingHip = headHipY > (unitLength * STANDARD[INDEX_SHOULDER_TO_HIP_Y]);
        if (!isClingHip) {
            return false;
        }

        // An unset or zeroed lowestPoint is rebuilt as the far-side hip's largest y plus 0.2
        // unitLength.
        if (lowestPoint < 0.000001) {
            lowestPoint = optionLowestPoint + 0.2f * unitLength;
        }

        double startLandLowerHighHip;
        float curHip;
        if (isFaceToRight) {
            startLandLowerHighHip = lowestPoint - correctRatio * unitLength;
            curHip = pose.getPoseLandmark(BODY_HIP_RIGHT).getPosition().y;
        } else {
            startLandLowerHighHip = lowestPoint - correctRatio * unitLength;
            curHip = pose.getPoseLandmark(BODY_HIP_LEFT).getPosition().y;
        }

        //起身过高时，臀部下沉
        boolean errorHip = startLandLowerHighHip - curHip > (unitLength * STANDARD[INDEX_HEIGHT_ABOVE_LEVEL_RATIO]);
        if (errorHip) {
            return true;
        }
        return false;
    }

    /**
     * 踝关节检测
     * 获取去脚踝的判断
     */
    public boolean checkAnkle(PoseNew pose, double unitLength, boolean isFaceToRight) {
        int pointHip;
        int pointHip2;
        int pointAnkle;
        int pointAnkle2;
        if (isFaceToRight) {
            pointHip = BODY_HIP_RIGHT;
            pointHip2 = BODY_HIP_LEFT;
            pointAnkle = BODY_ANKLE_RIGHT;
            pointAnkle2 = BODY_ANKLE_LEFT;
        } else {
            pointHip = BODY_HIP_LEFT;
            pointHip2 = BODY_HIP_RIGHT;
            pointAnkle = BODY_ANKLE_LEFT;
            pointAnkle2 = BODY_ANKLE_RIGHT;
        }

        // The near ankle is compared against the near-hip reference lowestPoint, the far ankle
        // against the far-hip optionLowestPoint.
        double startLandLowerHighAnkle = lowestPoint - correctRatio * unitLength;
        double curAnkle = pose.getPoseLandmark(pointAnkle).getPosition().y;

        double startLandLowerHighAnkle2 = optionLowestPoint;
        double curAnkle2 = pose.getPoseLandmark(pointAnkle2).getPosition().y;

        //判断感知点相对位置
        boolean isStandard = pose.getPoseLandmark(pointHip).getPosition().y - pose.getPoseLandmark(pointAnkle).getPosition().y > unitLength * STANDARD[INDEX_SHOULDER_TO_HIP_Y];

        //判断踝关节位置
        boolean errorAnkleHidden = isStandard && startLandLowerHighAnkle - curAnkle >
                (unitLength * STANDARD[INDEX_HEIGHT_ABOVE_LEVEL_RATIO]);
        if (errorAnkleHidden) {
            return true;
        }
        // The far ankle is judged only when the detector reports over 0.75 in-frame likelihood, so
        // an occluded far leg cannot trigger the error.
        if (pose.getPoseLandmark(pointAnkle2).getInFrameLikelihood() > 0.75) {

            //判断感知点相对位置
            boolean isStandard2 = pose.getPoseLandmark(pointHip2).getPosition().y - pose.getPoseLandmark(pointAnkle2).getPosition().y > unitLength * STANDARD[INDEX_SHOULDER_TO_HIP_Y];
            //判断点2的踝关节位置
            boolean errorAnkleHidden2 = isStandard2 && startLandLowerHighAnkle2 - curAnkle2 >
                    (unitLength * STANDARD[INDEX_HEIGHT_ABOVE_LEVEL_RATIO]);
            if (errorAnkleHidden2) {
                return true;
            }
        }
        return false;
    }

    /**
     * 单手抱头检测
     * 手和头部之间的间距判断
     */
    public boolean checkHandToHead(PoseNew pose, double unitLength, boolean isFaceToRight) {

        int handIndex;
        int handIndex2;
        int elbowIndex;
        int elbowIndex2;
        int earIndex;
        int earIndex2;

        if (isFaceToRight) {
            handIndex = BODY_WRIST_RIGHT;
            handIndex2 = BODY_WRIST_LEFT;
            elbowIndex = BODY_ELBOW_RIGHT;
            elbowIndex2 = BODY_ELBOW_LEFT;
            earIndex = BODY_EAR_RIGHT;
            earIndex2 = BODY_EAR_LEFT;
        } else {
            handIndex = BODY_WRIST_LEFT;
            handIndex2 = BODY_WRIST_RIGHT;
            elbowIndex = BODY_ELBOW_LEFT;
            elbowIndex2 = BODY_ELBOW_RIGHT;
            earIndex = BODY_EAR_LEFT;
            earIndex2 = BODY_EAR_RIGHT;
        }
        // Returns true (a violation) when a hand fails the hand-to-head test; the near hand uses
        // 0.8 unitLength tolerances against the ear, which is looser than the 0.6 used by
        // handToHead.
        boolean x = Math.abs(pose.getPoseLandmark(handIndex).getPosition().x - pose.getPoseLandmark(earIndex).getPosition().x) <
                (unitLength) * STANDARD[INDEX_HAND_TO_HEAD_X_RATIO];
        boolean y = Math.abs(pose.getPoseLandmark(handIndex).getPosition().y - pose.getPoseLandmark(earIndex).getPosition().y) <
                unitLength * STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO];

        double angle = CommonUtils.getAngle(
                pose,
                earIndex,
                elbowIndex,
                handIndex
        );
        if (!((x && y) || angle < 13)) {
            return true;
        }
        // The far hand is tested only when its wrist is likely in frame; its position uses 0.7
        // ratios against landmark 0, while its angle still uses the far ear and elbow.
        if (pose.getPoseLandmark(handIndex2).getInFrameLikelihood() > 0.75) {
            // 另一只手与鼻子(关键点0)的间距
            x = Math.abs(pose.getPoseLandmark(handIndex2).getPosition().x - pose.getPoseLandmark(0).getPosition().x) <
                    (unitLength) * STANDARD[INDEX_HAND_TO_HEAD_X_RATIO2];
            y = Math.abs(pose.getPoseLandmark(handIndex2).getPosition().y - pose.getPoseLandmark(0).getPosition().y) <
                    unitLength * (STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO2]);

            angle = CommonUtils.getAngle(
                    pose,
                    earIndex2,
                    elbowIndex2,
                    handIndex2
            );
            if (!((x && y) || angle < 13)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 单手抱头检测
     * 另一侧手肘不可见且上身接近水平
     */
    public boolean checkHandHide(PoseNew pose, boolean isFaceToRight) {
        // Despite its name, earIndex holds the near shoulder; the shoulder–hip line gives the
        // upper-body slope.
        boolean result = false;
        int leftOrRight;

        int elbowIndex;
        int earIndex;
        if (isFaceToRight) {
            elbowIndex = BODY_ELBOW_LEFT;
            leftOrRight = BODY_HIP_RIGHT;
            earIndex = BODY_SHOULDER_RIGHT;
        } else {
            elbowIndex = BODY_ELBOW_RIGHT;
            leftOrRight = BODY_HIP_LEFT;
            earIndex = BODY_SHOULDER_LEFT;
        }

        // True only when the far elbow has under 0.75 in-frame likelihood and the near
        // shoulder–hip line is within 15° of horizontal by CommonUtils.getHorizontalAngle.
        if (pose.getPoseLandmark(elbowIndex).getInFrameLikelihood() < 0.75f) {
            // 判断当前角度
            double hortiAngle = CommonUtils.getHorizontalAngle(pose.getPoseLandmark(earIndex).getPosition(), pose.getPoseLandmark(leftOrRight).getPosition());
            if (hortiAngle < 15) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 肩膀到髋部
     */
    protected float getShoulderToHip(PoseNew pose, boolean isFaceToRight) {
        // Facing-side shoulder y minus hip y; pointHip and pointHip2 pick the same side's hip in
        // their respective branches.
        int pointHip;
        int pointHip2;
        int pointHead;
        float firstHip;
        float firstHead;
        if (isFaceToRight) {
            pointHead = BODY_SHOULDER_RIGHT;
            pointHip = BODY_HIP_RIGHT;
            firstHead = pose.getPoseLandmark(pointHead).getPosition().y;
            firstHip = pose.getPoseLandmark(pointHip).getPosition().y;
        } else {
            pointHead = BODY_SHOULDER_LEFT;
            pointHip2 = BODY_HIP_LEFT;
            firstHead = pose.getPoseLandmark(pointHead).getPosition().y;
            firstHip = pose.getPoseLandmark(pointHip2).getPosition().y;
        }
        return firstHead - firstHip;
    }

    @Override
    public void restart() {
        // This override resets only the hip references and the violation gate; the error counters,
        // labelIndex and unitLength keep their values.
        super.restart();
        lowestPoint = 0.0f;
        optionLowestPoint = 0.0f;
        avgLowestPoint = -1;
        avgOptionLowestPoint = -1;
        startCheckViolation = false;
    }

    private Paint linePaint;
    private Paint optionlinePaint;

    /**
     * Debug overlay, drawn only when STANDARD[INDEX_SHOW_DEBUG_LINE] is at least 0.5, so it can be
     * toggled through updateStandard.
     */
    private void setDraw() {
        setDetectedDraw((canvas, detectedInfo) -> {
            if (STANDARD[INDEX_SHOW_DEBUG_LINE] < 0.5f) {
                return;
            }
            // Both paints are created together on the first draw and reused afterwards.
            if (linePaint == null) {
                linePaint = new Paint();
                linePaint.setTextSize(5);
                linePaint.setColor(Color.RED);
                linePaint.setAntiAlias(true);

                optionlinePaint = new Paint();
                optionlinePaint.setTextSize(5);
                optionlinePaint.setColor(Color.YELLOW);
                optionlinePaint.setAntiAlias(true);
            }

            // Horizontal lines from x 280 to 1000 mark lowestPoint in red and optionLowestPoint in
            // yellow.
            canvas.drawLine(280, (float) (lowestPoint - 0 * unitLength), 1000, (float) (lowestPoint - 0 * unitLength), linePaint);
            canvas.drawLine(280, (float) optionLowestPoint, 1000, (float) optionLowestPoint, optionlinePaint);
        });
    }

    private void addFrameListen() {
        // Hands saveTargetCanvas to the base class as the per-frame callback.
        setFrameListen(this::saveTargetCanvas);
    }

    /**
     * Keeps the largest near-hip y in sit frames, but pulls it back to the running average when it
     * runs ahead by more than unitLength; e.g. with unitLength 100, average 400 and a new y of
     * 700, the maximum becomes 700 and the average 550, so the gap of 150 resets lowestPoint to
     * 550.
     */
    private void countLow(PoseNew pose, boolean isFaceToRight) {
        int hipIndex;
        if (isFaceToRight) {
            hipIndex = BODY_HIP_RIGHT;
        } else {
            hipIndex = BODY_HIP_LEFT;
        }
        double y = pose.getPoseLandmark(hipIndex).getPosition().y;
        if (y > lowestPoint) {
            lowestPoint = y;
        }
        if (avgLowestPoint < 0) {
            avgLowestPoint = y;
        } else {
            avgLowestPoint = (avgLowestPoint + y) / 2;
        }
        // Guards against one outlier frame pushing the reference used by checkHip and checkAnkle
        // far away.
        if (lowestPoint - avgLowestPoint > unitLength) {
            lowestPoint = avgLowestPoint;
        }
    }

    /**
     * Mirror of countLow for the far-side hip during lie frames; its result seeds checkHip's
     * reference and is the far-ankle reference in checkAnkle.
     */
    private void countOptionLow(PoseNew pose, boolean isFaceToRight) {
        int hipIndex;
        if (isFaceToRight) {
            hipIndex = BODY_HIP_LEFT;
        } else {
            hipIndex = BODY_HIP_RIGHT;
        }

        double y2 = pose.getPoseLandmark(hipIndex).getPosition().y;
        if (avgOptionLowestPoint < 0) {
            avgOptionLowestPoint = y2;
        } else {
            avgOptionLowestPoint = (avgOptionLowestPoint + y2) / 2;
        }
        if (y2 > optionLowestPoint) {
            optionLowestPoint = y2;
        }
        if (optionLowestPoint - avgOptionLowestPoint > unitLength) {
            optionLowestPoint = avgOptionLowestPoint;
        }
    }
}
