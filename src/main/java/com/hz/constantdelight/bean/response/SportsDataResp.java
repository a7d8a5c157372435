/*
 * Holds summary sport figures, mostly as strings; only trainingTime is an int.
 */
package com.hz.constantdelight.bean.response;

public class SportsDataResp {


    public String trainingTimeStr;
    public String calorie;
    public int trainingTime;
    public String courseNum;
    public String signDays;
}
