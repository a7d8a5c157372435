/*
 * Maps each exercise type to one rules instance created by reflection when the enum loads, and
 * finds a type by its trainName.
 */
package com.pridadex.trainai.model;

import com.pridadex.trainai.model.train.YwqzTrain;

//训练类型
public enum  TrainEnum {
    YWQZ(YwqzTrain.class);//仰卧起坐
    public String trainName;
    public BaseTrain trainInfo;

    TrainEnum(Class<? extends BaseTrain> cls) {
        try {
            // newInstance needs a public no-argument constructor. On failure the exception is
            // printed and both fields stay null, so getTrainEnum can never return that type.
            BaseTrain train = cls.newInstance();
            this.trainInfo=train;
            this.trainName = train.getTrainName();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Null input returns null at once; otherwise the match is exact and case-sensitive, so "ywqz"
     * finds YWQZ.
     */
    public static TrainEnum getTrainEnum(String trainName){
        if (trainName==null){
            return null;
        }
        for (TrainEnum trainEnum : TrainEnum.values()) {
            if (trainName.equals(trainEnum.trainName)) {
                return trainEnum;
            }
        }
        return null;
    }
}
