/*
 * Holds share text, link, image and title for one item; toString quotes each of the four fields
 * and prints 'null' for unset ones.
 */
package com.hz.constantdelight.bean.response;

public class ShareResultResp {


    public String introduce;
    public String shareUrl;
    public String showImg;
    public String title;

    @Override
    public String toString() {
        return "ShareResultResp{" +
                "introduce='" + introduce + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", showImg='" + showImg + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
