/*
 * Shows the user-agreement popup and saves the user's answer under the "agreement_check"
 * preference. Accepting stores true, notifies the optional UserAgreeListener and closes the popup.
 * Declining stores false, turns off JCollectionAuth collection and exits the app through
 * AppManager. The agreement text has two clickable spans, and each opens WebActivity from the
 * current activity with a title and a page address. Views are looked up in onCreate, so the click
 * handlers exist only once the popup has been built.
 */
package com.hz.constantdelight.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.jiguang.api.utils.JCollectionAuth;

import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.ui.activity.WebActivity;
import com.hz.constantdelight.utils.AppManager;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 类描述：用户协议pop
 */
public class AgreementPop extends BasePopupView {

    TextView tv_commit;
    TextView tv_cancel;
    TextView tv_agreement;
    /**
     * May be null; accepting then only saves the preference and dismisses.
     */
    UserAgreeListener listener;

    public AgreementPop(@NonNull Context context,UserAgreeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.pop_agreement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_commit = findViewById(R.id.tv_commit);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_agreement = findViewById(R.id.tv_agreement);

        // The preference is written before the listener runs, so code in userAgree already sees
        // agreement_check as true.
        tv_commit.setOnClickListener(view -> {
            PreferencesUtil.putBoolean(HzApp.getApp(),"agreement_check",true);
            if (listener != null){
                listener.userAgree();
            }
            dismiss();
        });
        // Declining does not dismiss the popup; the app exit ends it instead.
        tv_cancel.setOnClickListener(view -> {
            PreferencesUtil.putBoolean(HzApp.getApp(),"agreement_check",false);
            JCollectionAuth.setAuth(HzApp.getApp(), false);
            AppManager.AppExit(HzApp.getApp());
        });

        // The text is 17 characters long. Indices 8 to 11 hold the user-agreement words and 13 to
        // 16 the privacy words, while the joining character at 12 stays plain, matching the
        // setSpan ranges below.
        SpannableStringBuilder spanString = new SpannableStringBuilder("您可以阅读完整版用户协议和隐私协议");
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the user agreement page; the cast requires the current activity to be a
                // BaseActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("web_type", 2);
                bundle.putString("WEB_TITLE", "用户协议");
                bundle.putString("web_url", "http://site.example/userAgreement.html");
                ((BaseActivity)AppManager.currentActivity()).readyGoNew(WebActivity.class, bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {//重写此方法，设置可点击文字样式
                ds.setColor(Color.parseColor("#0FCE8C"));//设置文本颜色
                ds.bgColor = 0; // 设置背景为透明，清除点击多个可点击文本存在的背景色
            }
        };
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("web_type", 2);
                bundle.putString("WEB_TITLE", "隐私政策");
                bundle.putString("web_url", "http://site.example/hyd-privacy.html");
                ((BaseActivity)AppManager.currentActivity()).readyGoNew(WebActivity.class, bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {//重写此方法，设置可点击文字样式
                ds.bgColor = 0; // 设置背景为透明，清除点击多个可点击文本存在的背景色
                ds.setColor(Color.parseColor("#0FCE8C"));//设置文本颜色
            }
        };
        // Span ends are exclusive, so 8..12 marks characters 8 through 11.
        spanString.setSpan(span,8,12,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(span1,13,17,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(spanString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public interface UserAgreeListener{
        void userAgree();
    }
}
