/*
 * Describes one plan and its content entries as public fields mapped by Gson; each ContentsBean
 * carries subject and course identifiers, with type and target as strings.
 */
package com.hz.constantdelight.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanResp {


    public String gmtCreate;
    public String gmtModified;
    public String planName;
    public int isDefined;
    public String participants;
    public String calorie;
    public String id;
    public int planDays;
    public String level;
    public String planImg;
    public String introduce;
    public boolean relevancy;
    /**
     * Fills the field tag from the JSON key tagList, so a list of tag strings ends up under a
     * singular name.
     */
    @SerializedName("tagList")
    public List<String> tag;
    public List<String> planTimes;
    public List<ContentsBean> contents;

    public static class ContentsBean {

        public String subjectId;
        public String subjectName;
        public String tag;
        public String level;
        public String type;
        public String target;
        public String courseId;
        public String courseName;
    }
}
