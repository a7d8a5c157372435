// Small stand-in for XPopup 2.x (com.lxj.xpopup): written from this app's callers; popups show in a Dialog.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** A popup whose content (getImplLayoutId) sits at the bottom of the screen. */
public class BottomPopupView extends CenterPopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
