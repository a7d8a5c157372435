/*
 * Carries one page of theme courses. The paging fields come from PageBaseResp and the items sit in
 * list, each a ListBean with an id, a name, a tag, an overview text and a background image path.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * One page of theme courses (topics).
 */
public class ThemeSportsListResp extends PageBaseResp {

    /**
     * Stays null if the reply carried no list, because nothing here creates one.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The fields are private and have no setters, so each stays 0 or null unless the reply fills
     * it.
     */
    public static class ListBean {
        private int id;
        private String topicName;
        private String tag;
        private String overview;
        private String backImg;

        public int getId() {
            return id;
        }

        public String getTopicName() {
            return topicName;
        }

        public String getTag() {
            return tag;
        }

        public String getOverview() {
            return overview;
        }

        public String getBackImg() {
            return backImg;
        }
    }
}
