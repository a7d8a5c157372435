/*
 * All fields have getters only, except tagsShow, the one derived field, which has a setter too.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * A course of a user's course list. tagsShow is not sent: the list screen builds it from level
 * and the comma-separated tag.
 */
public class PersonalClassResp {

    /**
     * Boxed Longs, so an omitted id reads as null and unboxing it throws.
     */
    private Long id;
    private Long topicId;
    private String name;
    private String introduce;
    private String showImg;
    private String level;
    private String tag;
    private List<String> tagsShow;

    public Long getId() {
        return id;
    }

    public Long getTopicId() {
        return topicId;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getShowImg() {
        return showImg;
    }

    public String getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public List<String> getTagsShow() {
        return tagsShow;
    }

    /**
     * Stores the given list reference itself; a later change to that list shows through
     * getTagsShow.
     */
    public void setTagsShow(List<String> tagsShow) {
        this.tagsShow = tagsShow;
    }
}
