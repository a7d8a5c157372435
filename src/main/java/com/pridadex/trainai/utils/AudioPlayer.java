/*
 * Keeps two shared MediaPlayer instances, one per short sound resource, created together by init
 * from a Context and started by the play methods. init must run before either play method; close
 * releases both players and clears the fields, so a later init can create them again.
 */
package com.pridadex.trainai.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.pridadex.trainai.R;

//音频播放工具类
public class AudioPlayer {
    static MediaPlayer playSuccess, playFail;
    //初始化，并指定音乐类型
    public static void init(Context context) {
        playSuccess = MediaPlayer.create(context, R.raw.sound_effective);
        playFail = MediaPlayer.create(context, R.raw.sound_invalid);
    }

    //播放提示音
    public static void playSuccess() {
        playSuccess.start();
    }

    public static void playFail() {
        playFail.start();
    }

    public static void close() {
        try {
            // Each field is checked for null so close can run before init or more than once
            // without touching a released player.
            if (null != playSuccess) {
                playSuccess.release();
                playSuccess = null;
            }
            if (null != playFail) {
                playFail.release();
                playFail = null;
            }
        } catch (Exception e) {
            Log.e("AudioPlayer", e.getMessage());
        }

    }
}
