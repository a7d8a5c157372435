/*
 * Carries one training report: timing, result and calorie values with their level and fluctuation
 * codes, plus one TrainingTargetRecordsListBean per target record.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

public class ReportInfoResp {


    public String gmtModified;
    public String gmtCreate;
    public String calorie;
    public String courseId;
    public String courseName;
    public String nickname;
    public String result;
    public String realname;
    /**
     * trainingTimeStr and the int trainingTime are separate fields filled independently; nothing
     * here derives one from the other.
     */
    public String trainingTimeStr;
    public String endTime;
    public String muscleImg;
    public String photo;
    public String startTime;
    public String trainingType;
    public String unit;
    public String subjectId;
    public String video;
    public String propose;
    public String id;
    public String subjectName;
    public String userId;
    public String planId;
    public int isFinished;
    public int videoType;
    public int resultLevel;
    public int resultFluctuation;
    public int trainingTime;
    public int trainingTimeLevel;
    public int trainingTimeFluctuation;
    public int reportLevel;

    /**
     * Integer rather than int, so a missing topicId stays null and can be told apart from zero.
     */
    public Integer topicId;

    public List<TrainingTargetRecordsListBean> trainingTargetRecordsList;


    public static class TrainingTargetRecordsListBean {

        public String itemValue;
        public String recordsId;
        public String targetKey;
        public String targetName;
        public String value;
        public String comment;
        public String proposal;
        public String photo;
        public int status;


        /**
         * Angles are kept as strings, so parse them before comparing: string order differs from
         * numeric order ("10" sorts before "9").
         */
        public String minAngle;
        public String maxAngle;

        public String id;
        public String tenantId;
        public String gmtCreate;
        public String gmtModified;
    }
}
