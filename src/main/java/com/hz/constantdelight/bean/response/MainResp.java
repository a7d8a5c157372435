/*
 * One response holding every home section as its own public list; a section the server omits stays
 * null, so each one must be null-checked before it is wrapped in a row.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * The home page sections. Each list feeds one Main*ListBean row of the home adapter.
 */
public class MainResp {

    public List<AppCentreAdvertisementBean> appCentreAdvertisement;
    public List<NoticeListBean> appNoticeList;
    public List<AppSubjectListBean> appSubjectList;
    public List<AppLiveListBean> appLiveList;
    public List<AppCommodityListBean> appCommodityList;
    public List<AppHostRaceListBean> appHostRaceListList;
    public List<AppCourseListBean> appCourseList;
    public List<AppSportInfomationListBean> appSportInfomationList;

    /**
     * type 1 links an article (articleId) and type 2 an outside page (outerChainUrl).
     */
    public static class AppCentreAdvertisementBean {
        public String image;
        public int type;
        public String articleId;
        public String outerChainUrl;
    }

    /**
     * contentOrLink 1 is a notice with content of its own; otherwise linkUrl is opened.
     */
    public static class NoticeListBean {
        public String id;
        public String title;
        public int contentOrLink;
        public String linkUrl;
    }

    /**
     * Id, icon and name of one sport subject, shaped like GoRankSportsResp but a separate type.
     */
    public static class AppSubjectListBean {
        public String id;
        public String icon;
        public String subjectName;
    }

    /**
     * Counts are strings; isLikes is a boolean, unlike the int flags in other entries.
     */
    public static class AppLiveListBean {
        public String title;
        public String image;
        public String views;
        public String likesCount;
        public boolean isLikes;
    }

    /**
     * redeem and exchangedCount are strings, so any arithmetic on them needs parsing first.
     */
    public static class AppCommodityListBean {
        public String id;
        public String name;
        public String image;
        public String redeem;
        public String exchangedCount;
    }

    /**
     * Plain race entry: id, name, image and a short introduction.
     */
    public static class AppHostRaceListBean {
        public String id;
        public String name;
        public String image;
        public String briefIntroduction;
    }

    /**
     * time, calorie and level are all display strings; no units are enforced here.
     */
    public static class AppCourseListBean {
        public String id;
        public String name;
        public String image;
        public String time;
        public String calorie;
        public String level;
    }

    /**
     * type 2 marks an activity rather than an article.
     */
    public static class AppSportInfomationListBean {
        /**
         * views is text, while type is an int compared against 2.
         */
        public String id;
        public String name;
        public String image;
        public int type;
        public String views;
    }
}
