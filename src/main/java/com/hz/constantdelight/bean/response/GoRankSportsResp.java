/*
 * Public mutable id, icon and name for one subject, without logic.
 */
package com.hz.constantdelight.bean.response;

/**
 * A sport subject of the rank page.
 */
public class GoRankSportsResp {

    public String id;
    public String icon;
    public String subjectName;
}
