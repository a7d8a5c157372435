/*
 * Popup attached to an anchor view with two actions. The question entry only closes the popup; the
 * add-plan entry opens SelectDateActivity and then closes it. Both clicks first pass through
 * DebounceCheckUtil.isDoubleClick and are ignored when it reports a repeat tap.
 */
package com.hz.constantdelight.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hz.baserequest.utils.DebounceCheckUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.activity.plan.SelectDateActivity;
import com.lxj.xpopup.core.AttachPopupView;

public class PlanDialog extends AttachPopupView {

    private TextView tvQuestions, tvAddPlan;

    public PlanDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvQuestions = (TextView) findViewById(R.id.tv_question);
        tvAddPlan = (TextView) findViewById(R.id.tv_add_plan);

        tvQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flagged as a repeat is dropped without dismissing.
                if (DebounceCheckUtil.isDoubleClick()){
                    return;
                }
                dismiss();
            }
        });
        tvAddPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DebounceCheckUtil.isDoubleClick()){
                    return;
                }
                // No FLAG_ACTIVITY_NEW_TASK is set, so the popup's context must be an Activity for
                // startActivity to succeed.
                Intent intent = new Intent(getContext(), SelectDateActivity.class);
                getContext().startActivity(intent);
                // The activity is started before the popup is dismissed.
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_plan;
    }

}
