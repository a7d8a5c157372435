/*
 * Scores pull-ups from pose frames labelled "ytxsdown" or "ytxsup". algorithm hands each pose, the
 * CSV path and both labels to the inherited algorithmPose, while checkStart and checkEffective
 * judge frames by elbow angle, arm-to-body angle and wrist and mouth heights. Two references are
 * captured lazily and shared by checkEffective and checkEnd: the vertical wrist-to-elbow length
 * from the first down frame, and the left-wrist height at the first up frame. restart clears both
 * for the next session.
 */
package com.pridadex.trainai.sport;

import android.content.Context;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;
import com.pridadex.trainai.info.AiConfig;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.utils.CommonUtils;

public class Chinning extends BaseSport {
    private final String poseFile = "pose/ytxs.csv";

    public Chinning(Context context, int ratio) {
        super(context, ratio);
        downElbowAngleTargetVariable = createTargetVariable(0d, "chinning_down_elbowAngle", 170);
        downElbowBodyAngleTargetVariable = createTargetVariable(0d, "chinning_down_elbowBodyAngle", 165);
        upElbowBodyAngleTargetVariable = createTargetVariable(0d, "chinning_up_elbowBodyAngle", 20, true);
        upElbowAngleTargetVariable = createTargetVariable(0d, "chinning_up_elbowAngle", 35, true);
        allBodyAngleTargetVariable = createTargetVariable(0d, "chinning_all_bodyAngle", 170);
        allLegAngleTargetVariable = createTargetVariable(0d, "chinning_all_legAngle", 30);
        addFrameListen();
    }

    /**
     * The all-body and leg targets are updated on every checkEffective call. The down and up pairs
     * are updated only on frames of their own label that pass the drop guard.
     */
    TargetVariable<Double> downElbowAngleTargetVariable, downElbowBodyAngleTargetVariable,
            upElbowBodyAngleTargetVariable, upElbowAngleTargetVariable,
            allBodyAngleTargetVariable, allLegAngleTargetVariable;

    private String[] poseLabels = {"ytxsdown", "ytxsup"};

    private float ytxs_WRIST_y = 0.0f, // 手腕关键点最高值
            ytxs_default_y = 0.0f, // 首次上拉时手腕的高度
            elbow_length = 0.0f; // 手腕到肘部的距离

    /**
     * checkEffective captures the references only while they are 0, so without this reset a new
     * session would reuse the old wrist height and elbow length.
     */
    @Override
    public void restart() {
        super.restart();
        ytxs_WRIST_y = 0.0f; // 手腕关键点最高值
        ytxs_default_y = 0.0f; // 首次上拉时手腕的高度
        elbow_length = 0.0f;
    }

    @Override
    public AiTrainInfo algorithm(DetectedInfo info) {
        return algorithmPose(info.getPose(), info, poseFile,poseLabels);
    }

    /**
     * The elbow threshold here is the same AiConfig value that checkEffective requires for a
     * counted down frame.
     */
    @Override
    protected boolean checkStart(PoseNew pose) {

        // 判断准备动作
        return getElbowAngle(pose) > AiConfig.ytxs_down_elbowAngle
                && getArmBodyAngle(pose) > AiConfig.ytxs_down_armBodyAngle;
    }

    @Override
    protected boolean checkEffective(PoseNew pose, String className, AiTrainInfo info) {

        if (pose.getPoseLandmark(PoseLandmark.LEFT_WRIST).getPosition().y < ytxs_WRIST_y){
            ytxs_WRIST_y = pose.getPoseLandmark(PoseLandmark.LEFT_WRIST).getPosition().y;
        }

        double elbowAngle = getElbowAngle(pose);
        double armBodyAngle = CommonUtils.getAngle(pose,
                PoseLandmark.RIGHT_ELBOW,
                PoseLandmark.RIGHT_SHOULDER,
                PoseLandmark.RIGHT_HIP);
        double allBodyAngle = getBodyKneeAngle(pose);
        double LegAngle = getTwoLegAngle(pose);

        // Image y grows downward, so this requires the mouth to be above both wrists.
        boolean upCheck = pose.getPoseLandmark(PoseLandmark.RIGHT_MOUTH).getPosition().y < pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST).getPosition().y &&
                pose.getPoseLandmark(PoseLandmark.RIGHT_MOUTH).getPosition().y < pose.getPoseLandmark(PoseLandmark.LEFT_WRIST).getPosition().y;


        float ytxs_mouth_wrist_y = pose.getPoseLandmark(PoseLandmark.RIGHT_MOUTH).getPosition().y,
                ytxs_wrist_y = pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST).getPosition().y;
        info.finalLabel = className;
        actionTarget(allBodyAngleTargetVariable, allBodyAngle);
        actionTarget(allLegAngleTargetVariable, LegAngle);
        // Marks are set before the guard below, so rejected frames still carry them.
        downElbowAngleTargetVariable.setAngleMark(PoseLandmark.RIGHT_SHOULDER,PoseLandmark.RIGHT_ELBOW,PoseLandmark.RIGHT_WRIST);
        downElbowBodyAngleTargetVariable.setAngleMark(PoseLandmark.RIGHT_ELBOW,PoseLandmark.RIGHT_SHOULDER,PoseLandmark.RIGHT_HIP);
        upElbowAngleTargetVariable.setAngleMark(PoseLandmark.RIGHT_SHOULDER,PoseLandmark.RIGHT_ELBOW,PoseLandmark.RIGHT_WRIST);
        upElbowBodyAngleTargetVariable.setAngleMark(PoseLandmark.RIGHT_ELBOW,PoseLandmark.RIGHT_SHOULDER,PoseLandmark.RIGHT_HIP);
        // 下落时防止晃动引起误识别，手腕低于上拉位置半个肘长时直接算作别的动作
        if (ytxs_default_y > 0 && elbow_length > 0 && (pose.getPoseLandmark(PoseLandmark.LEFT_WRIST).getPosition().y > ytxs_default_y + elbow_length * 0.5f)) {
            // Example: an up height of 200 and an elbow length of 80 give a limit of 240, so a
            // left wrist at y 250 rejects the frame under either label.
            return false;
        }

        if (poseLabels[0].equals(className)) {
            actionTarget(downElbowAngleTargetVariable, elbowAngle);
            actionTarget(downElbowBodyAngleTargetVariable, armBodyAngle);

            // Taken once, from the first down frame. A measured difference of exactly 0 leaves it
            // unset, so the next down frame measures again.
            if (elbow_length == 0.0f){
                elbow_length = Math.abs(pose.getPoseLandmark(PoseLandmark.LEFT_WRIST).getPosition().y - pose.getPoseLandmark(PoseLandmark.LEFT_ELBOW).getPosition().y);
            }
            return elbowAngle > AiConfig.ytxs_down_elbowAngle;
        } else if (poseLabels[1].equals(className)) {
            // Fixed by the first up frame; later up frames do not move it.
            if (ytxs_default_y == 0.0f){
                ytxs_default_y = pose.getPoseLandmark(PoseLandmark.LEFT_WRIST).getPosition().y;
            }
            actionTarget(upElbowAngleTargetVariable, elbowAngle);
            actionTarget(upElbowBodyAngleTargetVariable, armBodyAngle);
            return upCheck;
        }
        return false;
    }

    private void addFrameListen(){
        setFrameListen((bitmap, info) -> {
            saveTargetCanvas(bitmap,info);
        });
    }

    /**
     * Uses the same half-elbow-length limit as the guard in checkEffective, but only for
     * down-labelled frames and only after an up height exists. While elbow_length is still 0, any
     * wrist lower than the up height returns true.
     */
    protected boolean checkEnd(Pose pose, String className) {
        return className.equals(poseLabels[0]) && ytxs_default_y > 0 && (pose.getPoseLandmark(PoseLandmark.LEFT_WRIST).getPosition().y > ytxs_default_y + elbow_length * 0.5f);
    }
}
