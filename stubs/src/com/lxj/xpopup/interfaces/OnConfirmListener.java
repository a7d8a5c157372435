// Small stand-in for XPopup 2.x (com.lxj.xpopup): written from this app's callers; popups show in a Dialog.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
