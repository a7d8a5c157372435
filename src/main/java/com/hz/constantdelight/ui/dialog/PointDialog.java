/*
 * Centred popup that shows a point count formatted with R.string.point_count, with an optional tip
 * line. It closes itself three seconds after it is created, driven by a CountDownTimer.
 */
package com.hz.constantdelight.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.hz.constantdelight.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PointDialog extends CenterPopupView {
    private String point;

    private TextView tvPoint, tvTips;

    private boolean isShowTip;
    private String tip;

    private CountDownTimer countDownTimer;

    public PointDialog(Context context, String point) {
        super(context);
        this.point = point;
    }

    /**
     * Only this constructor sets isShowTip. The two-argument form leaves tip null and hides the
     * tip view.
     */
    public PointDialog(Context context, String point, String tip) {
        super(context);
        this.point = point;
        isShowTip = true;
        this.tip = tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvPoint = (TextView) findViewById(R.id.tv_point);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        tvPoint.setText(getContext().getString(R.string.point_count, point));
        tvTips.setVisibility(isShowTip ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden; on the two-argument path, null gives an
        // empty TextView.
        tvTips.setText(tip);

        // Runs 3000 ms with 1000 ms ticks. onTick does nothing, so only onFinish matters, and it
        // closes the popup.
        countDownTimer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };

        countDownTimer.start();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_point_tip;
    }
}
