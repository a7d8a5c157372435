/*
 * Describes one plan with its progress flags and its contents, filled from JSON by Gson. The
 * nested ContentsBean gives each content entry's subject and course fields.
 */
package com.hz.constantdelight.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailResp {


    public boolean finished;
    public long duration;
    public boolean overTime;
    public String nextSportsDay;



    public String introduce;
    public int isDefined;
    /**
     * participants and planDays are Integer wrappers, so they stay null when the key is absent.
     * isDefined, duration and the booleans default to 0 or false instead.
     */
    public Integer participants;
    public String tag;
    public String calorie;
    public String id;
    public Integer planDays;
    public String level;
    public String planImg;
    public String gmtModified;
    public String gmtCreate;
    public String planName;
    public List<String> tagList;
    public List<String> planTimes;
    public boolean relevancy;
    public String startTime;
    public String endTime;
    public boolean exitPlan;

    public ArrayList<ContentsBean> contents;


    public static class ContentsBean {


        /**
         * Maps the JSON key isFinished onto the field isFinish. Renaming the field is harmless,
         * but without the annotation the field would keep its default of 0.
         */
        @SerializedName("isFinished")
        public int isFinish;
        public String subjectId;
        public String subjectName;
        public String subjectImg;
        public String participants;
        public String tag;
        public String id;
        public List<String> tagList;
        public String level;

        public int type;
        public int target;
        public int targetType;
        public String courseId;
        public String courseName;
        public String courseImg;
        public String icon;
    }
}
