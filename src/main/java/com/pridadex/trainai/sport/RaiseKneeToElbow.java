/*
 * Judges alternating knee raises from a pose classifier that labels frames "left" or "right" via
 * pose/raise_knee_to_ebow.csv, through the inherited algorithmPoseSingle. checkEffective compares
 * the vertical hip-to-knee distances of the two legs. It counts a repetition when the raised side
 * is short enough and the hands have come together after being apart.
 */
package com.pridadex.trainai.sport;

import android.content.Context;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;

/**
 * 提膝_到肘
 */
public class RaiseKneeToElbow extends BaseSport {
    TargetVariable<Double>  LegsAndLegsTargetVariable;
    private final String poseFile = "pose/raise_knee_to_ebow.csv";
    private String[] poseLabels = {"left", "right"};
    boolean openHand = false;
    /**
     * rota is both the pass ratio in checkEffective and, as 70, the target value of
     * LegsAndLegsTargetVariable.
     */
    double rota = 0.7;

    public RaiseKneeToElbow(Context context, int trainItem) {
        super(context, trainItem);
        LegsAndLegsTargetVariable = createTargetVariable(0D, "raise_knee_legs_and_legs", (int) Math.round(rota * 100D), true);
        addFrameListen();
        LegsAndLegsTargetVariable.setAngleMark(26, 24, 12);
    }

    @Override
    public void restart() {
        super.restart();
    }


    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {

        return algorithmPoseSingle(detectedInfo.getPose(), detectedInfo, poseFile, poseLabels);
    }

    @Override
    protected boolean checkStart(PoseNew poseNew) {
        double pa = getPeopleAngle(poseNew);
        return pa > 80;
    }

    @Override
    protected boolean checkEffective(PoseNew poseNew, String finalLabel, AiTrainInfo aiTrainInfo) {
        aiTrainInfo.finalLabel = finalLabel;
        double leftHandX = poseNew.getPoseLandmark(15).getPosition().x;
        double leftKneeY = poseNew.getPoseLandmark(25).getPosition().y;
        double leftHipY = poseNew.getPoseLandmark(23).getPosition().y;
        double leftHeelY = poseNew.getPoseLandmark(29).getPosition().y;
        double rightKneeY = poseNew.getPoseLandmark(26).getPosition().y;
        double rightHipY = poseNew.getPoseLandmark(24).getPosition().y;
        float rightHeelY = poseNew.getPoseLandmark(30).getPosition().y;
        double rightHandX = poseNew.getPoseLandmark(16).getPosition().x;
        double leftThigh = Math.abs(leftHipY - leftKneeY);
        double rightThigh = Math.abs(rightHipY - rightKneeY);
        double gap = leftHandX - rightHandX;
        // openHand latches once the hands are more than 80 apart horizontally and clears only on a
        // count. Each repetition therefore needs the hands apart first and then within 50.
        if (Math.abs(gap) > 80) {
            openHand = true;
        }
        //第一个标签是向左看
        if (poseLabels[0].equals(finalLabel)) {
            // The raised thigh as a percentage of the other one. For example, leftThigh 60 and
            // rightThigh 100 give 60, which passes since 60 < 0.7 × 100.
            double angle = 100*leftThigh / rightThigh;
            actionTarget(LegsAndLegsTargetVariable, angle);
            if (leftThigh < rightThigh * rota && Math.abs(gap) < 50 && openHand) {
                openHand = false;
                return true;
            }
        } else {
            //第二个标签是向右看


            double angle = 100*rightThigh / leftThigh;
            // Any label other than "left" lands here and is judged as the right leg raised.
            actionTarget(LegsAndLegsTargetVariable, angle);
            if (rightThigh < leftThigh * rota && Math.abs(gap) < 50 && openHand) {
                openHand = false;
                return true;
            }
        }

        return false;
    }

    private void addFrameListen() {
        setFrameListen(this::saveTargetCanvas);
    }
}
