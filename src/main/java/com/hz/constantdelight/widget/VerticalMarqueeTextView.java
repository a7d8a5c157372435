/*
 * Scrolls a single line of text upward in fixed pixel steps, one step per Handler message,
 * repeating after each interval. startScroll begins a self-rescheduling message chain. Pause, stop
 * and detach remove pending messages, while resume and attach clear before re-posting, so only one
 * chain is queued at a time. mScrollY tracks the offset and wraps to zero once it reaches the view
 * height.
 */
package com.hz.constantdelight.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 垂直跑马灯效果的 TextView
 * 支持单行文字垂直滚动显示
 */
public class VerticalMarqueeTextView extends AppCompatTextView {
    private static final int MSG_SCROLL = 10001;
    // 滚动速度，单位：像素
    private int mSpeed = 20;
    // 每次滚动的间隔时间，单位：毫秒
    private int mInterval = 2000;
    // 滚动的 Y 轴坐标
    private int mScrollY;
    // 是否正在滚动
    private boolean mIsScrolling;
    // 是否暂停滚动
    private boolean mIsPaused;
    // 是否需要重新开始滚动
    private boolean mIsRestart;
    // 处理滚动的 Handel
    private Handler mHandler;

    public VerticalMarqueeTextView(Context context) {
        this(context, null);
    }

    public VerticalMarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public VerticalMarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setSingleLine();
        setGravity(Gravity.CENTER_VERTICAL);
        // 关闭省略号
        setEllipsize(null);
        // Handler(Callback) binds to the looper of the constructing thread, so the view must be
        // created on a thread with a looper, normally the main thread.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // A tick that arrives while paused is dropped without rescheduling, which ends the
                // chain until resumeScroll posts a new one.
                if (msg.what == MSG_SCROLL && !mIsPaused) {
                    mScrollY += mSpeed;
                    scrollTo(0, mScrollY);
                    // Example with speed 20 and height 50: ticks scroll to 20, 40, then 60. At 60
                    // the offset resets, but the view stays at 60 for one interval until the next
                    // tick scrolls to 20.
                    if (mScrollY >= getHeight()) {
                        mScrollY = 0;
                        mIsRestart = true;
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_SCROLL, mInterval);
                }
                return false;
            }
        });
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        // This guards against a second chain. Because pausing leaves mIsScrolling true, a call
        // while paused schedules nothing.
        if (!mIsScrolling) {
            mIsScrolling = true;
            mHandler.sendEmptyMessageDelayed(MSG_SCROLL, mInterval);
        }
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        // The current scroll offset stays where it is; restartScroll resets it.
        mIsScrolling = false;
        mHandler.removeMessages(MSG_SCROLL);
    }

    /**
     * 暂停滚动
     */
    public void pauseScroll() {
        mIsPaused = true;
        mHandler.removeMessages(MSG_SCROLL);
    }

    /**
     * 恢复滚动
     */
    public void resumeScroll() {
        mIsPaused = false;
        // Only one tick chain runs, and only while scrolling has been started.
        mHandler.removeMessages(MSG_SCROLL);
        if (mIsScrolling) {
            mHandler.sendEmptyMessageDelayed(MSG_SCROLL, mInterval);
        }
    }

    /**
     * 重新开始滚动
     */
    public void restartScroll() {
        // If scrolling is already on, startScroll adds nothing and the existing chain simply
        // continues from offset zero.
        mIsRestart = false;
        mScrollY = 0;
        scrollTo(0, 0);
        startScroll();
    }

    /**
     * 设置滚动速度
     *
     * @param speed 速度，单位：像素
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    /**
     * 设置滚动间隔时间
     *
     * @param interval 间隔时间，单位：毫秒
     */
    public void setInterval(int interval) {
        // The new value applies from the next scheduled tick; a message already queued keeps its
        // old delay.
        mInterval = interval;
    }

    /**
     * 是否正在滚动
     *
     * @return true 正在滚动，false 未滚动
     */
    public boolean isScrolling() {
        return mIsScrolling;
    }

    /**
     * 是否已暂停
     *
     * @return true 已暂停，false 未暂停
     */
    public boolean isPaused() {
        return mIsPaused;
    }

    /**
     * 是否需要重新开始
     *
     * @return true 需要重新开始，false 不需要重新开始
     */
    public boolean isRestart() {
        return mIsRestart;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsScrolling && !mIsPaused) {
            mHandler.removeMessages(MSG_SCROLL);
            mHandler.sendEmptyMessageDelayed(MSG_SCROLL, mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(MSG_SCROLL);
        super.onDetachedFromWindow();
    }

}
