/*
 * Adds no rules of its own: the constructor hands context and sportsLabel to AbdominalCurlNew, so
 * both classes count sit-ups the same way.
 */
package com.pridadex.trainai.sport;

import android.content.Context;

/**
 * 仰卧起坐: the sit-up the factory builds by default. It counts with AbdominalCurlNew's rules
 * (lie and sit labels from pose/ywqz.csv, a flat back when lying, elbows at the knees or an
 * upright body with the hands at the head when sitting).
 */
public class AbdominalCurl extends AbdominalCurlNew {

    public AbdominalCurl(Context context, int sportsLabel) {
        super(context, sportsLabel);
    }
}
