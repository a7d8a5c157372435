/*
 * Checks one-leg squats from a pose classifier that labels frames "up" or "down" via
 * pose/one_leg_deep_squat.csv, through the inherited algorithmPose. Only "down" frames are judged:
 * the more bent leg is scored as the working leg, and the other must stay straight.
 */
package com.pridadex.trainai.sport;

import android.content.Context;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.utils.CommonUtils;

/**
 * 单腿深蹲
 */
public class OneLegDeepSquat extends BaseSport {
    TargetVariable<Double>  straightTarget, twistTarget;
    private final String poseFile = "pose/one_leg_deep_squat.csv";
    private String[] poseLabels = {"up", "down"};

    public OneLegDeepSquat(Context context, int trainItem) {
        super(context, trainItem);
        straightTarget = createTargetVariable(0D, "one_leg_straight_leg", 180, 20);
        twistTarget = createTargetVariable(0D, "one_leg_twist_leg", 110, 20);
        addFrameListen();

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
    protected boolean checkEffective(PoseNew poseNew, String finalLabel, AiTrainInfo aiTrainInfo) {
        aiTrainInfo.finalLabel = finalLabel;
        double leftLeg = CommonUtils.getAngle(poseNew, 23, 25, 29);
        double rightLeg = CommonUtils.getAngle(poseNew, 24, 26, 30);
        float leftHipY = poseNew.getPoseLandmark(23).getPosition().y;
        float leftHeelY = poseNew.getPoseLandmark(29).getPosition().y;
        float rightHipY = poseNew.getPoseLandmark(24).getPosition().y;
        float rightHeelY = poseNew.getPoseLandmark(30).getPosition().y;

        //下蹲的状态
        if (finalLabel.equals(poseLabels[1])) {
            //左腿弯曲，右腿直立
            if (leftLeg < rightLeg) {
                // The leg with the smaller knee angle is treated as the bent one, and equal angles
                // fall to the else branch with the right leg as bent. For example, leftLeg 90 and
                // rightLeg 170 passes, since 170 > 150 and 90 < 100.
                actionTarget(straightTarget, rightLeg);
                actionTarget(twistTarget, leftLeg);
                if (rightLeg > 150 && leftLeg < 100) {
                    return true;
                }
            } else {
                //右腿弯曲，左腿直立
                actionTarget(straightTarget, leftLeg);
                actionTarget(twistTarget, rightLeg);
                if (leftLeg > 150 && rightLeg < 100) {
                    return true;
                }
            }
            // A down frame where either leg misses its limit is rejected.
            return false;
        } else {
            // Any label other than "down" is accepted unconditionally.
            return true;
        }
    }

    private void addFrameListen() {
        setFrameListen(this::saveTargetCanvas);
    }
}
