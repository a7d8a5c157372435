// Small stand-in for XPopup 2.x (com.lxj.xpopup): written from this app's callers; popups show in a Dialog.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/** A popup meant to sit by an anchor view; the app gives none, so it shows centred. */
public class AttachPopupView extends CenterPopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }
}
