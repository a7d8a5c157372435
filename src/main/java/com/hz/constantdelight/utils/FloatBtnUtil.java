/*
 * Shows two views above the soft keyboard and hides them again, driven by global layout changes of
 * a root view. On each layout pass it measures how much of the root lies below the visible window
 * frame. A gap above 166 pixels counts as an open keyboard: both views are shown and the first is
 * lifted by that height. clearFloatView detaches the listener that setFloatView attached.
 */
package com.hz.constantdelight.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FloatBtnUtil {

    private View root;
    /**
     * The root and listener are kept so that clearFloatView can remove exactly this listener
     * later.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    public void setFloatView(View root, View liveandgift, View bottomsend) {
        this.root = root;
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Example: root height 2000 and visible frame bottom 1200 give 800, so both views
                // show with an 800 px bottom margin.
                int rootInvisibleHeight = root.getHeight() - rect.bottom;
                boolean isShow = rootInvisibleHeight > 166;
                if (isShow) {

                    // liveandgift must sit directly in a ConstraintLayout, or this cast throws.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) liveandgift.getLayoutParams();

                    liveandgift.setVisibility(View.VISIBLE);
                    bottomsend.setVisibility(View.VISIBLE);

                    // Only the existing params object is changed; the new margin takes effect on
                    // the layout pass that follows.
                    layoutParams.bottomMargin = rootInvisibleHeight;

                } else {

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) liveandgift.getLayoutParams();
                    // The margin is reset so the view does not keep the old keyboard offset the
                    // next time it is shown.
                    layoutParams.bottomMargin = 0;
                    liveandgift.setVisibility(View.GONE);
                    bottomsend.setVisibility(View.GONE);

                }
            }
        };

        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void clearFloatView() {
        // Nothing happens if setFloatView was never called.
        if (null != listener && null != root) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);

        }

    }

}
