/*
 * Confirmation popup that forwards its cancel and confirm taps to an IDialogClick. A toggle image
 * marks whether the choice should be remembered as true in the "wifi_check" preference. Neither
 * button dismisses the popup here.
 */
package com.hz.constantdelight.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.inner.IDialogClick;
import com.lxj.xpopup.core.BasePopupView;

public class CheckWifiPop extends BasePopupView {

    /**
     * Flipped by tapping iv_select; starts unticked.
     */
    boolean isCheck = false;
    IDialogClick click;
    Context context;

    public CheckWifiPop(@NonNull Context context, IDialogClick click) {
        super(context);
        this.click = click;
        this.context = context;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.pop_check_wifi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_commit = findViewById(R.id.tv_commit);
        tv_cancel.setOnClickListener(view -> {
            click.cancel();
        });
        tv_commit.setOnClickListener(view -> {
            // The callback runs first. The preference is written only when ticked and only as
            // true, so an unticked confirm leaves any earlier value unchanged.
            click.commit();
            if (isCheck){
                PreferencesUtil.putBoolean(context, "wifi_check",true);
            }
        });
        ImageView iv_select = findViewById(R.id.iv_select);
        iv_select.setOnClickListener(view -> {
            // The icon is swapped to mirror the new state.
            isCheck = !isCheck;
            if (isCheck){
                iv_select.setImageResource(R.drawable.icon_yes_select);
            }else{
                iv_select.setImageResource(R.drawable.icon_no_select);
            }
        });

    }
}
