/*
 * Applies sit-up rules to three AlgorithmDynamic readings per Person, a knee angle and two
 * body-to-ground angles, checked against AiConfig thresholds. checkStart wants a lying pose with
 * the knee angle in range. checkEnd wants both body angles at or above an end threshold.
 * checkEffective validates a classified "lie" or "sit" label and records the extreme bodyAngle2 of
 * each phase into the AiTrainInfo ranges.
 */
package com.pridadex.trainai.model.train;

import com.pridadex.trainai.core.Algorithm;
import com.pridadex.trainai.core.AlgorithmDynamic;
import com.pridadex.trainai.info.AiConfig;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.model.BaseTrain;
import com.pridadex.trainai.model.Person;

public class YwqzTrain extends BaseTrain {
    //动作角度计算算法类
    private AlgorithmDynamic algorithmDynamic;

    public YwqzTrain() {
        // Sets the static name shared through BaseTrain, which TrainEnum reads to match lookups.
        trainName = "ywqz";
    }

    /**
     * 开始条件
     * @param person
     * @return
     */
    @Override
    public boolean checkStart(Person person) {
        algorithmDynamic = new AlgorithmDynamic();
        double kneeAngle = algorithmDynamic.getKneeAngle(person);
        double bodyAngle1 = algorithmDynamic.getPeopleAngle1(person);
        double bodyAngle2 = algorithmDynamic.getPeopleAngle2(person);
        // Needs the knee angle strictly between its bounds and both body angles strictly below the
        // lying limit.
        return kneeAngle > AiConfig.ywqz_kneeAngle_min
                && kneeAngle < AiConfig.ywqz_kneeAngle_max
                && bodyAngle2 < AiConfig.ywqz_lie_bodyLandAngle_max
                && bodyAngle1 < AiConfig.ywqz_lie_bodyLandAngle_max;
    }

    /**
     * 结束条件
     * @param person
     * @return
     */
    @Override
    public boolean checkEnd(Person person) {
        // With CHECK_FINISH off, this rule never ends a session.
        if (!AiConfig.CHECK_FINISH){
            return false;
        }
        algorithmDynamic = new AlgorithmDynamic();
        double bodyAngle1 = algorithmDynamic.getPeopleAngle1(person);
        double bodyAngle2 = algorithmDynamic.getPeopleAngle2(person);
        return bodyAngle1>=AiConfig.ywqz_end_bodyLandAngle_min
                &&bodyAngle2>=AiConfig.ywqz_end_bodyLandAngle_min;
    }

    /**
     *
     * @param person        人体骨骼
     * @param finalLabel    分类标签
     * @param aiTrainInfo   角度范围校准类
     * @return              返回分类有效情况
     */
    @Override
    public boolean checkEffective(Person person, String finalLabel, AiTrainInfo aiTrainInfo) {
        algorithmDynamic = new AlgorithmDynamic();
        double kneeAngle = algorithmDynamic.getKneeAngle(person);
        double bodyAngle1 = algorithmDynamic.getPeopleAngle1(person);
        double bodyAngle2 = algorithmDynamic.getPeopleAngle2(person);
        // Each run of consecutive lie frames updates one entry in range and keeps its smallest
        // bodyAngle2; frames at 12, 9 and 10 degrees leave 9. A new entry starts when range is
        // empty or the previous label was not lie.
        if ("lie".equals(finalLabel)) {
            if ("lie".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range.size()>0 && !"".equals(aiTrainInfo.finalLabel)){
                if (bodyAngle2 < aiTrainInfo.range.get(aiTrainInfo.range.size() - 1)) {
                    aiTrainInfo.range.set(aiTrainInfo.range.size() - 1, (float) bodyAngle2);
                }
            }else {
                aiTrainInfo.range.add((float) bodyAngle2);
            }
            // The label is stored before returning so the next frame can tell whether the same
            // phase continues.
            aiTrainInfo.finalLabel = finalLabel;
            return kneeAngle > AiConfig.ywqz_kneeAngle_min && kneeAngle < AiConfig.ywqz_kneeAngle_max && bodyAngle2 < AiConfig.ywqz_lie_bodyLandAngle_max && bodyAngle1 < AiConfig.ywqz_lie_bodyLandAngle_max;
        } else if ("sit".equals(finalLabel)) {
            // Uses the same per-phase scheme in range2 but keeps the largest bodyAngle2, so each
            // sit phase records its peak.
            if ("sit".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range2.size()>0 && !"".equals(aiTrainInfo.finalLabel)){
                if (bodyAngle2 > aiTrainInfo.range2.get(aiTrainInfo.range2.size() - 1)) {
                    aiTrainInfo.range2.set(aiTrainInfo.range2.size() - 1, (float) bodyAngle2);
                }
            }else {
                aiTrainInfo.range2.add((float) bodyAngle2);
            }
            aiTrainInfo.finalLabel = finalLabel;
            return kneeAngle > AiConfig.ywqz_kneeAngle_min && kneeAngle < AiConfig.ywqz_kneeAngle_max && bodyAngle2 > AiConfig.ywqz_sit_bodyLandAngle_min && bodyAngle1 < AiConfig.ywqz_lie_bodyLandAngle_max
                    && Algorithm.getYwqzSitRight(person);
        }
        // Any other label, including null, is never valid and leaves aiTrainInfo unchanged.
        return false;
    }
}
