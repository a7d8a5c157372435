/*
 * Sets up a horizontal category tab strip on a MagicIndicator and reports taps on it. The
 * constructor ties a FragmentContainerHelper and a CommonNavigator to the indicator and installs
 * CategoryIndicatorAdapter. The adapter builds one title view per entry of mCategoryList plus a
 * CommonPagerIndicator bar. setData refreshes the list and at once reports the first category to
 * the listener. Taps report their index and text, while callers move the highlighted tab with
 * locate or smoothLocate, which also set the position getSelected reads.
 */
package com.hz.constantdelight.widget.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.hz.constantdelight.R;
import com.hz.constantdelight.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class OrderIndicatorDelegate {
    public interface OnItemClickListener {
        void onItemClick(int position, String category);
    }

    private List<String> mCategoryList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private int mCurrentPosition;
    private String mSelectedCategory;
    private CommonNavigator mCommonNavigator;
    private CategoryIndicatorAdapter mCategoryIndicatorAdapter;
    private FragmentContainerHelper mLocateHelper;
    private CommonPagerIndicator mIndicator;


    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;
    long currentTime;
    private int isSort = -1;//默认-1
    private int upstate = 1;//默认1

    public OrderIndicatorDelegate(MagicIndicator categoryIndicator) {
        mLocateHelper = new FragmentContainerHelper(categoryIndicator);
        // Animation length in milliseconds used by smoothLocate.
        mLocateHelper.setDuration(300);

        mCommonNavigator = new CommonNavigator(categoryIndicator.getContext());
        mCommonNavigator.setFollowTouch(false);
        mCommonNavigator.setPreviewAdjacentTitle(true);
        mCommonNavigator.setLeftPadding(30);
        mCommonNavigator.setRightPadding(30);
        mCommonNavigator.setAdjustMode(false);

        mCategoryIndicatorAdapter = new CategoryIndicatorAdapter();
        mCommonNavigator.setAdapter(mCategoryIndicatorAdapter);
        categoryIndicator.setNavigator(mCommonNavigator);
    }

    public void setUpstate(int i) {
        upstate = i;
    }

    public void setIsSort(int i) {
        isSort = i;
    }

    public void show() {
        mCommonNavigator.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mCommonNavigator.setVisibility(View.GONE);
    }

    public void setData(List<String> categoryList) {
        if (categoryList == null) {
            return;
        }
        // The entries are copied, so later changes to the caller's list do not reach the strip.
        mCategoryList.clear();
        mCategoryList.addAll(categoryList);
        mCategoryIndicatorAdapter.notifyDataSetChanged();

        // Reports position 0 after every non-empty update, so a listener set before setData loads
        // the first category without a tap; an empty list sends nothing.
        if (mItemClickListener != null && !ListUtil.isEmpty(mCategoryList)) {
            mItemClickListener.onItemClick(0, mCategoryList.get(0));
        }
    }

    public List<String> getData() {
        // Returns the backing list itself; editing it bypasses notifyDataSetChanged.
        return mCategoryList;
    }

    private class CategoryIndicatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return mCategoryList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // index and category are captured when the view is built, so a click reports the text
            // shown at build time.
            final String category = mCategoryList.get(index);
            final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(index, category);
                    }
                }
            });
            // The layout must contain category_name_tvs, which bindTitleViewForText looks up.
            commonPagerTitleView.setContentView(R.layout.makeup_category_item);
            bindTitleViewForText(category, commonPagerTitleView);
            return commonPagerTitleView;
        }

        private void bindTitleViewForText(String category, CommonPagerTitleView commonPagerTitleView) {
            final TextView nameTv = commonPagerTitleView.findViewById(R.id.category_name_tvs);
            nameTv.setText(category);

            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    // Selected titles use color_main_text and deselected ones color_666666; enter
                    // and leave progress is ignored, so the colour switches without blending.
                    nameTv.setTextColor(mCommonNavigator.getContext().getResources().getColor(R.color.color_main_text));
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    nameTv.setTextColor(mCommonNavigator.getContext().getResources().getColor(R.color.color_666666));
                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                }
            });
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Kept in mIndicator so updateIndicator can reach it; updateIndicator does nothing
            // until this has run.
            mIndicator = new CommonPagerIndicator(context);
            mIndicator.setMode(CommonPagerIndicator.MODE_EXACTLY);
            mIndicator.setIndicatorHeight(dp2px(context, 3));
            mIndicator.setIndicatorWidth(dp2px(context, 16));
            // Jumps of up to four tabs slide between neighbours; longer ones grow on the target
            // tab.
            mIndicator.setAdjacentGap(4);
            updateIndicator(mCategoryList.size());
            return mIndicator;
        }

        protected int dp2px(Context context, float dp) {
            // Rounds to the nearest pixel: 3dp at density 2.75 is 8.25 + 0.5 = 8.75, truncated to
            // 8.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public String getItem(int position) {
        if (validatePosition(position)) {
            return mCategoryList.get(position);
        }
        // Out-of-range positions give null instead of throwing.
        return null;
    }

    private boolean validatePosition(int position) {
        return position >= 0 && position < mCategoryList.size();
    }

    public String getSelected() {
        // mCurrentPosition changes only through locate and smoothLocate, so this reflects the last
        // located tab, not the last tap.
        return getItem(mCurrentPosition);
    }

    public void updateSelected(int position) {
        // mSelectedCategory becomes null for an out-of-range position.
        mSelectedCategory = getItem(position);
        notifyItemChanged(position);
    }

    public void notifyItemChanged(int position) {
        IPagerTitleView pagerTitleView = mCommonNavigator.getPagerTitleView(position);
        String category = getItem(position);
        if (pagerTitleView != null && category != null && !(pagerTitleView instanceof View)) {
        }
    }

    public void smoothLocate(int currentPosition) {
        // -1 is treated as no position and ignored; any other value, including an out-of-range
        // one, is passed on.
        if (currentPosition != -1) {
            mCurrentPosition = currentPosition;
            // true animates the move over the duration set in the constructor.
            mLocateHelper.handlePageSelected(currentPosition, true);
        }
    }

    public void locate(int currentPosition) {
        if (currentPosition != -1) {
            mCurrentPosition = currentPosition;
            // false jumps straight to the tab without animation.
            mLocateHelper.handlePageSelected(currentPosition, false);
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    private void updateIndicator(int categorySize) {
        // update indicator drawable
        if (mIndicator != null) {
            Drawable indicatorDrawable = mIndicator.getIndicatorDrawable();
            // A drawable is loaded only when none is set yet, so later calls keep the existing
            // one.
            if (indicatorDrawable == null) {
                indicatorDrawable = mIndicator.getResources().getDrawable(R.drawable.bg_indicator_black);
                // With exactly one category the drawable is cleared and the indicator paints its
                // rectangle with mPaint instead; any other count, zero included, installs the
                // loaded drawable.
                if (categorySize != 1) {
                    mIndicator.setIndicatorDrawable(indicatorDrawable);
                } else {
                    mIndicator.setIndicatorDrawable(null);
                }
            }
            int level = 0;
            // Level 0 is applied to whichever drawable was fetched or loaded, even one just
            // withheld for a single category.
            indicatorDrawable.setLevel(level);
            mIndicator.invalidate();
        }
    }
}
