// Small stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): written from this app's callers.
package com.chad.library.adapter.base.loadmore;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The footer used when the app sets none: three text lines built in code. */
public final class SimpleLoadMoreView extends LoadMoreView {

    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(text(root, loadingId, "Loading…"));
        root.addView(text(root, failId, "Load failed, tap to retry"));
        root.addView(text(root, endId, "No more"));
        return root;
    }

    private static TextView text(ViewGroup root, int id, String label) {
        TextView tv = new TextView(root.getContext());
        tv.setId(id);
        tv.setText(label);
        tv.setTextColor(0xFF666666);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * root.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    public int getLayoutId() {
        // This stub gives 0, unlike the library's SimpleLoadMoreView, which names a layout
        // resource for its footer; here createView builds the three rows in code instead, so
        // nothing may inflate getLayoutId().
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
