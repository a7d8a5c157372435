/*
 * Gives empty bodies for the start and stop of a touch; being abstract, subclasses still implement
 * every other callback of the interface.
 */
package com.hz.constantdelight.widget;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;

/**
 * OnSeekChangeListener whose callbacks do nothing, so a screen overrides only the one it needs.
 */
public abstract class CustomOnSeekChangeListener implements OnSeekChangeListener {

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
