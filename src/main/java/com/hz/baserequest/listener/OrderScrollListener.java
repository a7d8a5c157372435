/*
 * Scroll listener that turns accumulated vertical scroll into an alpha ratio for subclasses and
 * signals crossing the 0.5 mark through changeColor. reset restores the start state.
 */
package com.hz.baserequest.listener;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderScrollListener extends RecyclerView.OnScrollListener {
    private int mDistance = 0;
    private int distance;
    private boolean changeColor;

    public OrderScrollListener( int distance) {
        this.distance = distance;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: with distance 200, scrolling down 150 px gives mDistance -150 and alpha 0.75,
        // so changeColor(true) fires once. Alpha is not capped at 1.
        mDistance -= dy;
        float alpha = Math.abs((float) mDistance) / distance;
        setAlpha(alpha);
        if (alpha > .5f) {
            // The flag makes changeColor fire only on a transition, not on every scroll event.
            if (changeColor) {
                return;
            }
            changeColor = true;
            changeColor(true);
        } else {
            if (!changeColor) {
                return;
            }
            changeColor = false;
            changeColor(false);
        }
    }

    public void reset() {
        changeColor = false;
        mDistance = 0;
        changeColor(false);
    }

    public abstract void changeColor(boolean currentColor);

    public abstract void setAlpha(float alpha);
}
