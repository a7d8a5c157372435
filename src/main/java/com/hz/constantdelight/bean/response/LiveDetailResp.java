/*
 * Public mutable fields; views and likes are strings, while liked is a true boolean.
 */
package com.hz.constantdelight.bean.response;

/**
 * A live stream. status 1 is about to start, 2 is live, 3 has ended.
 */
public class LiveDetailResp {

    public String title;
    public String coverImage;
    public int status;
    public String views;
    public String likes;
    public boolean liked;
}
