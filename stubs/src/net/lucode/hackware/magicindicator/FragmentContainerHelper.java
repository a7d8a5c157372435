// Small stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator): written from this app's callers.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Drives a MagicIndicator without a ViewPager: handlePageSelected sends the selection and the
 * scroll events a pager would, animated over the duration when smooth.
 */
public class FragmentContainerHelper {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Only the one indicator passed to the constructor is driven, whereas the library's helper
     * keeps a list and can attach more through attachMagicIndicator.
     */
    private final MagicIndicator mMagicIndicator;
    private int mLastSelectedIndex;
    private int mDuration = 150;
    private ValueAnimator mScrollAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    /**
     * The title at index, or for an index past either end one imitated beside the nearest real
     * title, as wide as it and shifted by whole widths.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) return positionDataList.get(index);
        PositionData edge = index < 0 ? positionDataList.get(0) : positionDataList.get(positionDataList.size() - 1);
        int steps = index < 0 ? index : index - (positionDataList.size() - 1);
        int shift = steps * edge.width();
        PositionData result = new PositionData();
        result.mLeft = edge.mLeft + shift;
        result.mTop = edge.mTop;
        result.mRight = edge.mRight + shift;
        result.mBottom = edge.mBottom;
        result.mContentLeft = edge.mContentLeft + shift;
        result.mContentTop = edge.mContentTop;
        result.mContentRight = edge.mContentRight + shift;
        result.mContentBottom = edge.mContentBottom;
        return result;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) return;
        if (mScrollAnimator != null) mScrollAnimator.cancel();
        mMagicIndicator.onPageSelected(selectedIndex);
        if (!smooth) {
            mMagicIndicator.onPageScrolled(selectedIndex, 0, 0);
            mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        } else {
            mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
            mScrollAnimator = ValueAnimator.ofFloat(mLastSelectedIndex, selectedIndex);
            mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mScrollAnimator.setDuration(mDuration);
            mScrollAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                mMagicIndicator.onPageScrolled(position, value - position, 0);
                if (animation.getAnimatedFraction() >= 1f) {
                    mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                }
            });
            mScrollAnimator.start();
        }
        mLastSelectedIndex = selectedIndex;
    }
}
