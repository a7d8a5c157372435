/*
 * Both touch hooks return false, so the pager never takes a swipe from its children or handles one
 * itself, and pages change only from code.
 */
package com.pridadex.trainai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手势滑动的 ViewPager，只能用 setCurrentItem 切换页面。
 */
public class NoScrollPager extends ViewPager {

    public NoScrollPager(Context context) {
        super(context);
    }

    public NoScrollPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false also leaves the touch to the views around the pager.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
