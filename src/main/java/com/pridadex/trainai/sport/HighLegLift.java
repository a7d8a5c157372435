/*
 * Scores high knees from frames classified "left" or "right" through the inherited
 * algorithmPoseSingle. A side counts when its thigh is raised far enough that its vertical
 * hip-to-knee span drops below rota times the other thigh's span. Both sides feed one shared
 * knee-angle target, and each side's tip leaves failList when that target passes for that side.
 */
package com.pridadex.trainai.sport;

import android.content.Context;

import com.google.mlkit.vision.pose.PoseLandmark;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.utils.CommonUtils;

/**
 * 动作名：高抬腿
 */
public class HighLegLift extends BaseSport {

    private final String poseFile = "pose/high_leg_lift.csv";

    public HighLegLift(Context context, int ratio) {
        super(context, ratio);
        LegsAndLegsTargetVariable = createTargetVariable(0d, "high_leg_lift_legs_and_legs", 100,true);
        addFrameListen();

        // 全局角度标记
        LegsAndLegsTargetVariable.setAngleMark(PoseLandmark.RIGHT_HEEL,PoseLandmark.RIGHT_KNEE,PoseLandmark.RIGHT_HIP);
        poseScore = 0.8f;
    }

    @Override
    public void restart() {
        super.restart();
    }

    @Override
    public AiTrainInfo algorithm(DetectedInfo info) {
        return algorithmPoseSingle(info.getPose(), info, poseFile, poseLabels);
    }

    private String[] poseLabels = {"left", "right"};
    boolean openHand = false;
    /**
     * This ratio is used in checkEffective: the raised thigh's vertical span must be under 20% of
     * the other thigh's span.
     */
    double rota = 0.20;

    @Override
    protected boolean checkStart(PoseNew pose) {

        // 判断准备动作
        return getPeopleAngle(pose) > 80;
    }

    @Override
    protected void resetFailList() {
        failList.add("充分向上抬左腿，锻炼更有效");
        failList.add("充分向上抬右腿，锻炼更有效");
    }

    TargetVariable<Double> LegsAndLegsTargetVariable;

    @Override
    protected boolean checkEffective(PoseNew pose, String className, AiTrainInfo info) {
        info.finalLabel = className;
        float LeftKneeY = pose.getPoseLandmark(PoseLandmark.LEFT_KNEE).getPosition().y;
        float LeftHipY = pose.getPoseLandmark(PoseLandmark.LEFT_HIP).getPosition().y;

        float RightKneeY = pose.getPoseLandmark(PoseLandmark.RIGHT_KNEE).getPosition().y;
        float RightHipY = pose.getPoseLandmark(PoseLandmark.RIGHT_HIP).getPosition().y;

        // A thigh raised toward horizontal shrinks its span. For example, a right span of 100 and
        // a left span of 15 counts as left, since 15 is below 100 × 0.20 = 20.
        float leftHeight = Math.abs(LeftHipY - LeftKneeY),
                rightHeight = Math.abs(RightHipY - RightKneeY);

        if (poseLabels[0].equals(className)) {
            double LeftAngle = CommonUtils.getAngle(pose,
                    PoseLandmark.LEFT_HEEL,
                    PoseLandmark.LEFT_KNEE,
                    PoseLandmark.LEFT_HIP);
            if (actionTarget(LegsAndLegsTargetVariable, LeftAngle).isPass) {
                failList.remove("充分向上抬左腿，锻炼更有效");
            }
            return leftHeight < rightHeight * rota;
        } else {
            double RightAngle = CommonUtils.getAngle(pose,
                    PoseLandmark.RIGHT_HEEL,
                    PoseLandmark.RIGHT_KNEE,
                    PoseLandmark.RIGHT_HIP);
            if (actionTarget(LegsAndLegsTargetVariable, RightAngle).isPass) {
                failList.remove("充分向上抬右腿，锻炼更有效");
            }
            return rightHeight < leftHeight * rota;
        }
    }

    private void addFrameListen() {
        setFrameListen((bitmap, info) -> {
            saveTargetCanvas(bitmap, info);
        });
    }
}
