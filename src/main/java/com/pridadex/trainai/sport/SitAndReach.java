package com.pridadex.trainai.sport;

import android.content.Context;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.sport.classifier.PoseClassifierProcessor;
import com.pridadex.trainai.utils.CommonUtils;

/**
 * @Class: SitAndReach.java
 * @Description: 坐位体前屈
 */
public class SitAndReach extends BaseSport{
    private String status;
    private double length;
    private double anklePos;
    private PoseClassifierProcessor poseClassifierProcessor;
    public SitAndReach(Context context,int sportCode) {
        super(context,sportCode);

    }

    @Override
    public void restart() {
        super.restart();
        // The best reach of an earlier attempt does not carry over.
        length = 0;
    }

    /**
     * 坐姿时记录脚部位置，前屈且膝盖伸直时记录双手与脚部的最大水平距离
     */
    @Override
    public AiTrainInfo algorithm(DetectedInfo detectedInfo) {
        PoseNew pn = detectedInfo.getPose();
        if(poseClassifierProcessor==null){
            poseClassifierProcessor = new PoseClassifierProcessor(mContext,true,"pose/rope.csv");
        }
        PoseClassifyInfo classifyResult = poseClassifierProcessor.getPoseResult(pn);
        if (classifyResult!=null) {
            aiTrainInfo.finalLabel = classifyResult.getClassifyStr();
        }
        double angle1 = CommonUtils.getAngle(pn.getPoseLandmark(24), pn.getPoseLandmark(26), pn.getPoseLandmark(28));
        double angle2 = CommonUtils.getAngle(pn.getPoseLandmark(23), pn.getPoseLandmark(25), pn.getPoseLandmark(27));
        
        double angle = Math.max(angle1,angle2);
        if (aiTrainInfo.finalLabel.equals("tiqianqu_sit")) {
            status = "sit";
            anklePos = (pn.getPoseLandmark(30).getPosition().x + pn.getPoseLandmark(29).getPosition().x)/2;
        } else if (aiTrainInfo.finalLabel.equals("tiqianqu")) {
            if (angle>160||angle2>160) {
                status = "normative";
                length = Math.max(Math.abs((pn.getPoseLandmark(20).getPosition().x + pn.getPoseLandmark(19).getPosition().x)/2-anklePos),length);
            }else {
                status = "non-standardized";
            }

        }
        aiTrainInfo.distance = length;
        return aiTrainInfo;
    }
    public double getAngle(PoseNew pn, int a, int b, int c, boolean isRight) {
        int index = 1;
        if (!isRight) index = -1;
        if (pn.getPoseLandmark(a).getInFrameLikelihood() > pn.getPoseLandmark(a + index).getInFrameLikelihood())
            return CommonUtils.getAngle(pn.getPoseLandmark(a), pn.getPoseLandmark(b), pn.getPoseLandmark(c));
        else
            return CommonUtils.getAngle(pn.getPoseLandmark(a + index), pn.getPoseLandmark(b + index), pn.getPoseLandmark(c + index));
    }
}
