/*
 * Defines exercise rules as three checks on a Person: whether a session starts, whether it ends,
 * and whether a classified repetition is valid.
 */
package com.pridadex.trainai.model;

import com.pridadex.trainai.info.AiTrainInfo;

public abstract class BaseTrain {
    /**
     * This field is static, so all subclasses share it; whichever subclass constructor last
     * assigns it sets the name every instance returns.
     */
    protected static String trainName;

    public String getTrainName() {
        return trainName;
    }

    //    开始运动条件
    public abstract boolean checkStart(Person person);

    //    结束运动条件
    public abstract boolean checkEnd(Person person);

    //    运动是否有效
    public abstract boolean checkEffective(Person person, String finalLabel, AiTrainInfo aiTrainInfo);
}
