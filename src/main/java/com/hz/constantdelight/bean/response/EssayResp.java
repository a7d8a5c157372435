/*
 * Public mutable fields for one list entry; both times are kept as unparsed strings.
 */
package com.hz.constantdelight.bean.response;

/**
 * An article, or an activity when type is 2; isAlreadyEnroll 1 means the user signed up.
 */
public class EssayResp {

    public String id;
    public String title;
    public String image;
    public int type;
    public String gmtCreate;
    public String endTime;
    public int isAlreadyEnroll;
}
