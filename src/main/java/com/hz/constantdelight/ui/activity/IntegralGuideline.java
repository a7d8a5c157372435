/*
 * Static screen that only inflates its layout binding and asks for dark status-bar text; it loads
 * no data and registers no listeners.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.databinding.ActivityIntegralGuidelineBinding;

public class IntegralGuideline extends BaseActivity {

    ActivityIntegralGuidelineBinding mBinding;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding's root becomes the whole content view; nothing else is configured.
        mBinding = ActivityIntegralGuidelineBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

}
