/*
 * Plays a single looping video with a title, in portrait or landscape as chosen by an intent
 * extra. initView fixes the orientation before inflating the layout, initData reads the title and
 * video source from extras and starts playback through the JZMediaExo engine, and onPause and
 * onDestroy release all players. getSizeInDp reads the same extra so AutoSize scales against a
 * 375dp width in portrait and 800dp in landscape.
 */
package com.hz.constantdelight.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.Jzvd;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.databinding.ActivityVideoBinding;
import com.hz.constantdelight.widget.JZMediaExo;

import me.jessyan.autosize.internal.CustomAdapt;

public class VideoActivity extends BaseActivity implements CustomAdapt {

    public static final String VIDEO_TITLE = "video_title";
    public static final String VIDEO_INFO = "video_info";
    public static final String SCREEN_ORIENTATION = "screen_orientation";

    private ActivityVideoBinding mBinding;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra defaults to 2; 2 means portrait and any other value means landscape.
        int screenOrientation = getIntent().getIntExtra(SCREEN_ORIENTATION, 2);
        if (screenOrientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        mBinding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.tvTitle.setText(getIntent().getStringExtra(VIDEO_TITLE));
        mBinding.videoplayer.setUp(getIntent().getStringExtra(VIDEO_INFO), "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        // Set after setUp, which supplies the jzDataSource this flag lives on, and before
        // startVideo.
        mBinding.videoplayer.jzDataSource.looping = true;
        mBinding.videoplayer.startVideo();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback while the screen is not in front; onDestroy releases
        // again in case pause was skipped.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void initViewListener() {
        mBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Must mirror the check in initView with the same default so the design width matches the
        // orientation actually requested.
        int screenOrientation = getIntent().getIntExtra(SCREEN_ORIENTATION, 2);
        if (screenOrientation == 2) {
            return 375;
        } else {
            return 800;
        }
    }
}
