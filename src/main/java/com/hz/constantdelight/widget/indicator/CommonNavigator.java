/*
 * Turns a CommonNavigatorAdapter into one FrameLayout that holds the title row with the indicator
 * stacked above it. That layout sits inside a HorizontalScrollView unless adjust mode is on. The
 * pager callbacks are passed on to the titles, the indicator and the scroll position. init tears
 * everything down and rebuilds it on setAdapter, on attach and on each adapter change. onLayout
 * then records each title's bounds in mPositionDataList, which the indicator and both scroll paths
 * read. mCurrentIndex is the only selection state, and it survives rebuilds while it stays in
 * range.
 */
package com.hz.constantdelight.widget.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Navigator for a MagicIndicator: a row of the adapter's titles with its indicator drawn over
 * them. In adjust mode the titles share the width; otherwise they keep their own width and the row
 * scrolls. The row is rebuilt whenever the adapter reports a change.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private LinearLayout mTitleContainer;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Holds one entry per title child, in child order; it is cleared by init and refilled by
     * onLayout. It stays empty until the first layout after a rebuild, so scrollToTitle and the
     * follow-touch scroll do nothing before then.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    private boolean mAdjustMode;
    /**
     * True by default: the row tracks the scroll offset continuously, and onPageSelected does not
     * also jump with scrollToTitle.
     */
    private boolean mFollowTouch = true;
    private boolean mPreviewAdjacentTitle;
    private int mLeftPadding;
    private int mRightPadding;
    /**
     * Kept across rebuilds, and reset to 0 only when the new title count leaves it out of range.
     */
    private int mCurrentIndex;

    /**
     * Any data change rebuilds all title views and the indicator from scratch instead of updating
     * them.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Passing the same adapter again is a no-op, so the observer is never registered twice on
        // it and the row is not rebuilt.
        if (mAdapter == adapter) {
            return;
        }
        // The old adapter is unregistered first so that its later changes no longer rebuild this
        // view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Runs even for a null adapter, which leaves the view empty.
        init();
    }

    private void init() {
        // Everything is cleared first, so with a null adapter the view stays empty and every other
        // method finds mTitleContainer or mIndicator null and returns early.
        removeAllViews();
        mPositionDataList.clear();
        mIndicator = null;
        mTitleContainer = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Paddings are applied only here, so setLeftPadding and setRightPadding take effect on the
        // next init.
        mTitleContainer.setPadding(mLeftPadding, 0, mRightPadding, 0);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            // Titles that are not Views are skipped, so child indices follow the added titles, not
            // adapter positions; updateTitles and getPagerTitleView cast every child back to
            // IPagerTitleView.
            if (titleView instanceof View) {
                // In adjust mode, width 0 with weight 1 splits the row evenly: 4 titles in a 400px
                // inner width get 100px each. Otherwise each title keeps its own width.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Added after the titles, the indicator is drawn above them, and it fills the same content
        // frame so the title coordinates apply to it directly.
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Adjust mode needs no scrolling, so mScrollView is null and both scroll paths return
        // early.
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            // Fill viewport stretches a row shorter than the view to the full width; a longer row
            // scrolls.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the selection in range after the count shrinks: index 5 with 3 titles becomes 0,
        // and so does any index when the count is 0.
        if (mCurrentIndex >= count) {
            mCurrentIndex = 0;
        }
        updateTitles();
    }

    /**
     * Titles are measured after layout, so the indicator gets their positions here and is placed
     * on the current title.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        // Recomputed on every layout pass, so the list always matches the current child bounds.
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // The content box excludes the title's padding: left 100 with padding 12 gives a
            // content left of 112.
            data.mContentLeft = v.getLeft() + v.getPaddingLeft();
            data.mContentTop = v.getTop() + v.getPaddingTop();
            data.mContentRight = v.getRight() - v.getPaddingRight();
            data.mContentBottom = v.getBottom() - v.getPaddingBottom();
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            // Places the indicator on the current title with offset 0, so it is positioned even
            // before any scroll callback arrives.
            mIndicator.onPageScrolled(mCurrentIndex, 0.0f, 0);
        }
    }

    private void updateTitles() {
        if (mTitleContainer == null) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == mCurrentIndex) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
    }

    /**
     * Scrolls the row so the title is visible; with preview on it is centred so its neighbours
     * show too.
     */
    private void scrollToTitle(int index) {
        if (mScrollView == null || index < 0 || index >= mPositionDataList.size()) {
            return;
        }
        PositionData data = mPositionDataList.get(index);
        if (mPreviewAdjacentTitle) {
            // Scrolls so the title sits in the middle: left 500 and width 100 in a 400px view
            // scroll to 500 - 150 = 350.
            mScrollView.smoothScrollTo(data.mLeft - (mScrollView.getWidth() - data.width()) / 2, 0);
        } else if (data.mLeft < mScrollView.getScrollX()) {
            mScrollView.smoothScrollTo(data.mLeft, 0);
        } else if (data.mRight > mScrollView.getScrollX() + mScrollView.getWidth()) {
            // For example, right 900 in a 400px view scrolls to 500.
            mScrollView.smoothScrollTo(data.mRight - mScrollView.getWidth(), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // Following the finger moves the row with the scroll, between this title and the next.
        if (mFollowTouch && mScrollView != null && position >= 0 && position < mPositionDataList.size()) {
            // Both ends centre a title, so the row glides from centring this title to centring the
            // next. On the last title, next is the same title and the row stays put.
            PositionData current = mPositionDataList.get(position);
            PositionData next = mPositionDataList.get(Math.min(position + 1, mPositionDataList.size() - 1));
            float from = current.mLeft - (mScrollView.getWidth() - current.width()) / 2f;
            float to = next.mLeft - (mScrollView.getWidth() - next.width()) / 2f;
            // With from 100, to 300 and offset 0.25, the row scrolls to 100 + 200 * 0.25 = 150.
            mScrollView.scrollTo((int) (from + (to - from) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        updateTitles();
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        // With follow-touch on, the row already moved during the scroll, so the jump to the title
        // happens only otherwise.
        if (!mFollowTouch) {
            scrollToTitle(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Attaching rebuilds the row with whatever flags and paddings are set at that moment.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // The adapter notifies its observers, including mObserver, so the row is rebuilt through
        // init.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public IPagerTitleView getPagerTitleView(int index) {
        // Returns null before any adapter is set and for an index outside the child range.
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    /**
     * Read only by init, so it must be set before setAdapter or attaching to take effect.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setFollowTouch(boolean followTouch) {
        mFollowTouch = followTouch;
    }

    /**
     * Read on every selection, so a change applies right away.
     */
    public void setPreviewAdjacentTitle(boolean previewAdjacentTitle) {
        mPreviewAdjacentTitle = previewAdjacentTitle;
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        mRightPadding = rightPadding;
    }
}
