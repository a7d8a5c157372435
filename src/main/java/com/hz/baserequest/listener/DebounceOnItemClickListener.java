/*
 * Wraps an adapter item click listener. Clicks flagged by DebounceCheckUtil as repeats are
 * swallowed, and the others reach the wrapped listener with the same arguments.
 */
package com.hz.baserequest.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hz.baserequest.utils.DebounceCheckUtil;

public class DebounceOnItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private BaseQuickAdapter.OnItemClickListener mListener;

    public DebounceOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Forwarding happens only when the check returns false, and mListener must not be null at
        // that point.
        if (DebounceCheckUtil.isDoubleClick()) return;
        mListener.onItemClick(adapter, view, position);
    }
}
