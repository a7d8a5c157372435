// Small stand-in for XPopup 2.x (com.lxj.xpopup): written from this app's callers; popups show in a Dialog.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** A popup whose content (getImplLayoutId) sits in the middle of the screen. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    int contentGravity() {
        return Gravity.CENTER;
    }

    @Override
    View createContent() {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) return null;
        View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = contentGravity();
        return content;
    }
}
