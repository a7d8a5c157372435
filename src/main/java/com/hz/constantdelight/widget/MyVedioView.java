package com.hz.constantdelight.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.inner.IVedioControl;

import cn.jzvd.JzvdStd;

/**
 * Jiaozi's standard player with hooks for the screens: its back, start and TV buttons and its
 * playing/paused states are reported to an OnViewClick, completion to an IVedioControl, and
 * pausePlay pauses a playing video from outside.
 */
public class MyVedioView extends JzvdStd {

    public interface OnViewClick {
        /**
         * The back button was tapped; return true to let the player go back (leave full screen).
         */
        boolean onBackClick();

        void onPlayClick();

        void onTvClick();

        void onStatePause();

        void onStatePlaying();
    }

    private OnViewClick click;
    private IVedioControl iVedioControl;

    public MyVedioView(Context context) {
        super(context);
    }

    public MyVedioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Only the app's own player layout has the TV button.
        View tv = findViewById(R.id.iv_tv);
        if (tv != null) tv.setOnClickListener(this);
    }

    public void setClick(OnViewClick click) {
        this.click = click;
    }

    public void setiVedioControl(IVedioControl iVedioControl) {
        this.iVedioControl = iVedioControl;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            if (click == null || click.onBackClick()) super.onClick(v);
            return;
        }
        if (id == R.id.iv_tv) {
            if (click != null) click.onTvClick();
            return;
        }
        if (id == R.id.start && click != null) click.onPlayClick();
        super.onClick(v);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (click != null) click.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (click != null) click.onStatePause();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (iVedioControl != null) iVedioControl.onCompletion();
    }

    /**
     * Pauses the video if it is playing; otherwise does nothing.
     */
    public void pausePlay() {
        if (state == STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        }
    }
}
