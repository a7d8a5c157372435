// Small stand-in for XPopup 2.x (com.lxj.xpopup): written from this app's callers; popups show in a Dialog.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/** A popup whose content (getImplLayoutId) fills the screen. */
public class FullScreenPopupView extends CenterPopupView {

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
        if (getChildCount() > 0) {
            ViewGroup.LayoutParams lp = getChildAt(0).getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
