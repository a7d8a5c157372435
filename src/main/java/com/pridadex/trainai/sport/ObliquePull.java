/*
 * Judges an inclined pull exercise from a pose classifier that labels frames "pull-ups_up" or
 * "pull-ups_down" using pose/pullups_csvs_out.csv. algorithm delegates to the inherited
 * algorithmPose, and checkStart admits the starting position. checkEffective scores the frame's
 * angles against the targets for its label and accepts the frame only if every joint angle falls
 * in that label's range. checkEnd never ends the session from the pose.
 */
package com.pridadex.trainai.sport;

import android.content.Context;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;

//斜身下拉
public class ObliquePull extends BaseSport {
    TargetVariable<Double>  downElbowAngleTargetVariable, upElbowAngleTargetVariable, upArmToBodyTargetVariable;
    TargetVariable<Double>  downBodyToWristTargetVariable;
    private final String poseFile = "pose/pullups_csvs_out.csv";
    private String[] poseLabels = {"pull-ups_up", "pull-ups_down"};

    public ObliquePull(Context context, int trainItem) {
        super(context, trainItem);
        downBodyToWristTargetVariable = createTargetVariable(0D, "oblique_pull_down_bodyToWrist", 90, 20);
        downElbowAngleTargetVariable = createTargetVariable(0D, "oblique_pull_down_elbowAngle", 165, 15);
        upElbowAngleTargetVariable = createTargetVariable(0D, "oblique_pull_up_elbowAngle", 90, 20);
        upArmToBodyTargetVariable = createTargetVariable(0D, "oblique_pull_up_armToBodyAngle", 55, 25);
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
        double pa = getHipToAnkle(poseNew);
        double bodyToWristAngle = getBodyToWrist(poseNew);
        // The start position needs bodyToWristAngle strictly between 70 and 110 and getHipToAnkle
        // strictly between 0 and 60, the same limits the down phase checks.
        return bodyToWristAngle < 110 && bodyToWristAngle > 70 && pa>0 && pa<60 ;
    }

    @Override
    protected boolean checkEffective(PoseNew poseNew, String finalLabel, AiTrainInfo aiTrainInfo) {
        double hipToAnkle = getHipToAnkle(poseNew);
        double bodyToWristAngle = getBodyToWrist(poseNew);
        double elbowAngle = getElbowAngle(poseNew);
        double armBodyAngle = getArmBodyAngle(poseNew);
        double bodyAngle = getBodyAngle(poseNew);
        double legAngle = getLegAngle(poseNew);
        double footAngle = getFootAngle(poseNew);
        // Marks are reassigned on every frame from isFaceToRight, so the drawn angle landmarks
        // switch with the body's facing side.
        if (isFaceToRight(poseNew)) {
            upElbowAngleTargetVariable.setAngleMark(12, 14, 16);
            upArmToBodyTargetVariable.setAngleMark(14, 12, 24);
            downBodyToWristTargetVariable.setAngleMark(16, 12, 24);
            downElbowAngleTargetVariable.setAngleMark(12, 14, 16);
        } else {
            upElbowAngleTargetVariable.setAngleMark(11, 13, 15);
            upArmToBodyTargetVariable.setAngleMark(13, 11, 23);
            downBodyToWristTargetVariable.setAngleMark(15, 11, 23);
            downElbowAngleTargetVariable.setAngleMark(11, 13, 15);
        }

        boolean isOk = false;

        if (finalLabel.equals(poseLabels[0])) {
            aiTrainInfo.finalLabel = finalLabel;
            // Targets are scored before the range check, so feedback is recorded even for frames
            // that are not accepted.
            actionTarget(upElbowAngleTargetVariable, elbowAngle);

            actionTarget(upArmToBodyTargetVariable, armBodyAngle);

            // Up phase needs elbow 70-110, arm to body 30-80, body 160-200 and leg 160-180, all
            // exclusive, plus foot 0-10 inclusive. An elbow of exactly 110 fails.
            if (elbowAngle > 70 && elbowAngle < 110 && armBodyAngle > 30 && armBodyAngle < 80 && bodyAngle > 160 && bodyAngle < 200 && legAngle > 160 && legAngle < 180 && footAngle >= 0 && footAngle <= 10) {
                isOk = true;
            }
        }


        if (finalLabel.equals(poseLabels[1])) {
            aiTrainInfo.finalLabel = finalLabel;
            actionTarget(downBodyToWristTargetVariable, bodyToWristAngle);

            actionTarget(downElbowAngleTargetVariable, elbowAngle);

            // The down phase keeps the body, leg and foot limits of the up phase. It also needs a
            // near-straight elbow between 150 and 180 and the start-position limits on
            // bodyToWristAngle and hipToAnkle.
            if (elbowAngle < 180 && elbowAngle > 150 && bodyToWristAngle < 110 && bodyToWristAngle > 70 && hipToAnkle > 0 && hipToAnkle < 60 && bodyAngle > 160 && bodyAngle < 200 && legAngle > 160 && legAngle < 180&& footAngle>=0&&footAngle<=10) {
                isOk = true;
            }
        }

        return isOk;
    }

    @Override
    protected boolean checkEnd(PoseNew poseNew, String finalLabel) {
        return false;
    }
    private void addFrameListen() {
        setFrameListen(this::saveTargetCanvas);
    }
}
