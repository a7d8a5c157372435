/*
 * Bottom sheet that shows an introduction text passed in at construction.
 */
package com.hz.constantdelight.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.hz.constantdelight.R;
import com.lxj.xpopup.core.BottomPopupView;

public class LiveIntroduceDialog extends BottomPopupView {
    private String introduce;

    private TextView tvIntroduce;

    public LiveIntroduceDialog(Context context, String introduce) {
        super(context);
        this.introduce = introduce;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvIntroduce = (TextView) findViewById(R.id.tv_introduce);
        // TextUtils.isEmpty treats null and "" the same, so either one shows the "暂无" placeholder
        // instead of blank text.
        tvIntroduce.setText(!TextUtils.isEmpty(introduce) ? introduce : "暂无");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_introduce;
    }
}
