/*
 * Contract that reports a selected class index, starts playback and moves to a given page.
 */
package com.hz.constantdelight.ui.inner;

public interface IThemeClassSport {

    public int getClassSelect();

    public void playVideo();

    public void turnPage(int pos);
}
