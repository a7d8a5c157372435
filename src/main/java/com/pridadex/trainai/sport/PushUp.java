/*
 * Judges push-ups from a pose classifier that labels frames "down" or "up" via pose/push_up.csv,
 * through the inherited algorithmPose. checkEffective scores knee and hip straightness on every
 * frame and rejects frames whose body angle exceeds AiConfig.fwc_bodyLandAngle. For each phase it
 * records an extreme elbow angle in aiTrainInfo before applying that phase's AiConfig limits.
 * checkEnd uses the same body-angle limit to end the session.
 */
package com.pridadex.trainai.sport;

import android.content.Context;

import com.pridadex.trainai.info.AiConfig;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;

public class PushUp extends BaseSport {
    TargetVariable<Double> downElbowBodyTargetVariable, allKneeTargetVariable, allHipTargetVariable;
    private final String poseFile = "pose/push_up.csv";
    private String[] poseLabels = {"down", "up"};

    public PushUp(Context context, int trainItem) {
        super(context, trainItem);
        downElbowBodyTargetVariable = createTargetVariable(0D, "pushUp_down_elbowBody", 0, 10,true);
        allKneeTargetVariable = createTargetVariable(0D, "pushUp_all_knee", 180, 10);
        allHipTargetVariable = createTargetVariable(0D, "pushUp_all_hip", 180, 10);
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
        return pa < 20;
    }

    @Override
    protected boolean checkEffective(PoseNew poseNew, String finalLabel, AiTrainInfo aiTrainInfo) {
        double elbowAngle = getElbowAngle(poseNew);
        double hipAngle = getHipAngle(poseNew);
        double legAngle = getKneeAngle(poseNew);
        if (isFaceToRight(poseNew)) {
            downElbowBodyTargetVariable.setAngleMark(12, 14, 16);
            allKneeTargetVariable.setAngleMark(24, 26, 28);
            allHipTargetVariable.setAngleMark(12, 24, 26);
        } else {
            downElbowBodyTargetVariable.setAngleMark(11, 13, 15);
            allKneeTargetVariable.setAngleMark(23, 25, 27);
            allHipTargetVariable.setAngleMark(11, 23, 25);
        }
        actionTarget(allKneeTargetVariable, legAngle);
        actionTarget(allHipTargetVariable, hipAngle);
        // This check comes after the knee and hip targets but before the label branches, so a
        // rejected frame leaves range, range2 and aiTrainInfo.finalLabel unchanged.
        if (getPeopleAngle(poseNew) > AiConfig.fwc_bodyLandAngle) {
            return false;
        }
        //当识别到下压的动作时
        if (poseLabels[0].equals(finalLabel)) {
            actionTarget(downElbowBodyTargetVariable, elbowAngle);
            // range keeps one entry per run of consecutive down frames, holding that run's lowest
            // elbow angle. Frames at 100, 85 and 90 add 100, replace it with 85, then keep 85.
            // finalLabel still holds the previous frame's label here because it is overwritten
            // only afterwards.
            if (poseLabels[0].equals(aiTrainInfo.finalLabel) && aiTrainInfo.range.size() > 0 && (!"".equals(aiTrainInfo.finalLabel))) {
                if (elbowAngle < aiTrainInfo.range.get(aiTrainInfo.range.size() - 1)) {
                    aiTrainInfo.range.set(aiTrainInfo.range.size() - 1, (float) elbowAngle);
                }
            } else {
                aiTrainInfo.range.add((float) elbowAngle);
            }
            aiTrainInfo.finalLabel = finalLabel;
            // A down frame counts when getFwcRight holds and both hipAngle and legAngle exceed
            // AiConfig.fwc_hipAngle.
            return getFwcRight(poseNew) && hipAngle > AiConfig.fwc_hipAngle && legAngle > AiConfig.fwc_hipAngle;

        } else {
            //当识别到撑起的动作时
            if (poseLabels[1].equals(finalLabel)) {
                // range2 mirrors range for runs of up frames, keeping the largest elbow angle of
                // each run.
                if (poseLabels[1].equals(aiTrainInfo.finalLabel) && aiTrainInfo.range2.size() > 0 && (!"".equals(aiTrainInfo.finalLabel))) {
                    if (elbowAngle > aiTrainInfo.range2.get(aiTrainInfo.range2.size() - 1)) {
                        aiTrainInfo.range2.set(aiTrainInfo.range2.size() - 1, (float) elbowAngle);
                    }
                } else {
                    aiTrainInfo.range2.add((float) elbowAngle);
                }
                aiTrainInfo.finalLabel = finalLabel;
                // An up frame counts only when the elbow is past fwc_up_elbowAngle, hip and leg
                // exceed fwc_hipAngle, and the arm-to-body angle is below fwc_up_armBodyAngle.
                if (elbowAngle > AiConfig.fwc_up_elbowAngle && hipAngle > AiConfig.fwc_hipAngle && legAngle > AiConfig.fwc_hipAngle) {
                    double armAngle = getArmBodyAngle(poseNew);
                    if (armAngle<AiConfig.fwc_up_armBodyAngle) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isFaceToRight(PoseNew poseNew) {
        return poseNew.getPoseLandmark(12).getPosition().x > poseNew.getPoseLandmark(28).getPosition().x;
    }

    @Override
    protected boolean checkEnd(PoseNew poseNew, String finalLabel) {

        return getPeopleAngle(poseNew) > AiConfig.fwc_bodyLandAngle;
    }

    private void addFrameListen() {
        setFrameListen(this::saveTargetCanvas);
    }
}
