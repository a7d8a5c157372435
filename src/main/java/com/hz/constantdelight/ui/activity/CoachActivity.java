/*
 * Shows the coach layout under a dark-font status bar and nothing more. It loads no data and sets
 * no listeners, so any content comes from the layout itself.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.databinding.ActivityCoachBinding;

/**
 * 教练 page opened from the settings. Nothing in the app says which coach it shows or where the
 * coach's name, photo and QR code come from, so it shows its layout only.
 */
public class CoachActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding is not kept, because no view is touched after setContentView.
        setContentView(ActivityCoachBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViewListener() {
    }
}
