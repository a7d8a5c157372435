package com.warkiz.widget;

/**
 * Stand-in for IndicatorSeekBar's listener: told when a drag on the bar starts and ends.
 */
public interface OnSeekChangeListener {
    /**
     * The library's listener also has onSeeking, called for each move.
     */
    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
