/*
 * Draws a MagicIndicator page indicator as a rectangle, or as a drawable filling that rectangle,
 * whose horizontal span follows page scrolling. onPositionDataProvide supplies the tab geometry.
 * onPageSelected records the target page and its distance from the last settled page.
 * onPageScrolled turns scroll progress into mIndicatorRect using the chosen mode, then invalidates
 * so onDraw paints it. When the jump is within mAdjacentGap the rectangle slides between
 * neighbouring tabs; for longer jumps it stays anchored on the target tab and grows across it.
 */
package com.hz.constantdelight.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class CommonPagerIndicator extends View implements IPagerIndicator {
    /**
     * setMode accepts exactly these five values, and onPageScrolled picks its geometry branch from
     * them.
     */
    public static final int MODE_EXACTLY = 2;   //精确的
    public static final int MODE_MATCH_EDGE = 0;  //匹配的边缘
    public static final int MODE_MATCH_WIDTH_EXACTLY_HEIGHT = 4;  //固定高度 匹配宽度
    public static final int MODE_WRAP_CONTENT = 1;  //包裹内容
    public static final int MODE_WRAP_WIDTH_EXACTLY_HEIGHT = 3; //宽度包裹 高度固定

    /**
     * Starts at 0, so an indicator whose mode is never set uses MODE_MATCH_EDGE.
     */
    private int mMode;
    private Interpolator mStartInterpolator = new LinearInterpolator(); //线性插值器 开始
    private Interpolator mEndInterpolator = new LinearInterpolator();// 结束的时候插值器
    /**
     * In the edge and content modes mXOffset trims the span from both sides; MODE_EXACTLY ignores
     * it and centres mIndicatorWidth instead.
     */
    private float mXOffset;
    private float mYOffset;
    private float mIndicatorHeight; //指示器高度
    private float mIndicatorWidth;  //指示器宽度
    private int mIndicatorColor;   //指示器颜色
    private Drawable mIndicatorDrawable; //指示器Drawable

    private Paint mPaint;
    private List<PositionData> mPositionDataList; //位置数据的集合

    /**
     * This is the largest target distance still animated as a slide between neighbours; larger
     * jumps use the grow-at-target path in onPageScrolled.
     */
    private int mAdjacentGap = 1;   //= 邻近的

    /**
     * mSelectedPosition is the last page the scroll came to rest on, not the last page selected;
     * mOffsetPosition is the divisor of the non-adjacent ratio.
     */
    private int mSelectedPosition;  //已选中位置
    private int mTargetPosition;  //目标位置
    private int mOffsetPosition; //=目标与选中的差值
    private Rect mIndicatorRect = new Rect();

    public CommonPagerIndicator(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 在页面滚动的时候进行处理
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without tab geometry nothing can be placed, so the rectangle keeps its previous bounds.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);// 获取当前位置的数据
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        // target is looked up even for adjacent scrolls, because every mode branch computes the
        // target edges before the adjacency test.
        PositionData target = FragmentContainerHelper.getImitativePositionData(mPositionDataList, mTargetPosition);

        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        float targetLeftX;
        float targetRightX;
        if (mMode == MODE_MATCH_EDGE) {  //边缘匹配的情况下
            leftX = current.mLeft + mXOffset;
            nextLeftX = next.mLeft + mXOffset;
            rightX = current.mRight - mXOffset;
            nextRightX = next.mRight - mXOffset;
            targetLeftX = target.mLeft + mXOffset;
            targetRightX = target.mRight - mXOffset;
            // Full view height, inset by mYOffset at the top and the bottom.
            mIndicatorRect.top = (int) mYOffset;
            mIndicatorRect.bottom = (int) (getHeight() - mYOffset);

        } else if (mMode == MODE_WRAP_CONTENT) { //包裹内容的时候 包裹着title内容
            leftX = current.mContentLeft + mXOffset; //基础位置加上偏移量
            nextLeftX = next.mContentLeft + mXOffset;
            rightX = current.mContentRight - mXOffset;
            nextRightX = next.mContentRight - mXOffset;
            targetLeftX = target.mContentLeft + mXOffset;
            targetRightX = target.mContentRight - mXOffset;
            // The vertical extent follows only the current tab's content box, grown outward by
            // mYOffset; it is not interpolated toward the next tab.
            mIndicatorRect.top = (int) (current.mContentTop - mYOffset);
            mIndicatorRect.bottom = (int) (current.mContentBottom + mYOffset);

        } else if (mMode == MODE_WRAP_WIDTH_EXACTLY_HEIGHT) { //宽度包裹 高度固定
            leftX = current.mContentLeft + mXOffset;
            nextLeftX = next.mContentLeft + mXOffset;
            rightX = current.mContentRight - mXOffset;
            nextRightX = next.mContentRight - mXOffset;

            targetLeftX = target.mContentLeft + mXOffset;
            targetRightX = target.mContentRight - mXOffset;

            // A bar of mIndicatorHeight pinned to the bottom and lifted by mYOffset: view height
            // 48, height 3 and offset 2 give top 43 and bottom 46.
            mIndicatorRect.top = (int) (getHeight() - mIndicatorHeight - mYOffset); //视图高度 减去指示器高度 再减去Y偏
            mIndicatorRect.bottom = (int) (getHeight() - mYOffset);   //底部为视图高度 减去Y偏

        } else if (mMode == MODE_MATCH_WIDTH_EXACTLY_HEIGHT) {
            leftX = current.mLeft + mXOffset;
            nextLeftX = next.mLeft + mXOffset;
            rightX = current.mRight - mXOffset;
            nextRightX = next.mRight - mXOffset;
            targetLeftX = target.mLeft + mXOffset;
            targetRightX = target.mRight - mXOffset;
            mIndicatorRect.top = (int) (getHeight() - mIndicatorHeight - mYOffset);
            mIndicatorRect.bottom = (int) (getHeight() - mYOffset);

        } else { // MODE_EXACTLY  //精确模式
            // Centres a bar of mIndicatorWidth in each tab: mLeft 100, width 80 and indicator 16
            // give left 132 and right 148.
            leftX = current.mLeft + (current.width() - mIndicatorWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - mIndicatorWidth) / 2;
            rightX = current.mLeft + (current.width() + mIndicatorWidth) / 2;
            nextRightX = next.mLeft + (next.width() + mIndicatorWidth) / 2;

            targetLeftX = target.mLeft + (target.width() - mIndicatorWidth) / 2;
            targetRightX = target.mLeft + (target.width() + mIndicatorWidth) / 2;
            mIndicatorRect.top = (int) (getHeight() - mIndicatorHeight - mYOffset);
            mIndicatorRect.bottom = (int) (getHeight() - mYOffset);
        }
        boolean isAdjacent = mOffsetPosition <= mAdjacentGap;
        float targetLeft, targetRight, targetRatio;
        if (isAdjacent) { //如果是邻近的
            // The start and end interpolators drive the left and right edges separately, so
            // unequal curves make the bar stretch and then shrink during a slide.
            targetLeft = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
            targetRight = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
            targetRatio = positionOffset;
        } else { //非邻近时 在目标位置上按比例展开
            if (mSelectedPosition < mTargetPosition) {
                targetLeft = targetLeftX;
                // Moving right, the left edge is pinned to the target and the right edge grows.
                // Selected 0, target 5, position 2, offset 0.5 with linear interpolation give
                // ratio 1 - 2.5/5 = 0.5, which is half the target width.
                targetRatio = 1.0f - (mTargetPosition - position - mStartInterpolator.getInterpolation(positionOffset)) / mOffsetPosition;
                targetRight = targetLeftX + (targetRightX - targetLeftX) * targetRatio;
            } else {
                targetRight = targetRightX;
                // Moving left, the right edge is pinned and the left edge moves back. Selected 5,
                // target 0, position 2, offset 0.5 give ratio 2.5/5 = 0.5, which reaches 0 (full
                // width) when position hits 0.
                targetRatio = (position + mStartInterpolator.getInterpolation(positionOffset) - mTargetPosition) / mOffsetPosition;
                targetLeft = targetLeftX + (targetRightX - targetLeftX) * targetRatio;
            }
        }
        // Edges are truncated to whole pixels.
        mIndicatorRect.left = (int) targetLeft;
        mIndicatorRect.right = (int) targetRight;

        // The hook runs before the drawable takes the bounds, so edits to result reach both
        // drawing paths.
        onIndicatorRectDetermined(position, positionOffset, mTargetPosition, targetRatio, mIndicatorRect, isAdjacent);
        if (mIndicatorDrawable != null) {
            // Drawable bounds change only here, so a drawable set later is positioned by the next
            // scroll callback.
            mIndicatorDrawable.setBounds(mIndicatorRect);
        }
        // Only a scroll resting exactly on the target commits it; an interrupted scroll leaves the
        // old page as the base for the next mOffsetPosition.
        if (position == mTargetPosition && positionOffset == 0) {
            mSelectedPosition = mTargetPosition;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mTargetPosition = position;
        // The distance is measured from the last settled page, not from the previous selection;
        // onPageScrolled compares it against mAdjacentGap.
        mOffsetPosition = Math.abs(mTargetPosition - mSelectedPosition);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A drawable replaces the plain rectangle entirely; mPaint is used only when none is set.
        if (mIndicatorDrawable != null) {
            mIndicatorDrawable.draw(canvas);
        } else {
            canvas.drawRect(mIndicatorRect, mPaint);
        }
    }

    /**
     * Empty hook for subclasses; result is the live mIndicatorRect and may be changed in place.
     */
    public void onIndicatorRectDetermined(int position, float positionOffset, int targetPosition, float targetRatio, Rect result, boolean isAdjacent) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public Drawable getIndicatorDrawable() {
        return mIndicatorDrawable;
    }

    public void setIndicatorDrawable(Drawable drawable) {
        if (mIndicatorDrawable == drawable) {
            return;
        }
        mIndicatorDrawable = drawable;
        invalidate();
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    /**
     * 设置插值器
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // Any other value throws, so the final else branch in onPageScrolled only ever sees
        // MODE_EXACTLY.
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT
                || mode == MODE_WRAP_WIDTH_EXACTLY_HEIGHT || mode == MODE_MATCH_WIDTH_EXACTLY_HEIGHT) {
            mMode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public float getIndicatorHeight() {
        return mIndicatorHeight;
    }

    /**
     * The height, width and offset setters do not invalidate; new values take effect on the next
     * onPageScrolled.
     */
    public void setIndicatorHeight(float indicatorHeight) {
        mIndicatorHeight = indicatorHeight;
    }

    public float getIndicatorWidth() {
        return mIndicatorWidth;
    }

    public void setIndicatorWidth(float indicatorWidth) {
        mIndicatorWidth = indicatorWidth;
    }

    public int getIndicatorColor() {
        return mIndicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        if (mIndicatorColor == indicatorColor) {
            return;
        }
        mIndicatorColor = indicatorColor;
        mPaint.setColor(mIndicatorColor);
        invalidate();
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public int getAdjacentGap() {
        return mAdjacentGap;
    }

    public void setAdjacentGap(int adjacentGap) {
        mAdjacentGap = adjacentGap;
    }
}
