// Small stand-in for Android-PickerView 4.1.9 (com.contrarywind wheel): written from this app's callers.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical picker: a few entries around the current one, which sits between two divider lines
 * in the centre colour. Dragging moves entry by entry; tapping an entry above or below moves to
 * it. A change made by the user is reported to the OnItemSelectedListener when the finger lifts;
 * setCurrentItem reports nothing.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int itemsVisible = 5;
    private boolean cyclic = true;
    private String label;
    private boolean centerLabel = true;
    private boolean alphaGradient;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private int gravity = Gravity.CENTER;
    private int textXOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downY;
    private float dragOffset;
    private boolean dragged;
    private int itemAtDown;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        dragOffset = 0;
        invalidate();
    }

    /** The index of the entry in the centre, always within the adapter's range. */
    public final int getCurrentItem() {
        int count = count();
        if (count == 0) return 0;
        return cyclic ? Math.floorMod(currentItem, count) : Math.max(0, Math.min(currentItem, count - 1));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** An even count is raised by one so the current entry has as many neighbours above as below. */
    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount < 1) return;
        // The library's WheelView adds two more rows on top of the count raised to odd, so a wheel
        // sized by this stub can come out shorter than the real one for the same count.
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public final void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public final void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    private String textAt(int index, boolean centre) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        if (label != null && (centre || !centerLabel)) text += label;
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        float widest = 0;
        for (int i = 0; i < count(); i++) widest = Math.max(widest, paint.measureText(textAt(i, true)));
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float rowHeight = itemHeight();
        float centreTop = (getHeight() - rowHeight) / 2f;
        if (count > 0) {
            int current = getCurrentItem();
            int half = itemsVisible / 2 + 1;
            Paint.FontMetrics fm = paint.getFontMetrics();
            for (int row = -half; row <= half; row++) {
                int index = current + row;
                if (cyclic) {
                    index = Math.floorMod(index, count);
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float top = centreTop + row * rowHeight + dragOffset;
                boolean centre = row == 0;
                String text = textAt(index, centre);
                paint.setColor(centre ? textColorCenter : textColorOut);
                if (alphaGradient && !centre) paint.setAlpha(Math.max(40, 255 - 60 * Math.abs(row)));
                float textWidth = paint.measureText(text);
                float x;
                int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                    x = getPaddingLeft();
                } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                    x = getWidth() - getPaddingRight() - textWidth;
                } else {
                    x = (getWidth() - textWidth) / 2f;
                }
                float baseline = top + (rowHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
                canvas.drawText(text, x + textXOffset, baseline, paint);
            }
        }
        paint.setColor(dividerColor);
        paint.setAlpha(255);
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && count > 0) {
            float textWidth = paint.measureText(textAt(getCurrentItem(), true));
            left = (getWidth() - textWidth) / 2f - 8;
            right = (getWidth() + textWidth) / 2f + 8;
        }
        canvas.drawLine(left, centreTop, right, centreTop, paint);
        canvas.drawLine(left, centreTop + rowHeight, right, centreTop + rowHeight, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return super.onTouchEvent(event);
        float rowHeight = itemHeight();
        // This stub has no fling: the wheel stops the moment the finger lifts and reports then,
        // whereas the library's WheelView keeps scrolling with inertia after a fling and settles
        // before it reports.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragged = false;
                itemAtDown = getCurrentItem();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float moved = event.getY() - downY;
                if (Math.abs(moved) > rowHeight / 4) dragged = true;
                int steps = (int) (moved / rowHeight);
                if (steps != 0) {
                    moveBy(-steps);
                    downY += steps * rowHeight;
                    moved -= steps * rowHeight;
                }
                dragOffset = moved;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    if (Math.abs(dragOffset) > rowHeight / 2) moveBy(dragOffset > 0 ? -1 : 1);
                } else {
                    float fromCentre = event.getY() - getHeight() / 2f;
                    moveBy(Math.round(fromCentre / rowHeight));
                }
                dragOffset = 0;
                invalidate();
                performClick();
                if (getCurrentItem() != itemAtDown && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveBy(int steps) {
        int count = count();
        int target = getCurrentItem() + steps;
        currentItem = cyclic ? Math.floorMod(target, count) : Math.max(0, Math.min(target, count - 1));
    }
}
