/*
 * Pairs two lists: CourseHostListBean entries with image, name, calorie and participant fields,
 * and SearchRecordsListBean entries that each hold one keywords string.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

public class SearchIndexResp {
    public List<CourseHostListBean> courseHostList;
    public List<SearchRecordsListBean> searchRecordsList;


    public static class SearchRecordsListBean {
        public String keywords;
    }

    public static class CourseHostListBean {
        public String showImg;
        public String name;
        public String calorie;
        public String id;
        public String tag;
        public String participants;
        public String topicId;//话题ID 只针对训练课有
    }
}
