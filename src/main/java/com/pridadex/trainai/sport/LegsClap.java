/*
 * Scores a knee-raise-and-clap exercise from a pose classifier that labels each frame "left" or
 * "right" using pose/legs_clap.csv. algorithm hands the frame to the inherited algorithmPose,
 * which works with checkStart, resetFailList and checkEffective here. checkEffective feeds knee
 * and arm angles into four target variables and removes a hint from failList when its target
 * passes. It reports a repetition once the arms have been opened and then brought down while one
 * side is raised.
 */
package com.pridadex.trainai.sport;

import android.content.Context;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.utils.CommonUtils;

public class LegsClap extends BaseSport {
    TargetVariable<Double> leftLegsBodyTargetVariable, rightKneeTargetVariable, leftHandBodyTargetVariable, rightHandBodyTargetVariable;
    private final String poseFile = "pose/legs_clap.csv";
    private String[] poseLabels = {"left", "right"};
    boolean openHand = false;


    public LegsClap(Context context, int trainItem) {
        super(context, trainItem);
        leftLegsBodyTargetVariable = createTargetVariable(0D, "legs_clap_left_legsBody", 100, true);
        rightKneeTargetVariable = createTargetVariable(0D, "legs_clap_right_legsBody", 100, true);
        leftHandBodyTargetVariable = createTargetVariable(0D, "legs_clap_left_handBody", 10, true);
        rightHandBodyTargetVariable = createTargetVariable(0D, "legs_clap_right_handBody", 10, true);
        addFrameListen();
        // The marks are fixed here to the same landmark triples that checkEffective measures, so
        // they do not change per frame or per facing side.
        leftLegsBodyTargetVariable.setAngleMark(25, 23, 11);
        rightKneeTargetVariable.setAngleMark(26, 24, 12);
        leftHandBodyTargetVariable.setAngleMark(15, 11, 23);
        rightHandBodyTargetVariable.setAngleMark(16, 12, 24);


        poseScore = 0.8f;
    }

    @Override
    public void restart() {
        super.restart();
    }


    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {

        return algorithmPose(detectedInfo.getPose(), detectedInfo, poseFile, poseLabels);
    }

    @Override
    protected boolean checkStart(PoseNew poseNew) {
        double pa = getPeopleAngle(poseNew);
        return pa > 80;
    }

    @Override
    protected void resetFailList() {
        // Both hints start in the list and checkEffective removes each one when a matching target
        // passes, so any hint still present belongs to a target that has not passed.
        failList.add("提膝击掌动作要到位，锻炼更有效");
        failList.add("为了达到锻炼效果，需要充分打开双臂");
    }

    @Override
    protected boolean checkEffective(PoseNew poseNew, String finalLabel, AiTrainInfo aiTrainInfo) {
        boolean count = false;
        double rightKneeAngle = CommonUtils.getAngle(poseNew, 26, 24, 12);
        double leftKneeAngle = CommonUtils.getAngle(poseNew, 25, 23, 11);
        double leftAnkleY = poseNew.getPoseLandmark(25).getPosition().y;
        double rightAnkleY = poseNew.getPoseLandmark(26).getPosition().y;
        double leftHipY = poseNew.getPoseLandmark(23).getPosition().y;
        float rightHipY = poseNew.getPoseLandmark(24).getPosition().y;
        double leftHandBodyAngle = CommonUtils.getAngle(poseNew, 15, 11, 23);
        double rightHandBodyAngle = CommonUtils.getAngle(poseNew, 16, 12, 24);
        // rightHandBodyGap is built from leftAnkleY and leftHipY, and leftHandBodyGap from the
        // right-side values. A smaller gap means that side's lower point sits closer to hip
        // height.
        double rightHandBodyGap = Math.abs(leftAnkleY - leftHipY);
        double leftHandBodyGap = Math.abs(rightAnkleY - rightHipY);

        // openHand latches true once both arm-to-body angles exceed 35 and is cleared only when a
        // repetition is counted, so each count needs the arms opened again first.
        if (rightHandBodyAngle > 35 && leftHandBodyAngle > 35) {
            openHand = true;
        }
        //第一个标签是向左看
        if (poseLabels[0].equals(finalLabel)) {
            if (actionTarget(leftLegsBodyTargetVariable, leftKneeAngle).isPass) {
                failList.remove("提膝击掌动作要到位，锻炼更有效");
            }
            if (actionTarget(leftHandBodyTargetVariable, leftHandBodyAngle).isPass) {
                failList.remove("为了达到锻炼效果，需要充分打开双臂");
            }
            if (actionTarget(rightHandBodyTargetVariable, rightHandBodyAngle).isPass) {
                failList.remove("为了达到锻炼效果，需要充分打开双臂");
            }
            // Counts when the left-side gap is under 0.4 of the right-side gap and both arms are
            // back down. For example, leftHandBodyGap 100 and rightHandBodyGap 30 passes, since 30
            // < 40.
            if (rightHandBodyGap < leftHandBodyGap * 0.4 && rightHandBodyAngle < 20 && leftHandBodyAngle < 25 && openHand) {
                openHand = false;
                count = true;
            }
        }
//第二个标签是向右看
        if (poseLabels[1].equals(finalLabel)) {
            if (actionTarget(rightKneeTargetVariable, rightKneeAngle).isPass) {
                failList.remove("提膝击掌动作要到位，锻炼更有效");
            }
            if (actionTarget(leftHandBodyTargetVariable, leftHandBodyAngle).isPass) {
                failList.remove("为了达到锻炼效果，需要充分打开双臂");
            }
            if (actionTarget(rightHandBodyTargetVariable, rightHandBodyAngle).isPass) {
                failList.remove("为了达到锻炼效果，需要充分打开双臂");
            }
            // Mirror of the left case, with the side gaps swapped and the 20 and 25 limits applied
            // to the opposite arms.
            if (leftHandBodyGap < rightHandBodyGap * 0.4 && leftHandBodyAngle < 20 && rightHandBodyAngle < 25 && openHand) {
                openHand = false;
                count = true;
            }
        }


        return count;
    }

    @Override
    public boolean isFaceToRight(PoseNew poseNew) {
        return poseNew.getPoseLandmark(12).getPosition().x > poseNew.getPoseLandmark(28).getPosition().x;
    }

    private void addFrameListen() {
        setFrameListen(this::saveTargetCanvas);
    }
}
