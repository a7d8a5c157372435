/*
 * Contract that reports the selected action index and plays a video from a given link.
 */
package com.hz.constantdelight.ui.inner;

public interface IThemeActionSport {

    public int getActionSelect();

    public void playVideo(String link);
}
