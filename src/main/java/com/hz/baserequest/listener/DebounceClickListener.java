/*
 * Wraps another click listener and drops clicks that DebounceCheckUtil reports as repeats, so a
 * quick double tap triggers the action once.
 */
package com.hz.baserequest.listener;

import android.view.View;

import com.hz.baserequest.utils.DebounceCheckUtil;

/** Passes a click on unless it comes within DebounceCheckUtil's window of the last one. */
public class DebounceClickListener implements View.OnClickListener {

    private final View.OnClickListener mListener;

    public DebounceClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (DebounceCheckUtil.isDoubleClick()) return;
        // The wrapped listener is required; a null one fails on the first accepted click.
        mListener.onClick(v);
    }
}
