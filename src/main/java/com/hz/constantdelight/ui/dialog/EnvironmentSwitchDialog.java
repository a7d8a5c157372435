/*
 * Bottom sheet that switches the app between two network environments, stored as int 1 for the
 * btn_test button and 2 for the btn_online button. On open, it highlights the button that matches
 * APKUtil.getCurrentEnvironment(). A tap restyles both buttons, saves the value under
 * "preference_current_environment", rebuilds the network setup and closes the sheet.
 */
package com.hz.constantdelight.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.APKUtil;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.lxj.xpopup.core.BottomPopupView;

public class EnvironmentSwitchDialog extends BottomPopupView {
    private TextView tvTest;
    private TextView tvOnline;

    public EnvironmentSwitchDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTest = (TextView) findViewById(R.id.btn_test);
        tvOnline = (TextView) findViewById(R.id.btn_online);
        // Any value other than 1 or 2 leaves both buttons in the layout's own style.
        switch (APKUtil.getCurrentEnvironment()) {
            case 1:
                tvTest.setBackgroundResource(R.drawable.btn_green_29dp);
                tvTest.setTextColor(getContext().getColor(R.color.white));
                tvOnline.setBackgroundResource(R.drawable.btn_green_line);
                tvOnline.setTextColor(getContext().getColor(R.color.color_0FCE8C));
                break;
            case 2:
                tvOnline.setBackgroundResource(R.drawable.btn_green_29dp);
                tvOnline.setTextColor(getContext().getColor(R.color.white));
                tvTest.setBackgroundResource(R.drawable.btn_green_line);
                tvTest.setTextColor(getContext().getColor(R.color.color_0FCE8C));
                break;
            default:
                break;
        }

        tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTest.setBackgroundResource(R.drawable.btn_green_29dp);
                tvTest.setTextColor(getContext().getColor(R.color.white));
                tvOnline.setBackgroundResource(R.drawable.btn_green_line);
                tvOnline.setTextColor(getContext().getColor(R.color.color_0FCE8C));
                // The value is saved before resetNetwork runs, so any read of the stored
                // environment during re-initialisation sees the new choice.
                PreferencesUtil.putInt(getContext(), "preference_current_environment", 1);
                resetNetwork();
                dismiss();
            }
        });

        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvOnline.setBackgroundResource(R.drawable.btn_green_29dp);
                tvOnline.setTextColor(getContext().getColor(R.color.white));
                tvTest.setBackgroundResource(R.drawable.btn_green_line);
                tvTest.setTextColor(getContext().getColor(R.color.color_0FCE8C));
                // Same steps as the test button, with the value 2 and the styles swapped.
                PreferencesUtil.putInt(getContext(), "preference_current_environment", 2);
                resetNetwork();
                dismiss();
            }
        });
    }

    /**
     * 重新初始化网络并重置Retrofit请求
     */
    private void resetNetwork() {
        // The app-level network setup is redone first, and the Retrofit helper is reset after it.
        HzApp.getApp().initNetwork();
        RetrofitHelper.reset();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_environment_switch;
    }
}
