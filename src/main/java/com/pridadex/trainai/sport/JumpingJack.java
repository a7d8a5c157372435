/*
 * Scores jumping jacks from frames classified "open" or "close" through the inherited
 * algorithmPose. An open frame is accepted when both arms are raised above shoulder level, the
 * legs are spread and roughly centred, and both heels have moved since the last close frame. A
 * close frame needs the elbows by the sides and the heels together. The heel x positions saved on
 * close frames are the state linking the two phases, and each tip in failList is removed once its
 * target passes.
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

public class JumpingJack extends BaseSport {

    private final String poseFile = "pose/jumping_jack.csv";

    public JumpingJack(Context context, int ratio) {
        super(context, ratio);
        closeHandBodyTargetVariable = createTargetVariable(0d, "jumping_jack_close_handBody", 10, 10);
        openHandBodyTargetVariable = createTargetVariable(0d, "jumping_jack_open_handBody", 180, 10);
        openLegBodyTargetVariable = createTargetVariable(0d, "jumping_jack_open_legBody", 40, 10);
        addFrameListen();
        // 全局角度标记

        closeHandBodyTargetVariable.setAngleMark(PoseLandmark.RIGHT_WRIST, PoseLandmark.RIGHT_SHOULDER, PoseLandmark.RIGHT_HIP);
        openHandBodyTargetVariable.setAngleMark(PoseLandmark.RIGHT_WRIST, PoseLandmark.RIGHT_SHOULDER, PoseLandmark.RIGHT_HIP);

        openLegBodyTargetVariable.setAngleMark(PoseLandmark.LEFT_ANKLE, PoseLandmark.RIGHT_HIP, PoseLandmark.RIGHT_ANKLE);
        openLegBodyTargetVariable.setAngleMarkMerge(PoseLandmark.LEFT_HIP, 2);
    }

    @Override
    public void restart() {
        super.restart();
    }

    @Override
    public AiTrainInfo algorithm(DetectedInfo info) {
        return algorithmPose(info.getPose(), info, poseFile, poseLabels);
    }


    private String[] poseLabels = {"open", "close"};

    @Override
    protected boolean checkStart(PoseNew pose) {

        // 判断准备动作
        return getPeopleAngle(pose) > 80;
    }

    @Override
    protected void resetFailList() {
        failList.add("双臂伸直，动作更有效");
        failList.add("迈开双腿，动作更到位");
        failList.add("为了达到锻炼效果，身体放松立正");
    }

    TargetVariable<Double> openHandBodyTargetVariable, openLegBodyTargetVariable, closeHandBodyTargetVariable;
    /**
     * These are the heel x positions from the latest close-labelled frame. Both start at 0, so the
     * first open frame is compared against 0.
     */
    private double savelHeelX = 0, saverHeelX = 0;

    @Override
    protected boolean checkEffective(PoseNew pose, String className, AiTrainInfo info) {
        //右手角度
        double hand1Angle = CommonUtils.getAngle(pose,
                PoseLandmark.RIGHT_WRIST,
                PoseLandmark.RIGHT_SHOULDER,
                PoseLandmark.RIGHT_HIP);

        //左手角度
        double hand2Angle = CommonUtils.getAngle(pose,
                PoseLandmark.LEFT_WRIST,
                PoseLandmark.LEFT_SHOULDER,
                PoseLandmark.LEFT_HIP);

        // 收拢时腰部与手的角度
        double bodyCloseHand2Angle = CommonUtils.getAngle(pose,
                PoseLandmark.RIGHT_ELBOW,
                PoseLandmark.RIGHT_SHOULDER,
                PoseLandmark.RIGHT_HIP);

        // 收拢时腰部与手的角度
        double bodyCloseHand1Angle = CommonUtils.getAngle(pose,
                PoseLandmark.LEFT_ELBOW,
                PoseLandmark.LEFT_SHOULDER,
                PoseLandmark.LEFT_HIP);

        float pose_center_x = (pose.getPoseLandmark(PoseLandmark.LEFT_HIP).getPosition().x +
                pose.getPoseLandmark(PoseLandmark.RIGHT_HIP).getPosition().x) * 0.5f,
                pose_center_y = (pose.getPoseLandmark(PoseLandmark.LEFT_HIP).getPosition().y +
                        pose.getPoseLandmark(PoseLandmark.RIGHT_HIP).getPosition().y) * 0.5f;
        // 双腿所形成的角度
        double legUpAngle = CommonUtils.getAngle(pose.getPoseLandmark(PoseLandmark.LEFT_ANKLE).getPosition(),
                new PointF(pose_center_x, pose_center_y),
                pose.getPoseLandmark(PoseLandmark.RIGHT_ANKLE).getPosition());

        // Half the shoulder gap. Adding it to the smaller shoulder x gives the midpoint; for
        // example, shoulders at 100 and 160 give 30 and 130.
        float minus_x = Math.abs((pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER).getPosition().x -
                pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER).getPosition().x) / 2);

        double shoulder_x;
        if (pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER).getPosition().x > pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER).getPosition().x) {
            shoulder_x = (double) pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER).getPosition().x + minus_x;
        } else {
            shoulder_x = (double) pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER).getPosition().x + minus_x;
        }

        float leftHeelX = pose.getPoseLandmark(PoseLandmark.LEFT_HEEL).getPosition().x;
        float rightHeelX = pose.getPoseLandmark(PoseLandmark.RIGHT_HEEL).getPosition().x;

        float leftWristY = pose.getPoseLandmark(PoseLandmark.LEFT_WRIST).getPosition().y,
                rightWristY = pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST).getPosition().y;

        // 躯干长度的一半
        double trunk = Math.abs(pose.getPoseLandmark(PoseLandmark.RIGHT_HIP).getPosition().y -
                pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER).getPosition().y) / 2;
        // Both wrists must be above shoulder_y minus trunk. With a shoulder at y 200 and a hip at
        // y 400, trunk is 100, so both wrists need y below 100.
        double shoulder_y = pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER).getPosition().y;


        if (poseLabels[0].equals(className)) {
            if (actionTarget(openHandBodyTargetVariable, hand1Angle).isPass) {
                failList.remove("双臂伸直，动作更有效");
            }
            // Both open targets are updated before the full check, so a tip can clear even on a
            // frame that is not counted.
            if (actionTarget(openLegBodyTargetVariable, legUpAngle).isPass) {
                failList.remove("迈开双腿，动作更到位");
            }
            // 展开时的动作判定
            if (hand1Angle > 135 && hand2Angle > 135 &&
                    legUpAngle > 20 &&
                    Math.abs(leftHeelX - shoulder_x) - Math.abs(rightHeelX - shoulder_x) < 15 &&
                    (leftWristY < (shoulder_y - trunk) && rightWristY < (shoulder_y - trunk))
                    && (Math.abs(savelHeelX - leftHeelX) > 15) && (Math.abs(saverHeelX - rightHeelX) > 15)) {
                // The heel-centring term is one-sided: it passes whenever the right heel is
                // farther from the centre and fails only when the left heel is 15 or more farther.
                // Each heel must also sit more than 15 from its x at the last close frame, so an
                // open frame with the heels still where they were then fails.
                return true;
            }
        } else if (poseLabels[1].equals(className)) {
            // 收拢时的动作判定
            if (actionTarget(closeHandBodyTargetVariable, hand1Angle).isPass) {
                // This tip is tied to the right wrist angle target, not to the elbow angles used
                // for counting.
                failList.remove("为了达到锻炼效果，身体放松立正");
            }
            // Heel positions are saved on every close-labelled frame, before the close test and
            // whether or not it passes.
            savelHeelX = leftHeelX;
            saverHeelX = rightHeelX;
            // A close frame needs both elbow-shoulder-hip angles under 30 degrees and the heels
            // within 50 horizontally; for example, heels at 180 and 220 pass.
            return bodyCloseHand2Angle < 30 && bodyCloseHand1Angle < 30 &&
                    Math.abs(leftHeelX - rightHeelX) < 50;
        }
        return false;
    }


    private void addFrameListen() {
        setFrameListen((bitmap, info) -> {
            saveTargetCanvas(bitmap, info);
        });
    }
}
