/*
 * Shows a six-second loading screen with a progress bar, then opens the next screen. The
 * "loading_type" extra, read in initData, sets the mode. A value of 0 shows plan text and ends at
 * MainActivity with default_select_tab 0. Any other value shows report text and ends at
 * ReportDetail1Activity, passing on the sport result extras. The CountDownTimer field drives both
 * the progress and the hand-off, and onBackPressed keeps the user on this screen until the timer
 * finishes.
 */
package com.hz.constantdelight.ui.activity.sport;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.databinding.ActivityProjectLoadingBinding;
import com.hz.constantdelight.ui.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class ProjectLoadingActivity extends BaseActivity {
    private ActivityProjectLoadingBinding mBinding;
    private int layouType = 0;//0 生成方案准备界面，1生成报告准备界面
    private int countType,settingNumber,sportsTarget;
    private String detailId,subjectInfo,sportPoint;
    private boolean isNeedShowDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityProjectLoadingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        MobclickAgent.onEvent(this, "AI_sport_complete");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.tvTitle.setText(getString(R.string.hi_for_username, checkEmptyText(HzApp.getApp().getUserName())));
        mBinding.progressPercent.setDrawText(false);
        layouType = getIntent().getIntExtra("loading_type", 0);
        if (layouType == 0){
            mBinding.tvContent.setText("正在为您生成运动计划");
        }else {
            mBinding.tvContent.setText("正在为您生成运动报告");
        }
    }

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Because the timer starts in onResume and is cancelled in onPause, a trip to the background
     * restarts the countdown from the full six seconds when the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        countDownTimer.start();
    }

    @Override
    protected void onPause() {
        countDownTimer.cancel();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Lasts 6000 ms with a tick every 1000 ms; the tick sets progress and onFinish does the
     * navigation for the current mode.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // This is the elapsed time in milliseconds. With millisUntilFinished at 3999 it is
            // 2001, which the next line cuts down to 2 whole seconds of progress.
            long count = 6000 - millisUntilFinished;
            // The cast applies to count before the division, and the division is integer division,
            // so partial seconds are dropped.
            int i = (int) count / 1000;
            mBinding.progressPercent.setProgress(i);

        }

        @Override
        public void onFinish() {
            if (layouType == 0){
                Bundle bundle = new Bundle();
                bundle.putInt("default_select_tab", 0);
                readyGo(MainActivity.class, bundle);
            }else {
                // Report-mode extras are read from the launching intent only when the timer ends.
                // They are passed on under the same keys; an absent extra gives 0, false or null.
                countType = getIntent().getIntExtra("sports_type",0);
                settingNumber = getIntent().getIntExtra("setting_number",0);
                subjectInfo = getIntent().getStringExtra("subject_info");
                detailId = getIntent().getStringExtra("sports_result_id");
                sportPoint = getIntent().getStringExtra("sports_point");
                sportsTarget = getIntent().getIntExtra("sports_target_type",0);
                isNeedShowDialog = getIntent().getBooleanExtra("is_need_point",false);
                boolean isFullPoint = getIntent().getBooleanExtra("is_today_point_full",false);
                Bundle bundle = new Bundle();
                bundle.putInt("sports_type",countType);
                bundle.putInt("setting_number",settingNumber);
                bundle.putString("subject_info",subjectInfo);
                bundle.putString("sports_result_id",detailId);
                bundle.putString("sports_point",sportPoint);
                bundle.putBoolean("is_today_point_full",isFullPoint);
                bundle.putBoolean("is_need_point",isNeedShowDialog);
                bundle.putInt("sports_target_type",sportsTarget);
                readyGo(ReportDetail1Activity.class,bundle);
                finish();
            }
            // Both modes reach this line, so the loading screen always closes after it launches
            // the next screen.
            finish();
        }
    };

    @Override
    public void onBackPressed() {
        // Super is not called, so back never closes this screen; it only shows a wait message that
        // matches the mode.
        if (layouType == 0){
            showToast("运动计划生成中，请耐心等待");
        }else {
            showToast("运动报告生成中，请耐心等待");
        }
    }
}
