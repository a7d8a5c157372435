/*
 * Watches every scroll change, asks whether the view can still scroll down, and fires the listener
 * only on the change from not-at-bottom to at-bottom during a downward scroll. The atBottom flag
 * carries the previous answer from one call to the next.
 */
package com.hz.constantdelight.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports reaching its bottom, e.g. to load the next page: once each time
 * the content is scrolled down to its end, and again only after scrolling away and back.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public interface OnScrollToBottomListener {
        void onScrollToBottom();
    }

    private OnScrollToBottomListener onScrollToBottomListener;
    /**
     * The bottom state seen at the previous scroll change; any scroll that leaves the end clears
     * it.
     */
    private boolean atBottom;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        onScrollToBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // canScrollVertically(1) is false when no content remains below the viewport.
        boolean bottom = !canScrollVertically(1);
        // Only a scroll down reports; content that grows (a page appended) re-arms the report on
        // the next scroll, as the end then lies further down.
        if (bottom && !atBottom && t > oldt && onScrollToBottomListener != null) {
            onScrollToBottomListener.onScrollToBottom();
        }
        atBottom = bottom;
    }
}
