/*
 * Counts sit-up repetitions from pose landmarks and flags rule violations during them. algorithm()
 * hands each frame to the inherited algorithmPose with the "lie"/"sit" labels, and the checkStart
 * and checkEffective hooks decide whether a frame is a valid start, lying or sitting state.
 * checkEffective averages a unit length over the first frames, then scales every distance
 * threshold by it. It also tracks baseline y values through countLow and countOptionLow, which
 * checkHip and checkAnkle compare against. The first valid sit switches on startCheckViolation.
 * From then on, hip, ankle, hand-to-head and hidden-hand checks count error frames until
 * processViolation is set.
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

public class AbdominalCurlNew extends BaseSport {


    // 仰卧起坐

    public static final int INDEX_KNEE_START_ANGLE_MAX = 0;
    public static final int INDEX_BODY_LAND_START_ANGLE_PADDING = 1;
    public static final int INDEX_KNEE_ANGLE_MAX = 2;
    public static final int INDEX_LIE_BODY_LAND_ANGLE_PADDING = 3;
    /**
     * 肘部越过膝盖x坐标的判断除数(单位长度/该值)
     */
    public static final int INDEX_SIT_EBLOW_X_OVER_MULIT = 4;
    /**
     * 肘部到膝盖距离的判断除数(单位长度/该值)
     */
    public static final int INDEX_SIT_EBLOW_DISTANCE_MULIT = 5;
    /**
     * 垂直水平线角度
     */
    public static final int INDEX_SIT_AUXILIARY_UPBODY_HORI_ANGLE_PADDING = 6;

    /**
     * 手到头部差值比率(相对于单位长度)
     */
    public static final int INDEX_HAND_TO_HEAD_X_RATIO_C = 7;
    public static final int INDEX_HAND_TO_HEAD_Y_RATIO_C = 8;
    public static final int INDEX_SHOULDER_TO_HIP_Y = 9;
    public static final int INDEX_HIP_SHOULDER_BG_ANGEL = 10;
    public static final int INDEX_ANKLE_SHOULDER_BG_ANGEL = 11;

    public static final int INDEX_HAND_TO_HEAD_X_RATIO = 12;
    public static final int INDEX_HAND_TO_HEAD_Y_RATIO = 13;
    public static final int INDEX_HEIGHT_ABOVE_LEVEL_RATIO = 14;
    public static final int INDEX_MIN_ERROR_COUNT = 15;
    /**
     * 手到头部差值比率(相对于单位长度)
     */
    public static final int INDEX_HAND_TO_HEAD_X_RATIO2 = 16;
    public static final int INDEX_HAND_TO_HEAD_Y_RATIO2 = 17;
    public static final int INDEX_SHOW_DEBUG_LINE = 18;


    /**
     * The model label at index 0 is treated as lying and the one at index 1 as sitting;
     * checkEffective compares incoming labels against these two entries.
     */
    private final String poseFile = "pose/ywqz.csv";
    private String[] poseLabels = new String[]{"lie", "sit"};
    /**
     * Reference length that scales every distance threshold; it stays 0 until checkEffective has
     * seen a frame, so earlier comparisons use zero-sized thresholds.
     */
    private double unitLength = 0;
    private double getAverageNum = 0;


    /** 躺下 膝盖最小角度 */
    TargetVariable<Double> lieKneeAngleTargetVariable = createTargetVariable(0.0,"abdominalCurl_lie_kneeAngle",100,true);
    /** 躺下  身体与垂直线的最大角度 */
    TargetVariable<Double> lieBodyAngleTargetVariable = createTargetVariable(0.0,"abdominalCurl_lie_bodyAngle",10,true);
    /** 躺下 身体和膝盖最小夹角 */
    TargetVariable<Double> lieBodyKneeAngleTargetVariable = createTargetVariable(0.0,"abdominalCurl_lie_bodyKneeAngle",125);
    /** 躺下 手、身体和膝盖夹角 */
    TargetVariable<Double> lieElbowBodyKneeAngleTargetVariable = createTargetVariable(0.0,"abdominalCurl_lie_elbowBodyKneeAngle",125);
    /** 坐下 身体和膝盖最大夹角 */
    TargetVariable<Double> sitBodyAngleTargetVariable = createTargetVariable(0.0,"abdominalCurl_sit_bodyAngle",50, true);
    /** 坐下 手、身体最小夹角（正数） */
    TargetVariable<Double> sitElbowBodyAngleTargetVariable = createTargetVariable(0.0,"abdominalCurl_sit_elbowBodyAngle",100, true);


    private Paint linePaint;
    private Paint optionlinePaint;
    /**
     * Gates both the angle-mark setup and the actionTarget calls in checkEffective; while false,
     * the TargetVariable fields are never fed.
     */
    private boolean openTarget = false;

    private final float correctRatio = 0;

    /**
     * Tunable thresholds addressed by the INDEX_ constants 0 through 18, so the array length must
     * stay at 19 or above if constants are added.
     */
    private float[] STANDARD = new float[19];

    /**
     * Fills STANDARD with defaults that updateStandard can later overwrite, and registers the
     * frame and draw callbacks.
     */
    public AbdominalCurlNew(Context context,int personIndex) {
        super(context,personIndex);
        addFrameListen();
        initStandard();
        setDraw();
    }


    public void initStandard() {
        // 躺下 开始时膝盖最大角度
        STANDARD[INDEX_KNEE_START_ANGLE_MAX] = 100.0f;
        // 躺下 身体与垂直线的最小角度（身体要平，才检测后面的）
        STANDARD[INDEX_BODY_LAND_START_ANGLE_PADDING] = 30f;
        // 躺下 膝盖最大角度
        STANDARD[INDEX_KNEE_ANGLE_MAX] = 115f;
        // 躺下 身体与垂直线的最小角度（身体要平缓）
        STANDARD[INDEX_LIE_BODY_LAND_ANGLE_PADDING] = 7.5f;
        // 坐 肘部越过膝盖x坐标的判断除数
        STANDARD[INDEX_SIT_EBLOW_X_OVER_MULIT] = 4.18f;
        // 坐 肘部到膝盖距离的判断除数
        STANDARD[INDEX_SIT_EBLOW_DISTANCE_MULIT] = 3.85f;
        // 坐 上身与垂直方向的辅助角度范围
        STANDARD[INDEX_SIT_AUXILIARY_UPBODY_HORI_ANGLE_PADDING] = 5f;

        // 判断聚拢状态 手到头部差值
        STANDARD[INDEX_HAND_TO_HEAD_X_RATIO_C] = 0.6f;
        STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO_C] = 0.6f;
        // 判断躺下状态 肩膀到髋部的高度
        STANDARD[INDEX_SHOULDER_TO_HIP_Y] = 0.2f;
        // 判断躺下状态 髋角度 膝盖角度
        STANDARD[INDEX_HIP_SHOULDER_BG_ANGEL] = 25f;
        STANDARD[INDEX_ANKLE_SHOULDER_BG_ANGEL] = 25f;

        STANDARD[INDEX_HAND_TO_HEAD_X_RATIO] = 0.8f;
        STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO] = 0.8f;
        STANDARD[INDEX_HEIGHT_ABOVE_LEVEL_RATIO] = 0.15f;
        STANDARD[INDEX_MIN_ERROR_COUNT] = 2f;

        STANDARD[INDEX_HAND_TO_HEAD_X_RATIO2] = 0.7f;
        STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO2] = 0.7f;

        // debug
        STANDARD[INDEX_SHOW_DEBUG_LINE] = 0f;
    }

    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {
        // Frames are classified against the pose file using the two labels, and the result drives
        // the checkStart and checkEffective hooks below.
        return algorithmPose(detectedInfo.getPose(), detectedInfo, poseFile, poseLabels);
    }

    /**
     * 计算开始状态
     *
     * @param pose 姿态
     * @return 是否是开始状态
     */
    @Override
    protected boolean checkStart(PoseNew pose) {

        // 腿 肩 膝盖夹角
        double angle = getKneeAngle(pose);

        double angle1 = getPeopleAngle1(pose);

        double angle2 = getPeopleAngle2(pose);


        boolean b = true;
        // With padding 30 the start window is body angles below 30 or above 150 degrees, meaning
        // within 30 degrees of either end of the 0–180 range.
        float MIN_DEGREE = STANDARD[INDEX_BODY_LAND_START_ANGLE_PADDING];
        float MAX_DEGREE = 180 - STANDARD[INDEX_BODY_LAND_START_ANGLE_PADDING];


        // Start needs a knee angle under STANDARD[0] (100) and both body angles inside that
        // window; any one failing returns false.
        if (angle < STANDARD[INDEX_KNEE_START_ANGLE_MAX]) {
            if ((angle1 < MIN_DEGREE || angle1 > MAX_DEGREE) && (angle2 < MIN_DEGREE || angle2 > MAX_DEGREE)) {
                return b;
            }
        }
        return false;
    }

    /**
     * 计算有效状态
     *
     * @param pose  姿态
     * @param label 标签
     * @param aiTrainInfo 训练信息
     * @return 是否是有效状态
     */
    @Override
    protected boolean checkEffective(PoseNew pose, String label, AiTrainInfo aiTrainInfo) {
        // 腿 肩 膝盖夹角
        double kneeAngle = getKneeAngle(pose);
        // 肩膀角度1
        double check1 = getPeopleAngle1(pose);
        // 肩膀角度2
        double check2 = getPeopleAngle2(pose);
        // 辅助角度
        double checkSub = getBodyKneeAngle(pose);


        boolean isRight = isFaceToRight(pose);

        if(openTarget){
            if (isRight) {
                lieKneeAngleTargetVariable.setAngleMark(24,26,28);
                lieBodyAngleTargetVariable.setAngleMark(12,24,-1);
                lieBodyKneeAngleTargetVariable.setAngleMark(12,24,26);
                lieElbowBodyKneeAngleTargetVariable.setAngleMark(14,16,24);
                sitBodyAngleTargetVariable.setAngleMark(12,24,26);
                sitElbowBodyAngleTargetVariable.setAngleMark(14,12,24);
            }else {
                lieKneeAngleTargetVariable.setAngleMark(23,25,27);
                lieBodyAngleTargetVariable.setAngleMark(11,23,-1);
                lieBodyKneeAngleTargetVariable.setAngleMark(11,23,25);
                lieElbowBodyKneeAngleTargetVariable.setAngleMark(13,15,23);
                sitBodyAngleTargetVariable.setAngleMark(11,23,25);
                sitElbowBodyAngleTargetVariable.setAngleMark(13,11,23);
            }
        }


        // Both labels are recorded before any rejection, so aiTrainInfo carries the label even
        // when this method returns false.
        aiTrainInfo.finalLabel = label;

        // For the first five frames the knee-to-ankle distance is added, and from the second frame
        // on the sum is halved. Example: distances 100, 120, 130 give 100, then (100+120)/2=110,
        // then (110+130)/2=120, so later frames weigh more than a plain mean would.
        if (getAverageNum < 5) {
            //单位长度
            if (isRight) {
                unitLength += calculateDistance(pose.getPoseLandmark(26), pose.getPoseLandmark(28));
            } else {
                unitLength += calculateDistance(pose.getPoseLandmark(25), pose.getPoseLandmark(27));
            }

            getAverageNum++;

            if (getAverageNum > 1) {
                unitLength /= 2;
            }

        }


        // A knee angle above STANDARD[2] (115) rejects the frame before any violation check or
        // label handling runs.
        if (kneeAngle > STANDARD[INDEX_KNEE_ANGLE_MAX]) { //膝盖角度大于最大值则无效
            return false;
        }


        // Each violation check only runs after the first valid sit has set startCheckViolation,
        // and only while no violation is recorded. A counter must exceed STANDARD[15] (default 2),
        // so the third flagged frame trips it.
        if (!processViolation && startCheckViolation && checkHip(pose, unitLength, isRight)) {//处理臀部
            hipErrorCount += 1;
            if (hipErrorCount > STANDARD[INDEX_MIN_ERROR_COUNT]) {
                // Clearing lowestPoint makes the next checkHip rebuild its baseline from
                // optionLowestPoint.
                lowestPoint = 0;
                processViolation = true; //判定为违规
            }
        }

        if (!processViolation && startCheckViolation && checkAnkle(pose, unitLength, isRight)) { //处理踝部
            ankleErrorCount += 1;
            if (ankleErrorCount > STANDARD[INDEX_MIN_ERROR_COUNT]) {
                processViolation = true; //判定为违规
            }
        }

        if (!processViolation && startCheckViolation && checkHandToHead(pose, unitLength, isRight)) { //处理手 到 头部相差多少
            handToHeadErrorCount += 1;
            if (handToHeadErrorCount > STANDARD[INDEX_MIN_ERROR_COUNT]) {
                processViolation = true; //判定为违规
            }
        }

        if (!processViolation && startCheckViolation && checkHandHide(pose, isRight)) {
            handHide += 1;
            if (handHide > STANDARD[INDEX_MIN_ERROR_COUNT]) {
                processViolation = true; //判定为违规
            }
        }

        // Violation checks above run before the baselines are updated, so they compare against
        // values from earlier frames.
        if(poseLabels[0].equals(label)){
            // Counters are cleared only on the first lie frame after a sit frame, so errors
            // accumulate within one repetition and reset between repetitions.
            if (labelIndex == 1) {//从坐回到躺后重置错误计数
                handToHeadErrorCount = 0;
                handHide = 0;
                hipErrorCount = 0;
                ankleErrorCount = 0;
            }
            countOptionLow(pose,isRight);
            labelIndex = 0;
            if(openTarget){
                double sitElbowBodyAngle = getDownArmBodyAngle(pose);
                actionTarget(lieKneeAngleTargetVariable, kneeAngle);
                actionTarget(lieBodyAngleTargetVariable, check2);
                actionTarget(lieBodyKneeAngleTargetVariable, checkSub);
                actionTarget(lieElbowBodyKneeAngleTargetVariable, sitElbowBodyAngle);
            }
            // 检验身体是否平缓躺下
            if (check2 < STANDARD[INDEX_LIE_BODY_LAND_ANGLE_PADDING] || check2 > 180 - STANDARD[INDEX_LIE_BODY_LAND_ANGLE_PADDING]) {
                // Reached when check2 is below 7.5 or above 172.5 degrees with the default
                // padding; a lie frame outside that range falls through to return false.
                return true;
            }
        }else if (poseLabels[1].equals(label) ) {
            // Updates the sit-side baseline used by checkHip and checkAnkle before the sit tests.
            countLow(pose,isRight);

            labelIndex = 1;
            if(openTarget){
                double sitElbowBodyAngle = getArmBodyAngle(pose);
                actionTarget(sitBodyAngleTargetVariable, checkSub);
                actionTarget(sitElbowBodyAngleTargetVariable, sitElbowBodyAngle);
            }
            // 检测手部 - 坐姿
            boolean xxxx = getYwqzSitRight(pose);
            boolean isSit = false;
            // 检测上身是否垂直
            boolean handHead = handToHead(pose,isRight);
            // With padding 5, check2 between 85 and 95 degrees counts as an upright upper body.
            boolean isUpVertical = Math.abs(check2 - 90) < STANDARD[INDEX_SIT_AUXILIARY_UPBODY_HORI_ANGLE_PADDING];
            // A sit needs the hand held at the head, plus either the elbow reaching the knee or an
            // upright upper body.
            if ((xxxx || (isUpVertical)) && handHead) {
                isSit = true;
            }
            // Violation detection is armed once, on the first valid sit, and stays on until
            // restart clears it.
            if (!startCheckViolation && isSit) {
                startCheckViolation = true; //开始检测违规动作
            }
            return isSit;
        }
        return false;
    }


    @Override
    public boolean isFaceToRight(PoseNew pose) {
        // Side selection for every landmark pair in this class depends on this x comparison
        // between landmarks 27 and 23.
        return pose.getPoseLandmark(27).getPosition().x > pose.getPoseLandmark(23).getPosition().x;
    }




    private boolean handToHead(PoseNew pose, boolean isRight) {
        int wristIndex;
        int elbowIndex;
        int headIndex;
        if (isRight) {
            wristIndex = 16;
            elbowIndex = 14;
            headIndex = 8;
        }else {
            wristIndex = 15;
            elbowIndex = 13;
            headIndex = 7;
        }

        // With unitLength 100 and ratio 0.6, the wrist must lie within 60 units of the head
        // landmark on both axes.
        boolean b1 = Math.abs(pose.getPoseLandmark(wristIndex).getPosition().x - pose.getPoseLandmark(headIndex).getPosition().x) < unitLength * STANDARD[INDEX_HAND_TO_HEAD_X_RATIO_C];
        boolean b2 = Math.abs(pose.getPoseLandmark(wristIndex).getPosition().y - pose.getPoseLandmark(headIndex).getPosition().y) < unitLength * STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO_C];

        double angle = CommonUtils.getAngle(pose, headIndex, elbowIndex, wristIndex); //头 肘关节 手腕
        // A head–elbow–wrist angle under 13 degrees also passes, even when the wrist is outside
        // the box.
        boolean b3 = angle < 13;

        return (b1 && b2) || b3;
    }

    /**
     * 检测肘部的位置
     *
     * @param pose 姿态
     * @return 肘部是否靠近膝盖（坐姿）
     */
    public boolean getYwqzSitRight(PoseNew pose) {
        // Landmarks 25 and 13 are used by default and 26 and 14 when facing right.
        boolean is_right = isFaceToRight(pose);
        // 坐下时膝盖和肘部的位置
        PoseLandmark pessLandMark = pose.getPoseLandmark(25);
        PoseLandmark wristLandMark =  pose.getPoseLandmark(13);
        if (is_right) {
            pessLandMark = pose.getPoseLandmark(26);
            wristLandMark =  pose.getPoseLandmark(14);
        }


        double x_over_split = STANDARD[INDEX_SIT_EBLOW_X_OVER_MULIT];
        double distance_split = STANDARD[INDEX_SIT_EBLOW_DISTANCE_MULIT];
        // With unitLength 100, lengthX is 100/4.18≈23.9 and lengthY is 100/3.85≈26.0.
        double lengthX = unitLength / x_over_split;
        double lengthY = unitLength / distance_split;
        // 计算肘部到膝盖距离
        double distance = calculateDistance(wristLandMark, pessLandMark);
        // 肘部是否越过膝盖的x位置
        boolean xIsInThrumbLength;
        // The x test allows the elbow to fall short of the knee by lengthX on the facing side;
        // either that or the distance test is enough.
        if (is_right) {
            xIsInThrumbLength = wristLandMark.getPosition().x > (pessLandMark.getPosition().x - lengthX);
        } else {
            xIsInThrumbLength = wristLandMark.getPosition().x < (pessLandMark.getPosition().x + lengthX);
        }

        return distance < lengthY || xIsInThrumbLength;
    }


    /**
     * 计算两个关节点的距离
     * @param landmark 左右关节点
     * @param landmark1 左右关节点
     * @return 距离
     */
    public double calculateDistance(PoseLandmark landmark, PoseLandmark landmark1) {
        // Euclidean distance in the landmark coordinate space.
        return Math.sqrt(Math.pow(landmark1.getPosition().x - landmark.getPosition().x, 2) +
                Math.pow(landmark1.getPosition().y - landmark.getPosition().y, 2));
    }



    /**
     * Logs the positions of landmarks 11, 12, 23, 24, 25 and 26 with their labels.
     */
    private void print(PoseNew pose) {
        LogForDebug.print("右肩" + pose.getPoseLandmark(12).getPosition());
        LogForDebug.print("左肩" + pose.getPoseLandmark(11).getPosition());
        LogForDebug.print("右臀" + pose.getPoseLandmark(24).getPosition());
        LogForDebug.print("左臀" + pose.getPoseLandmark(23).getPosition());
        LogForDebug.print("右膝" + pose.getPoseLandmark(26).getPosition());
        LogForDebug.print("左膝" + pose.getPoseLandmark(25).getPosition());
    }

    @Override
    protected boolean checkEnd(PoseNew pose, String label) {
        return false;
    }


    @Override
    public void updateStandard(float[] standard){
        // A null array leaves the current thresholds untouched.
        if(standard == null){
            return;
        }
        // Only the overlapping prefix is copied: a 10-entry array overwrites indices 0–9 and keeps
        // the defaults for 10–18, and extra entries beyond 19 are ignored.
        int l1 = standard.length<STANDARD.length?standard.length:STANDARD.length;

        for (int i = 0; i < l1; i++) {
            STANDARD[i] = standard[i];

        }
    }

    /**
     * 辅助判断肩膀到髋部的高低
     *
     * @param pose                  人体姿态
     * @param unitLength            单位长度
     * @param isFacingRight         坐上的时候是否面向右边
     * @return 如果身体高度小于阈值返回false, 如果高度大于阈值，并且高于躺下高度，返回true
     */
    public boolean checkHip(PoseNew pose, double unitLength, boolean isFacingRight) {
        boolean flag = false;
        //肩膀到臀部的差值范围
        float shoulderToHip = getShoulderToHip(pose, isFacingRight);
        // The first gate requires getShoulderToHip to exceed 0.2 unit lengths; with unitLength 100
        // that is a difference above 20.
        flag = shoulderToHip > unitLength * STANDARD[INDEX_SHOULDER_TO_HIP_Y];
        if (!flag) {
            return flag;
        }
        // An unset or cleared baseline is rebuilt from optionLowestPoint plus 0.2 unit lengths.
        if (lowestPoint<0.000001) {
            lowestPoint = optionLowestPoint + unitLength*0.2f;
        }
        if (isFacingRight) {
            double lowPoint = lowestPoint - unitLength*0f;
            float landmarkY = pose.getPoseLandmark(24).getPosition().y;
            // The flag is set when the hip y lies more than 0.15 unit lengths below the baseline
            // value. Example: baseline 500, hip y 480, unitLength 100 gives 20 > 15.
            flag = (lowPoint - landmarkY) > unitLength*STANDARD[INDEX_HEIGHT_ABOVE_LEVEL_RATIO];
        } else {
            double lowPoint = lowestPoint - unitLength*0f;
            float landmarkY = pose.getPoseLandmark(23).getPosition().y;
            flag = (lowPoint - landmarkY) > unitLength*STANDARD[INDEX_HEIGHT_ABOVE_LEVEL_RATIO];
        }
        return flag;
    }

    /**
     * This applies the same two-part test as checkHip, pairing 24 with 28 against lowestPoint and
     * 23 with 27 against optionLowestPoint.
     */
    public boolean checkAnkle(PoseNew pose, double unitLength, boolean isFacingRight) {
        boolean flag = false;
        int rightShoulder = 24;
        int leftShoulder = 23;
        int rightAnkle = 28;
        int leftAnkle = 27;
        // When not facing right, the pairs are swapped so the first test uses 23/27 and the
        // fallback uses 24/28.
        if (!isFacingRight) {
            int temp = leftShoulder;
            int temp2 = leftAnkle;
            leftAnkle = rightAnkle;
            rightAnkle = temp2;
            leftShoulder = rightShoulder;
            rightShoulder = temp;

        }
        // lowOver uses the sit baseline and lowOver2 uses the lie baseline, each measured to its
        // own ankle landmark.
        double lowOver = lowestPoint- 0f*unitLength - pose.getPoseLandmark(rightAnkle).getPosition().y;
        double lowOver2 = optionLowestPoint - pose.getPoseLandmark(leftAnkle).getPosition().y;
        flag = (pose.getPoseLandmark(rightShoulder).getPosition().y - pose.getPoseLandmark(rightAnkle).getPosition().y) > unitLength * STANDARD[INDEX_SHOULDER_TO_HIP_Y] && (lowOver) > unitLength*STANDARD[INDEX_HEIGHT_ABOVE_LEVEL_RATIO];
        if (flag) {
            return flag;
        }
        // The second pair is only tested when its ankle has in-frame likelihood above 0.75;
        // otherwise the result of the first test stands.
        if (pose.getPoseLandmark(leftAnkle).getInFrameLikelihood() > 0.75) {
            flag = (pose.getPoseLandmark(leftShoulder).getPosition().y - pose.getPoseLandmark(leftAnkle).getPosition().y) > unitLength * STANDARD[INDEX_SHOULDER_TO_HIP_Y] && lowOver2 > unitLength*STANDARD[INDEX_HEIGHT_ABOVE_LEVEL_RATIO];
        }
        return flag;
    }

    /**
     * 检测手是否离开头部
     *
     * @param pose       人体姿态
     * @param unitLength 单位长度
     * @param isRight    是否面向右边
     * @return 手离开头部返回true
     */
    public boolean checkHandToHead(PoseNew pose, double unitLength, boolean isRight) {

        // Returns true when the facing-side hand has left the head. If that hand passes, the other
        // hand can still flag it.
        boolean flag = false;
        int handIndex;
        int elbowIndex;
        int headIndex;
        int hand2Index;
        int elbow2Index;
        int head2Index;
        // 第二只手与鼻子比较
        int noseIndex = 0;
        if (isRight) {
            handIndex = 16;
            elbowIndex = 14;
            headIndex = 8;
            hand2Index = 15;
            elbow2Index = 13;
            head2Index = 7;
        } else {
            handIndex = 15;
            elbowIndex = 13;
            headIndex = 7;
            hand2Index = 16;
            elbow2Index = 14;
            head2Index = 8;
        }
        boolean b1 = Math.abs(pose.getPoseLandmark(handIndex).getPosition().x - pose.getPoseLandmark(headIndex).getPosition().x) < unitLength * STANDARD[INDEX_HAND_TO_HEAD_X_RATIO];
        boolean b2 = Math.abs(pose.getPoseLandmark(handIndex).getPosition().y - pose.getPoseLandmark(headIndex).getPosition().y) < unitLength * STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO];
        double angle = CommonUtils.getAngle(pose, headIndex, elbowIndex, handIndex); //头 肘关节 手腕
        // The assignment inside the condition returns true straight away when the facing-side hand
        // is outside the 0.8-unit box and its angle is 13 or more.
        if (flag = !((b1 && b2) || (angle < 13))) {
            return flag;
        }
        // The second hand is compared with landmark 0 using the tighter 0.7 ratio, and only when
        // its likelihood exceeds 0.75; otherwise false is returned.
        if (pose.getPoseLandmark(hand2Index).getInFrameLikelihood() > 0.75) {
            b1 = Math.abs(pose.getPoseLandmark(hand2Index).getPosition().x - pose.getPoseLandmark(noseIndex).getPosition().x) < unitLength * STANDARD[INDEX_HAND_TO_HEAD_X_RATIO2];
            b2 = Math.abs(pose.getPoseLandmark(hand2Index).getPosition().y - pose.getPoseLandmark(noseIndex).getPosition().y) < unitLength * STANDARD[INDEX_HAND_TO_HEAD_Y_RATIO2];
            angle = CommonUtils.getAngle(pose, head2Index, elbow2Index, hand2Index); //头 肘关节 手腕
            flag = !((b1 && b2) || (angle < 13));
        }

        return flag;
    }

    /**
     * Uses landmark 13 when facing right and 14 otherwise, together with the facing-side hip and
     * shoulder.
     */
    public boolean checkHandHide(PoseNew pose, boolean isRight) {
        boolean flag = false;
        int elbowIndex;
        int hipIndex;
        int shoulderIndex;
        if (isRight) {
            elbowIndex = 13;
            hipIndex = 24;
            shoulderIndex = 12;
        } else {
            elbowIndex = 14;
            hipIndex = 23;
            shoulderIndex = 11;
        }
        float likelihood = pose.getPoseLandmark(elbowIndex).getInFrameLikelihood();
        // Both conditions must hold: the elbow is poorly seen (likelihood below 0.75) and the
        // shoulder–hip line lies within 15 degrees of horizontal.
        flag = likelihood < 0.75f && CommonUtils.getHorizontalAngle(pose.getPoseLandmark(shoulderIndex).getPosition(), pose.getPoseLandmark(hipIndex).getPosition()) < 15; //肩到髋与水平线的角度
        return flag;
    }

    /**
     * 肩膀到髋部的高差
     *
     * @param pose          人体姿态
     * @param isFacingRight 是否面向右边
     * @return 肩膀y坐标减去髋部y坐标
     */
    protected float getShoulderToHip(PoseNew pose, boolean isFacingRight) {
        // The result is positive when the shoulder has the larger y, which checkHip requires
        // before it looks at the baseline.
        float shoulderY;
        float crotchY;
        if (isFacingRight) {
            shoulderY = pose.getPoseLandmark(12).getPosition().y;
            crotchY = pose.getPoseLandmark(24).getPosition().y;
        } else {
            shoulderY = pose.getPoseLandmark(11).getPosition().y;
            crotchY = pose.getPoseLandmark(23).getPosition().y;
        }
        return shoulderY - crotchY;
    }

    @Override
    public void restart() {
        // Clears the baselines and disarms violation detection. The -1 values mark the running
        // averages as unset for countLow and countOptionLow. Error counters, unitLength and its
        // sample count are left as they are.
        super.restart();
        lowestPoint = 0;
        optionLowestPoint = 0;
        avgLowestPoint = -1;
        avgOptionLowestPoint = -1;
        startCheckViolation = false;
    }

    /**
     * Baselines of hip y values: lowestPoint comes from sit frames and optionLowestPoint from lie
     * frames. Both are also drawn as debug lines.
     */
    private double lowestPoint = 0;
    private double optionLowestPoint = 0;
    private double avgLowestPoint = -1;
    private double avgOptionLowestPoint = -1;
    /**
     * Per-check error-frame counters compared against STANDARD[15] in checkEffective.
     */
    private int handToHeadErrorCount = 0;
    private int handHide = 0;
    private int hipErrorCount = 0;
    private int ankleErrorCount = 0;
    private boolean startCheckViolation = false;
    /**
     * Label of the previous handled frame, with 0 for lie and 1 for sit; it is used to detect the
     * sit-to-lie transition.
     */
    private int labelIndex = 0;
    private void setDraw(){
        setDetectedDraw((canvas, detectedInfo) -> {

            // Nothing is drawn unless STANDARD[18] is at least 0.5, which updateStandard can set.
            if (STANDARD[INDEX_SHOW_DEBUG_LINE]<0.5f) {
                return;
            }
            // Both paints are created together on the first drawn frame and reused afterwards.
            if (linePaint==null) {

                linePaint =new Paint();
                linePaint.setTextSize(5f);
                linePaint.setColor(Color.RED);
                linePaint.setAntiAlias(true);//取消锯齿

                optionlinePaint =new Paint();
                optionlinePaint.setTextSize(5f);
                optionlinePaint.setColor(Color.YELLOW);
                optionlinePaint.setAntiAlias(true);//取消锯齿
            }
            // Draws horizontal lines from x 280 to 1000 at the two baseline y values, red for the
            // sit baseline and yellow for the lie baseline.
            canvas.drawLine(280,(float)(lowestPoint - 0* unitLength) ,1000,  (float)(lowestPoint -  0* unitLength), linePaint);
            canvas.drawLine(280,(float)optionLowestPoint ,1000,  (float)optionLowestPoint, optionlinePaint);
        });
    }
    /**
     * Registers saveTargetCanvas as the per-frame callback.
     */
    private void addFrameListen() {
        setFrameListen(this::saveTargetCanvas);
    }

    /**
     * Keeps the largest hip y seen in sit frames, plus a running average that halves toward each
     * new value. If the maximum exceeds the average by more than one unit length, the maximum is
     * pulled back to the average. Example: average 400, new y 700, unitLength 100 gives average
     * 550, and 700−550=150 > 100, so lowestPoint becomes 550.
     */
    private void countLow(PoseNew pose, boolean isFacingRight) {
        double landmarkY = pose.getPoseLandmark(isFacingRight ? 24 : 23).getPosition().y;
        if (landmarkY > lowestPoint) {
            lowestPoint = landmarkY;
        }
        if (avgLowestPoint < 0) {
            avgLowestPoint = landmarkY;
        } else {
            avgLowestPoint = (avgLowestPoint + landmarkY) / 2;
        }
        if (lowestPoint - avgLowestPoint > unitLength) {
            lowestPoint = avgLowestPoint;
        }

    }

    /**
     * Works the same way as countLow for lie frames, but reads the hip landmark on the side
     * opposite the facing side (23 when facing right).
     */
    private void countOptionLow(PoseNew pose, boolean isFacingRight) {
        double landmarkY = pose.getPoseLandmark(isFacingRight ? 23 : 24).getPosition().y;
        if (avgOptionLowestPoint < 0) {
            avgOptionLowestPoint = landmarkY;
        } else {
            avgOptionLowestPoint = (avgOptionLowestPoint + landmarkY) / 2;
        }
        if (landmarkY > optionLowestPoint) {
            optionLowestPoint = landmarkY;
        }
        if (optionLowestPoint - avgOptionLowestPoint > unitLength) {
            optionLowestPoint = avgOptionLowestPoint;
        }
    }

}
