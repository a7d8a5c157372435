/*
 * One day entry whose sign, finish, plan and today flags are read from the JSON keys signed,
 * finished, planed and currentDay.
 */
package com.hz.constantdelight.bean.response;

import com.google.gson.annotations.SerializedName;

public class WeekResp {

    public String signTime;

    @SerializedName("signed")
    public boolean isSign;
    @SerializedName("finished")
    public boolean isFinish;
    @SerializedName("planed")
    public boolean isPlan;
    @SerializedName("currentDay")
    public boolean isToday;
    public boolean canResgin;
    public boolean isNeedResgin;
    public boolean isTitle;

    /**
     * Sets only signTime and isTitle; every other flag starts false.
     */
    public WeekResp(String signTime, boolean isTitle) {
        this.signTime = signTime;
        this.isTitle = isTitle;
    }

}
