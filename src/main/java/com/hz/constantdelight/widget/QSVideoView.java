/*
 * Overrides the player's state and mode UI hook. It chooses which overlay views to show for each
 * playback state, then sets the play or pause icon, the fullscreen icon and the float-window
 * controls from the state and mode. Mode 101 and modes from 102 up are the only mode values that
 * change the result.
 */
package com.hz.constantdelight.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hz.constantdelight.R;

import org.song.videoplayer.DemoQSVideoView;

public class QSVideoView extends DemoQSVideoView {

    public QSVideoView(Context context) {
        super(context);
    }

    public QSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QSVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void changeUiWithStateAndMode(int state, int mode) {
        // States not listed here skip the view switch but still get the icon and visibility
        // updates below.
        switch (state) {
            case 1:
                showChangeViews(coverImageView, loadingContainer);
                break;
            // 播放出错
            case 6:
                showChangeViews(coverImageView, errorContainer);
                break;
            case 2:
            case 4:
            case 5:
                // 一直是显示startButton
                if (mode >= 102) {
                    // 如果是小窗口模式，则bottomcontainer不显示
                    showChangeViews(startButton, null, null);
                } else {
                    // 如果是其他模式，则都显示bottomcontainer
                    showChangeViews(startButton, bottomContainer, mode == 101 ? topContainer : null);
                }
                break;
            case 0:
                showChangeViews(coverImageView, startButton);
                break;

        }

        // 设置播放暂停按钮图标
        startButton.setImageResource(state == 2 ?
                R.drawable.jc_click_pause_selector : R.drawable.jc_click_play_selector);
        // 设置全屏按钮图标
        fullscreenButton.setImageResource(mode == 101 ?
                R.drawable.jc_shrink : R.drawable.jc_enlarge);

        // 是否展示关闭区域
        floatCloseView.setVisibility(mode >= 102 ? VISIBLE : INVISIBLE);
        floatBackView.setVisibility(mode >= 102 ? VISIBLE : INVISIBLE);


        // This runs last, so the bottom container and start button end hidden in every state and
        // mode, whatever the switch chose for them above.
        bottomContainer.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
    }
}
