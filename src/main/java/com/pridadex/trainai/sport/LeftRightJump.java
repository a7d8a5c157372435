/*
 * Counts side-to-side jumps from the horizontal positions of the shoulders and heels in each
 * frame's pose. algorithm labels the frame "left" or "right" by which side of the shoulders a heel
 * lies on, counts one attempt each time that label changes, and raises the score only when the
 * body lands fully on the new side with the heels close together. The landing leg angle is also
 * scored against leftRightJumpLegGround.
 */
package com.pridadex.trainai.sport;

import android.content.Context;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.utils.CommonUtils;

/**
 * 左右跳
 */
public class LeftRightJump extends BaseSport {
    String nowPose = "";
    String savePose = "";
    /**
     * Set on each side change from whether the heels are closer together than the shoulders. While
     * true it is re-checked every frame, so once false it stays false until the next side change.
     */
    boolean isTogether = false;
    TargetVariable<Double> leftRightJumpLegGround = createTargetVariable(0D, "left_right_jump_leg_ground", 60, 10, true);

    public LeftRightJump(Context context, int trainItem) {
        super(context, trainItem);
        addFrameListen();
    }
    @Override
    public void restart() {
        count=0;
        super.restart();
        nowPose = "";
        savePose = "";
    }


    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {
        PoseNew poseNew = detectedInfo.getPose();

        float leftShoulderX = poseNew.getPoseLandmark(12).getPosition().x;
        float rightShoulderX = poseNew.getPoseLandmark(11).getPosition().x;
        float leftHeelX = poseNew.getPoseLandmark(30).getPosition().x;
        float rightHeelX = poseNew.getPoseLandmark(29).getPosition().x;

        if (isTogether) {
            double gap1 = Math.abs(leftShoulderX - rightShoulderX);
            double gap2 = Math.abs(leftHeelX - rightHeelX);
            isTogether = gap2 < gap1;
        }


        if (rightHeelX > rightShoulderX) {
            nowPose = "left";
            double leftRightJumpValue = CommonUtils.getAngleLevel(poseNew.getPoseLandmark(30), poseNew.getPoseLandmark(26));
            actionTarget(leftRightJumpLegGround, leftRightJumpValue);
        }
        // Runs after the first heel test, so if both tests hold in one frame the label ends as
        // "right".
        if (leftHeelX < leftShoulderX) {
            nowPose = "right";
            double leftRightJumpValue = CommonUtils.getAngleLevel(poseNew.getPoseLandmark(29), poseNew.getPoseLandmark(25));
            actionTarget(leftRightJumpLegGround, leftRightJumpValue);
        }
        if ((nowPose != savePose)) {
            // invalidNumber becomes the number of attempts so far that never scored, so
            // countNumber - invalidNumber counts only valid landings. With countNumber 4 and score
            // 3, a change sets invalidNumber 1 and countNumber 5, and a valid landing then gives
            // score 4.
            aiTrainInfo.invalidNumber = aiTrainInfo.countNumber - aiTrainInfo.score;
            aiTrainInfo.countNumber++;
            savePose = nowPose;

            double gap1 = Math.abs(leftShoulderX - rightShoulderX);
            double gap2 = Math.abs(leftHeelX - rightHeelX);
            isTogether = gap2 < gap1;
        }
        // A landing counts only when both heels are past the shoulders on the current side, the
        // heels are less than 30 apart, and isTogether still holds.
        if ("left".equals(nowPose) && rightHeelX > rightShoulderX && leftHeelX > leftShoulderX && Math.abs(leftHeelX - rightHeelX) < 30f && isTogether) {
            aiTrainInfo.score = aiTrainInfo.countNumber - aiTrainInfo.invalidNumber;
        }

        if ("right".equals(nowPose) && leftHeelX < leftShoulderX && rightHeelX < rightShoulderX && Math.abs(leftHeelX - rightHeelX) < 30f && isTogether) {
            aiTrainInfo.score = aiTrainInfo.countNumber - aiTrainInfo.invalidNumber;
        }
        return aiTrainInfo;
    }

    private void addFrameListen() {
        setFrameListen(this::saveTargetCanvas);
    }
}
