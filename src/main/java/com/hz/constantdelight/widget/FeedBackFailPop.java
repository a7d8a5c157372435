/*
 * Only supplies pop_feedback_fail as its content layout; showing, dismissing and any delayed
 * dismissal come from BasePopupView.
 */
package com.hz.constantdelight.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hz.constantdelight.R;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Notice that sending feedback failed; the caller closes it after a moment with delayDismiss.
 */
public class FeedBackFailPop extends BasePopupView {

    public FeedBackFailPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.pop_feedback_fail;
    }
}
