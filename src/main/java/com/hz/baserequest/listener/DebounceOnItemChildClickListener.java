/*
 * Wraps an adapter item-child click listener. Clicks that DebounceCheckUtil reports as repeats are
 * dropped, and the rest are forwarded unchanged to the wrapped listener.
 */
package com.hz.baserequest.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hz.baserequest.utils.DebounceCheckUtil;

public class DebounceOnItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private BaseQuickAdapter.OnItemChildClickListener mListener;

    public DebounceOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The wrapped listener is called only when the check returns false, and it must be
        // non-null by then.
        if (DebounceCheckUtil.isDoubleClick()) return;
        mListener.onItemChildClick(adapter, view, position);
    }
}
