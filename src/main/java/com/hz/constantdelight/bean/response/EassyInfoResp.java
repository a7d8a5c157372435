/*
 * Public mutable fields; actionStatus is a nested object, null if absent, holding the user's flags
 * for this article.
 */
package com.hz.constantdelight.bean.response;

/**
 * An article with its HTML content; type 2 is an activity that can be signed up for.
 */
public class EassyInfoResp {

    public String title;
    public String author;
    public String gmtCreate;
    public String content;
    public int type;
    public ActionStatusBean actionStatus;

    /**
     * The user's state for this article; each flag is 1 when set.
     */
    public static class ActionStatusBean {
        /**
         * Ints rather than booleans, so compare each with 1.
         */
        public int isLike;
        public int isCollection;
        public int isEnroll;
        public int isEndTime;
    }
}
