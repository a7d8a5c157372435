package org.song.videoplayer;

/**
 * Stand-in for QSVideoPlayer's listener: the player's state (DemoQSVideoView.STATE_*), window
 * mode (MODE_*) and events (EVENT_*; 11 = media prepared) as they happen.
 */
public interface PlayListener {
    void onStatus(int status);

    void onMode(int mode);

    void onEvent(int what, Integer... extra);
}
