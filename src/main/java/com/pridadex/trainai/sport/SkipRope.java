package com.pridadex.trainai.sport;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.info.TargetVariable;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.sport.classifier.PoseClassifierProcessor;
import com.pridadex.trainai.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Class: SkipRope.java  跳绳
 * @Description: 跳绳
 */
public class SkipRope extends BaseSport {


    private float unstandard = 0;
    public SkipRope(Context context, int sportCode) {
        super(context, sportCode);
        elbowAngleTargetVariable = createTargetVariable(0.0,"skipRope_elbowAngle", 110);
        bodyAngleTargetVariable = createTargetVariable(0.0,"skipRope_bodyAngle", 165);
        wristRangeTargetVariable = createTargetVariable(0.0,"skipRope_wristRange", 0);
        aiTrainInfo.finalLabel = "ready";
        addFrameListen();
    }

    @Override
    public void restart() {
        count = 0;
        statue = 0;
        lastHipY = 0;
        lastHipCountY = 0;
        unstandard = 0;
        tripTime = 0;
        super.restart();
    }

    @Override
    protected void resetFailList() {
        failList.add("运动时，让身体保持平直");
        failList.add("向前摇的时候，要让上臂尽量的靠近身体两边，肘稍外展，下臂要尽量趋于水平");
        failList.add("尽量保持膝关节较少弯曲");
    }

    private final String poseFile = "pose/rope.csv";

    private PoseClassifierProcessor poseClassifierProcessor;

    /**
     * 跳绳计数：statue 为 1 表示髋部已上升，髋部回落时计一次；两脚高度差过大时记为不规范
     * @param detectedInfo detectedInfo
     * @return 训练信息
     */
    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {
        PoseNew pn = detectedInfo.getPose();
        double angle1 = CommonUtils.getAngle(pn.getPoseLandmark(12), pn.getPoseLandmark(14), pn.getPoseLandmark(16));
        double angle2 = CommonUtils.getAngle(pn.getPoseLandmark(16), pn.getPoseLandmark(12), pn.getPoseLandmark(24));
        double angle3 = CommonUtils.getAngle(pn.getPoseLandmark(11), pn.getPoseLandmark(13), pn.getPoseLandmark(15));
        double angle4 = CommonUtils.getAngle(pn.getPoseLandmark(15), pn.getPoseLandmark(11), pn.getPoseLandmark(23));
        float nowY = (pn.getPoseLandmark(24).getPosition().y + pn.getPoseLandmark(23).getPosition().y)/2;
        float handY = pn.getPoseLandmark(16).getPosition().y;
        poseHipY = pn.getPoseLandmark(28).getPosition();
        float anKleY = Math.abs(pn.getPoseLandmark(28).getPosition().y-pn.getPoseLandmark(27).getPosition().y);
        bodyAngleTargetVariable.setAngleMark(12, 24, 26);
        elbowAngleTargetVariable.setAngleMark(12, 14, 16);
        wristRangeTargetVariable.setMark(16);
        wristRangeTargetVariable.setMark(15);
        if (angle1>90&&angle3>90&&angle2>20&&angle4>20){
            float line1 = Math.abs(pn.getPoseLandmark(12).getPosition().y - pn.getPoseLandmark(24).getPosition().y)/40;
            double elbowAngle = getElbowAngle(pn);
            double bodyAngle = getBodyAngle(pn);
            lastAnkleR = pn.getPoseLandmark(32).getPosition().y;
            lastAnkleL = pn.getPoseLandmark(31).getPosition().y;
            isNormal = false;
            if (lastHipY<1){
                lastHipY = nowY;
                lastHipCountY = nowY;
            }else {
                if (Math.abs(nowY - lastHipY) > 1.8 * line1) {
                    if (nowY > lastHipY) {
                        if (statue == 1) {
                            if (anKleY<10*line1){
                                count += 1;
                                isNormal = true;
                            }else {
                                unstandard+=1;
                            }
                            lastHipCountY = nowY;
                        }
                        statue = 0;
                    } else {
                        statue = 1;
                    }
                    lastHipY = nowY;
                }
                if (isNormal){
                    if (actionTarget(bodyAngleTargetVariable, bodyAngle).isPass) {
                    } else {
                        failList.remove("运动时，让身体保持平直");
                    }
                    if (actionTarget(elbowAngleTargetVariable, elbowAngle).isPass) {
                    } else {
                        failList.remove("向前摇的时候，要让上臂尽量的靠近身体两边，肘稍外展，下臂要尽量趋于水平");
                    }
                    if (wristRangeTargetVariable.standardVal==0){
                        wristRangeTargetVariable.standardVal = (int)((pn.getPoseLandmark(24).getPosition().y - pn.getPoseLandmark(12).getPosition().y)/6);
                    }else {
                        if (actionTarget(wristRangeTargetVariable, handY).isPass) {

                        } else {
                            failList.remove("尽量保持膝关节较少弯曲");
                        }
                    }
                }
            }
        }
        aiTrainInfo.score = (int)count;
        aiTrainInfo.invalidNumber = (int)unstandard;
        aiTrainInfo.countNumber = aiTrainInfo.score+aiTrainInfo.invalidNumber;
        return aiTrainInfo;
    }

    private int tripTime = 0;

    private final int startHandAngle = 20;
    private final int startArmAngle = 90;

    private boolean isNormal = false;
    private int statue = 0;
    private float lastHipY = 0;
    private float lastHipCountY = 0;
    private float lastAnkleR = 0;
    private float lastAnkleL = 0;

    private float count = 0;
    TargetVariable<Double> elbowAngleTargetVariable;
    TargetVariable<Double> bodyAngleTargetVariable;
    TargetVariable<Double> wristRangeTargetVariable;

    private PointF poseHipY;
    private void addFrameListen() {
        setFrameListen((bitmap, info) -> saveTargetCanvas(bitmap,info));
    }
    private static Paint paintLine;

    private List<Float> jumpHipPointList = new ArrayList<>();
}
