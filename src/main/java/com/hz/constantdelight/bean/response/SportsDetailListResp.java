/*
 * Paging comes from PageBaseResp; this class adds feed entries that are private and getter-only,
 * so they stay as received.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * A user's sport feed.
 */
public class SportsDetailListResp extends PageBaseResp {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * type 1 plan, 2 course, 3 article, 4 AI sport, 5 sign-in. For plans, overTime, isOver and
     * isFinished are 1 when set.
     */
    public static class ListBean {
        /**
         * The same flat shape serves all five types, so a reader switches on type to know which
         * fields to show.
         */
        private int type;
        private String title;
        private String image;
        private String briefIntroduction;
        private String gmtCreate;
        /**
         * time and calorie are strings, so any sum across entries needs parsing first.
         */
        private String time;
        private String calorie;
        /**
         * Plain ints rather than booleans; compare each with 1, and read them only for plan
         * entries.
         */
        private int overTime;
        private int isOver;
        private int isFinished;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getTime() {
            return time;
        }

        public String getCalorie() {
            return calorie;
        }

        public int getOverTime() {
            return overTime;
        }

        public int getIsOver() {
            return isOver;
        }

        public int getIsFinished() {
            return isFinished;
        }
    }
}
