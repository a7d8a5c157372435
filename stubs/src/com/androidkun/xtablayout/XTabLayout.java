// Small stand-in for XTabLayout 1.1 (com.androidkun.xtablayout): written from this app's callers.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs, one selected at a time, underlined and in a darker colour. The first tab
 * added is selected. Listeners hear selections, unselections and repeated taps; once bound to a
 * ViewPager the tabs follow its pages and move it.
 */
public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private static final int SELECTED_COLOR = 0xFF222222;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private OnTabSelectedListener setListener;
    private Tab selected;
    private int displayNum;
    private ViewPager viewPager;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet reaches only HorizontalScrollView. None of the library's own xTab
     * attributes, such as indicator and text colours, sizes or display count, is read, so every
     * tab uses the fixed colours, 15sp text, 12dp padding and a 2dp underline.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(SELECTED_COLOR);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (selected == null) return;
                View view = selected.view;
                // The underline jumps to the selected tab on the next redraw. The library slides
                // it between tabs and follows the pager's scroll offset, while here it moves only
                // when onPageSelected or a tap selects a tab.
                canvas.drawRect(view.getLeft(), getHeight() - indicatorHeight, view.getRight(), getHeight(), indicatorPaint);
            }
        };
        strip.setWillNotDraw(false);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        if (selected == null) selectTab(tab);
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void removeTabAt(int position) {
        Tab removed = tabs.remove(position);
        strip.removeView(removed.view);
        removed.position = -1;
        for (int i = position; i < tabs.size(); i++) tabs.get(i).position = i;
        if (removed == selected) {
            selected = null;
            if (!tabs.isEmpty()) selectTab(tabs.get(Math.max(0, position - 1)));
        }
        strip.invalidate();
    }

    /** Replaces the listener given by an earlier call of this method; added listeners stay. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (setListener != null) listeners.remove(setListener);
        setListener = listener;
        if (listener != null) listeners.add(listener);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** Shows this many tabs across the width, each an equal share. */
    public void setxTabDisplayNum(int displayNum) {
        this.displayNum = displayNum;
        requestLayout();
    }

    /**
     * One tab per page, titled by the adapter's page titles (a tab already there keeps its text
     * when the page has none); selecting a tab turns the page and turning the page selects the tab.
     */
    public void setupWithViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            // Existing tabs are kept, retitled and trimmed from the end, and a selected tab that
            // survives is not reselected. The library's setup removes all tabs and adds a fresh
            // one per page, so listeners hear a different sequence of selection events.
            int count = adapter.getCount();
            while (tabs.size() > count) removeTabAt(tabs.size() - 1);
            for (int i = 0; i < count; i++) {
                Tab tab = i < tabs.size() ? tabs.get(i) : null;
                if (tab == null) {
                    tab = newTab();
                    addTab(tab);
                }
                CharSequence title = adapter.getPageTitle(i);
                if (title != null) tab.setText(title);
            }
        }
        if (viewPager != pager) {
            viewPager = pager;
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (viewPager != pager) return;
                    Tab tab = getTabAt(position);
                    if (tab != null && tab != selected) selectTab(tab);
                }
            });
        }
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null && current != selected) selectTab(current);
    }

    void selectTab(Tab tab) {
        if (tab == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            old.showSelected(false);
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(old);
        }
        tab.showSelected(true);
        strip.invalidate();
        if (tab.view.getWidth() > 0) smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) viewPager.setCurrentItem(tab.position);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (displayNum > 0 && width > 0) {
            for (Tab tab : tabs) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
                lp.width = width / displayNum;
                lp.weight = 0;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static final class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private int position = -1;

        Tab(XTabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, 0, pad, 0);
            view.setTextColor(NORMAL_COLOR);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (position >= 0) parent.selectTab(this);
        }

        void showSelected(boolean on) {
            view.setSelected(on);
            view.setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            view.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
