/*
 * Scores squats from frames classified "down" or "up", which algorithm passes to the inherited
 * algorithmPose. checkEffective judges a down frame by the right knee angle and an up frame by the
 * angle the two ankles make around the hip midpoint. Each tip in failList is removed once its
 * matching target passes.
 */
package com.pridadex.trainai.sport;

import android.content.Context;
import android.graphics.PointF;

import com.google.mlkit.vision.pose.PoseLandmark;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.utils.CommonUtils;

/**
 * 深蹲
 */
public class DeepSquat extends BaseSport {

    private final String poseFile = "pose/deep_squat.csv";

    public DeepSquat(Context context, int ratio) {
        super(context, ratio);
        upLegsBodyTargetVariable = createTargetVariable(0d, "deep_squat_up_legsBody", 45, 5);
        downKneeTargetVariable = createTargetVariable(0d, "deep_squat_down_legsKnee", 90, 10);
        addFrameListen();

        // 全局角度标记
        upLegsBodyTargetVariable.setAngleMark(PoseLandmark.LEFT_ANKLE,PoseLandmark.LEFT_HIP,PoseLandmark.RIGHT_ANKLE);
        upLegsBodyTargetVariable.setAngleMarkMerge(PoseLandmark.RIGHT_HIP,2);
        downKneeTargetVariable.setAngleMark(PoseLandmark.RIGHT_ANKLE,PoseLandmark.RIGHT_KNEE,PoseLandmark.RIGHT_HIP);
        poseScore = 0.7f;
    }


    @Override
    public void restart() {
        super.restart();
    }


    @Override
    public AiTrainInfo algorithm(DetectedInfo info) {
        return algorithmPose(info.getPose(), info, poseFile, poseLabels);
    }


    private String[] poseLabels = {"down", "up"};

    @Override
    protected boolean checkStart(PoseNew pose) {

        // 判断准备动作
        return getPeopleAngle(pose) > 80;
    }

    /**
     * Each session starts with both tips. checkEffective removes a tip the first time its target
     * passes, so whatever remains lists corrections never met.
     */
    @Override
    protected void resetFailList() {
        failList.add("站立时身体需要伸直");
        failList.add("下蹲不要小于80度，保护膝盖");
    }

    TargetVariable<Double> upLegsBodyTargetVariable, downKneeTargetVariable;

    @Override
    protected boolean checkEffective(PoseNew pose, String className, AiTrainInfo info) {
        //右边膝盖角度
        double kneeAngle = CommonUtils.getAngle(pose,
                PoseLandmark.RIGHT_ANKLE,
                PoseLandmark.RIGHT_KNEE,
                PoseLandmark.RIGHT_HIP
        );
        // This is the midpoint of the two hips; for example, hips at x 100 and 140 give 120. It is
        // the vertex for the leg-spread angle below.
        float pose_center_x = (pose.getPoseLandmark(PoseLandmark.LEFT_HIP).getPosition().x +
                pose.getPoseLandmark(PoseLandmark.RIGHT_HIP).getPosition().x) * 0.5f,
                pose_center_y = (pose.getPoseLandmark(PoseLandmark.LEFT_HIP).getPosition().y +
                        pose.getPoseLandmark(PoseLandmark.RIGHT_HIP).getPosition().y) * 0.5f;
        double legUpAngle = CommonUtils.getAngle(pose.getPoseLandmark(PoseLandmark.LEFT_ANKLE).getPosition(),
                new PointF(pose_center_x, pose_center_y),
                pose.getPoseLandmark(PoseLandmark.RIGHT_ANKLE).getPosition());
        if (poseLabels[0].equals(className)) {
            if (actionTarget(downKneeTargetVariable, kneeAngle).isPass) {
                failList.remove("下蹲不要小于80度，保护膝盖");
            }
            // Counting is independent of the target: a knee angle of 120 counts even when the
            // target check does not pass.
            return kneeAngle < 130;
        } else if (poseLabels[1].equals(className)) {
            if (actionTarget(upLegsBodyTargetVariable, legUpAngle).isPass) {
                failList.remove("站立时身体需要伸直");
            }
            // An up frame counts once the ankles spread more than 20 degrees apart around the hip
            // midpoint.
            return legUpAngle > 20;
        }
        return false;
    }


    private void addFrameListen() {
        setFrameListen((bitmap, info) -> {
            saveTargetCanvas(bitmap, info);
        });
    }
}
