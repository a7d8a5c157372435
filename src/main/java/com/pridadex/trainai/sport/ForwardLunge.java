/*
 * Scores forward lunges from frames classified "up" or "down". algorithm first requires both
 * ankles, knees and heels to have an in-frame likelihood of at least 0.65; otherwise it skips
 * classification and repeats the last result. checkEffective counts an up frame when a knee lines
 * up horizontally with a hip or ankle. It counts a down frame when the forward knee bends under
 * 110 degrees and the heels are at similar height. The right and left hip-knee-heel targets are
 * fed on up and down frames respectively.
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
 * 动作名：前弓步
 */
public class ForwardLunge extends BaseSport {
    private final String poseFile = "pose/forwardlunge.csv";

    public ForwardLunge(Context context, int ratio) {
        super(context, ratio);
        leftHipKneeHeelTarget = createTargetVariable(0d, "hip_knee_heel", 110, true);
        rightHipKneeHeelTarget = createTargetVariable(0d, "hip_knee_heel", 110, true);
        addFrameListen();
        // 全局角度标记

        leftHipKneeHeelTarget.setAngleMark(PoseLandmark.LEFT_HIP, PoseLandmark.LEFT_KNEE, PoseLandmark.LEFT_HEEL);
        rightHipKneeHeelTarget.setAngleMark(PoseLandmark.RIGHT_HIP, PoseLandmark.RIGHT_KNEE, PoseLandmark.RIGHT_HEEL);
    }

    @Override
    public void restart() {
        super.restart();
    }

    /**
     * Holds the last result from algorithmPose. It stays null until some frame passes the
     * likelihood check, so early low-quality frames return null.
     */
    private AiTrainInfo save = null;

    @Override
    public AiTrainInfo algorithm(DetectedInfo info) {
        PoseNew pose = info.getPose();
        if (pose.getPoseLandmark(PoseLandmark.LEFT_ANKLE).getInFrameLikelihood() < 0.65 || pose.getPoseLandmark(PoseLandmark.RIGHT_ANKLE).getInFrameLikelihood() < 0.65
                || pose.getPoseLandmark(PoseLandmark.LEFT_KNEE).getInFrameLikelihood() < 0.65 || pose.getPoseLandmark(PoseLandmark.RIGHT_KNEE).getInFrameLikelihood() < 0.65
                || pose.getPoseLandmark(PoseLandmark.LEFT_HEEL).getInFrameLikelihood() < 0.65 || pose.getPoseLandmark(PoseLandmark.RIGHT_HEEL).getInFrameLikelihood() < 0.65) {
            // 不参与标签分类，或者为上一次相同返回
        } else {
            save = algorithmPose(pose, info, poseFile, poseLabels);
        }
        return save;
    }

    private String[] poseLabels = {"up", "down"};

    @Override
    protected boolean checkStart(PoseNew pose) {

        // 判断准备动作
        // 是否站直
        return getPeopleAngle(pose) > 80;
    }

    TargetVariable<Double> leftHipKneeHeelTarget, rightHipKneeHeelTarget;

    @Override
    protected boolean checkEffective(PoseNew pose, String className, AiTrainInfo info) {
        info.finalLabel = className;
        //左右膝盖角度
        double kneeAngle = CommonUtils.getAngle(pose,
                PoseLandmark.LEFT_HIP,
                PoseLandmark.LEFT_KNEE,
                PoseLandmark.LEFT_HEEL
        );

        double kneeAngle2 = CommonUtils.getAngle(pose,
                PoseLandmark.RIGHT_HIP,
                PoseLandmark.RIGHT_KNEE,
                PoseLandmark.RIGHT_HEEL
        );

        // The variables hold the following: lh_y and rh_y are the heel heights, rh_x is the right
        // knee x, lh_x is the left hip x, rh2_x is the right hip x, lh2_x is the left ankle x, and
        // rh2_x_1 is the right ankle x.
        double lh_y = pose.getPoseLandmark(PoseLandmark.LEFT_HEEL).getPosition().y;
        double rh_y = pose.getPoseLandmark(PoseLandmark.RIGHT_HEEL).getPosition().y;

        double lk_x = pose.getPoseLandmark(PoseLandmark.LEFT_KNEE).getPosition().x;
        double rh_x = pose.getPoseLandmark(PoseLandmark.RIGHT_KNEE).getPosition().x;
        double lh_x = pose.getPoseLandmark(PoseLandmark.LEFT_HIP).getPosition().x;
        double rh2_x = pose.getPoseLandmark(PoseLandmark.RIGHT_HIP).getPosition().x;
        double lh2_x = pose.getPoseLandmark(PoseLandmark.LEFT_ANKLE).getPosition().x;
        double rh2_x_1 = pose.getPoseLandmark(PoseLandmark.RIGHT_ANKLE).getPosition().x;

        if (poseLabels[0].equals(className)) {
            actionTarget(rightHipKneeHeelTarget, kneeAngle2);
            // Passes in any of three cases: the left hip and left knee are within 15 horizontally;
            // the right hip is over the right knee while the left ankle is also under the left
            // knee; or the right ankle and right knee are within 15.
            if (Math.abs(lh_x - lk_x) < 15 || (Math.abs(rh2_x - rh_x) < 15 && Math.abs(lh2_x - lk_x) < 15) || Math.abs(rh2_x_1 - rh_x) < 15) {
                return true;
            } else {
                return false;
            }
        } else if (poseLabels[1].equals(className)) {
            actionTarget(leftHipKneeHeelTarget, kneeAngle);
            // Example: a left knee at x 300 and a right knee at x 200 make getRightLeg test the
            // left angle, so 95 degrees with heels 40 apart vertically counts.
            return getRightLeg(kneeAngle, kneeAngle2, lk_x, rh_x) && Math.abs(lh_y - rh_y) < 60;
        }
        return false;
    }

    /**
     * Tests the knee with the larger x; when both x values are equal it falls back to the right
     * knee.
     */
    private boolean getRightLeg(double kneeAngle, double kneeAngle2, double lk_x, double rh_x) {
        if (lk_x > rh_x) {
            return kneeAngle < 110;
        }
        return kneeAngle2 < 110;
    }

    private void addFrameListen() {
        setFrameListen((bitmap, info) -> {
            saveTargetCanvas(bitmap, info);
        });
    }
}
