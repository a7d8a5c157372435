/*
 * Static helper, never instantiated, that focuses a view and then asks the input method to show
 * the keyboard for it.
 */
package com.hz.constantdelight.widget.veriftycodeview;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helper.
 */
public class SoftInputUtils {

    private SoftInputUtils() {
    }

    /**
     * Focuses view and opens the keyboard for it once the view can take focus.
     */
    public static void showSoftInput(Context context, View view) {
        view.post(() -> {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // When the input method service is missing, the request is skipped; SHOW_IMPLICIT
            // makes an implicit request rather than a forced one.
            if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        });
    }
}
