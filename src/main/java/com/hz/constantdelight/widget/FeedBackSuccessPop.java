/*
 * Only supplies pop_feedback_success as its content layout; showing, dismissal and timed closing
 * are all left to BasePopupView and its callers.
 */
package com.hz.constantdelight.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hz.constantdelight.R;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Notice that a request (feedback, account cancellation) went through; callers close it after a
 * moment with delayDismiss.
 */
public class FeedBackSuccessPop extends BasePopupView {

    public FeedBackSuccessPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.pop_feedback_success;
    }
}
