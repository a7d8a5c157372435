/*
 * Describes one exercise subject: media links, tips, like, collect and share counts with their
 * flags, calorie rates, and SubjectImagesBean entries.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

public class SubjectDetailResp {


    public String id;
    public String subjectName;
    public String muscleImg;
    public String tag;
    public float countPerMin;
    public String video;
    public String actionTips;
    public String likeCount;
    public String status;
    public String collectedCount;
    public String shareCount;
    public boolean shared;
    public boolean collected;
    public boolean liked;
    public boolean isLast;
    public int videoType;
    public String imgUrl;
    public String videoImgUrl;
    public float minuteCalorie;
    public float countCalorie;

    public List<SubjectImagesBean> subjectImages;

    public static class SubjectImagesBean {
        public String image;
        /**
         * An Integer, so an image without a sort value has null here, and unboxing it while
         * sorting would throw a NullPointerException.
         */
        public Integer sort;
        public String note;

    }
}
