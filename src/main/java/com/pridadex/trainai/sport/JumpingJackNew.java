/*
 * Scores jumping-jack repetitions from pose keypoints. algorithm passes each detected pose, the
 * CSV pose file and the open/close labels to the inherited algorithmPose, and the class overrides
 * checkStart and checkEffective. checkEffective judges a frame by its predicted label. On a
 * "close" frame it stores both heel x positions, and a later "open" frame passes only if each heel
 * has moved more than 15 from those stored values. Three target variables hold arm and leg angle
 * targets, and reaching them removes the matching hint from failList.
 */
package com.pridadex.trainai.sport;

import android.content.Context;
import android.graphics.PointF;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.utils.CommonUtils;

/**
 * 开合跳
 */
public class JumpingJackNew extends BaseSport {


    private final String poseFile = "pose/jumping_jack.csv";// 模型路径

    /**
     * checkEffective treats index 0 as the open phase and index 1 as the close phase, so this
     * order must match the labels produced with the pose file.
     */
    private String[] poseLabels = new String[]{"open", "close"};// 动作标签
    TargetVariable<Double> openLegBodyTargetVariable;

    TargetVariable<Double> openHandBodyTargetVariable;

    TargetVariable<Double> closeHandBodyTargetVariable;

    //合拢时左右脚跟的x坐标，用于判定是否跳开
    private double savelHeelX = 0d, saverHeelX = 0d;

    public JumpingJackNew(Context context, int trainId) {
        super(context, trainId);
        closeHandBodyTargetVariable = createTargetVariable(0d, "jumping_jack_close_handBody", 10, 10);
        openHandBodyTargetVariable = createTargetVariable(0d, "jumping_jack_open_handBody", 180, 10);
        openLegBodyTargetVariable = createTargetVariable(0d, "jumping_jack_open_legBody", 40, 10);
        addFrameListen();
        // These are the same landmark indices that checkEffective passes to CommonUtils.getAngle
        // for the arm angle it compares against these targets.
        closeHandBodyTargetVariable.setAngleMark(16, 12, 24);// 设置需要绘制的角度
        openHandBodyTargetVariable.setAngleMark(16, 12, 24);// 设置需要绘制的角度
        openLegBodyTargetVariable.setAngleMark(27, 24, 28);// 设置需要绘制的角度
        openLegBodyTargetVariable.setAngleMarkMerge(23,2);

    }

    @Override
    public void restart() {
        super.restart();
    }


    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {
        return algorithmPose(detectedInfo.getPose(), detectedInfo, poseFile, poseLabels);
    }

    /**
     * 检测用户当前状态是否可以开始
     *
     * @param pose 人体关键点数据
     * @return 结果
     */
    @Override
    protected boolean checkStart(PoseNew pose) {
        // Starting needs getPeopleAngle above 80, so exactly 80 does not start.
        return getPeopleAngle(pose) > 80;
    }

    @Override
    protected void resetFailList() {
        // checkEffective removes hints by exact string match, so these texts must stay identical
        // to the ones used there.
        failList.add("双臂伸直，动作更有效");
        failList.add("迈开双腿，动作更到位");
        failList.add("为了达到锻炼效果，身体放松立正");
    }

    /**
     * 检测用户当前动作是否到位
     *
     * @param pose       人体关键点数据
     * @param finalLabel 模型预测的结果
     */
    @Override
    protected boolean checkEffective(PoseNew pose, String finalLabel, AiTrainInfo aiTrainInfo) {
        //右臂夹角
        double rangKneeAngel = CommonUtils.getAngle(pose, 16, 12, 24);
        //左臂夹角
        double lankleAngel = CommonUtils.getAngle(pose, 15, 11, 23);
        // 肘与身体夹角
        double rang1 = CommonUtils.getAngle(pose, 14, 12, 24);
        double lang1 = CommonUtils.getAngle(pose, 13, 11, 23);
        //髋部中点
        float handLy = (pose.getPoseLandmark(24).getPosition().x + pose.getPoseLandmark(23).getPosition().x) * 0.5f;
        // The midpoint of landmarks 24 and 23 is the vertex of the leg angle, for example x values
        // 200 and 240 give 220.
        float handRy = (pose.getPoseLandmark(24).getPosition().y + pose.getPoseLandmark(23).getPosition().y) * 0.5f;
        float w = Math.abs(pose.getPoseLandmark(11).getPosition().x - pose.getPoseLandmark(12).getPosition().x);
        double halfW = (pose.getPoseLandmark(11).getPosition().x > pose.getPoseLandmark(12).getPosition().x ? pose.getPoseLandmark(12) : pose.getPoseLandmark(11)).getPosition().x;
        //两腿夹角
        double ankleAngel = CommonUtils.getAngle(pose.getPoseLandmark(27).getPosition(), new PointF(handLy, handRy), pose.getPoseLandmark(28).getPosition());
        //脚跟x坐标
        float lLy = pose.getPoseLandmark(29).getPosition().x;
        float rLy = pose.getPoseLandmark(30).getPosition().x;
        // 左右手腕y坐标
        float lWy = pose.getPoseLandmark(15).getPosition().y;
        float rWy = pose.getPoseLandmark(16).getPosition().y;
        //躯干高度
        double h = Math.abs(pose.getPoseLandmark(24).getPosition().y - pose.getPoseLandmark(12).getPosition().y);
        double lshoulderY = pose.getPoseLandmark(12).getPosition().y;
        double rshoulderY = pose.getPoseLandmark(12).getPosition().y;

        //肩膀x坐标
        double lshoulderX = pose.getPoseLandmark(12).getPosition().x;
        double rshoulderX = pose.getPoseLandmark(12).getPosition().x;
        //髋部 x
        double lHipX = pose.getPoseLandmark(23).getPosition().x;
        double rHipX = pose.getPoseLandmark(24).getPosition().x;
        if (poseLabels[0].equals(finalLabel)) {
            // actionTarget runs on every open frame and can clear a hint even when the frame
            // itself then fails the pass test below.
            if (actionTarget(openHandBodyTargetVariable, rangKneeAngel).isPass) {
                failList.remove("双臂伸直，动作更有效");
            }
            if (actionTarget(openLegBodyTargetVariable, ankleAngel).isPass) {
                failList.remove("迈开双腿，动作更到位");
            }
            //手  脚 手腕ly是否在肩膀以上
            if ((rangKneeAngel > 115 || lankleAngel > 115)
                    && ankleAngel > 15
                    && (lWy < lshoulderY && rWy < rshoulderY)
                    && Math.abs(savelHeelX - lLy) > 15 && Math.abs(saverHeelX - rLy) > 15) {
                return true;
            }
        } else if (poseLabels[1].equals(finalLabel)) {
            if (actionTarget(closeHandBodyTargetVariable, rangKneeAngel).isPass) {
                failList.remove("为了达到锻炼效果，身体放松立正");
            }
            // The heels are saved on every close frame, including failing ones, so the latest
            // close frame sets the baseline for the next open check.
            savelHeelX = lLy;
            saverHeelX = rLy;
            // 下方：手臂是否放下，脚是否合并
            if (rang1 < 30 && lang1 < 30 && Math.abs(lLy - rLy) < 60) {
                return true;
            }
        }
        // Any label other than the two above reaches here without updating the stored heels.
        return false;
    }

    private void addFrameListen() {
        // Registers saveTargetCanvas with the base class as the frame listener.
        setFrameListen(this::saveTargetCanvas);
    }
}
