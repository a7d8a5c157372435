/*
 * Builds a reusable title bar by inflating R.layout.top_bar into this FrameLayout and wiring its
 * title, left text, right text, right image, back icon and divider. Each constructor inflates
 * first and then runs init, which reads the styled attributes and applies them through the same
 * public setters that callers use later. Setters return this so calls can be chained, and the
 * click setters wrap listeners in DebounceClickListener before attaching them.
 */
package com.hz.constantdelight.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hz.baserequest.listener.DebounceClickListener;
import com.hz.constantdelight.R;

public class TopBar extends FrameLayout {

    /**
     * Child views are found once in init, and the setters rely on init having run, which every
     * constructor ensures.
     */
    private TextView mTvTitle;
    private TextView mTvLeft;
    private TextView mTvRight;
    private ImageView mIvRight;
    private ImageView mIvBack;
    private View mDivider;

    public TopBar(@NonNull Context context) {
        this(context, null);
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before init, because init looks the children up by id inside the
        // inflated layout.
        inflate(context, R.layout.top_bar, this);
        init(context, attrs, defStyleAttr, 0);
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.top_bar, this);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * This only toggles clickability and leaves the back listener and visibility alone. A later
     * setBack or setEnableBackFinish(true) makes the icon clickable again, because
     * setOnClickListener sets clickable.
     */
    public void setBackClickable(boolean b){
        mIvBack.setClickable(b);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes){
        mTvTitle = findViewById(R.id.tv_top_bar_title);
        mTvLeft = findViewById(R.id.tv_top_bar_left);
        mTvRight = findViewById(R.id.tv_top_bar_right);
        mIvBack = findViewById(R.id.iv_top_bar_back);
        mIvRight = findViewById(R.id.iv_top_bar_right);
        mDivider = findViewById(R.id.top_bar_divider);

        // Indices into R.styleable.TopBar
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TopBar, defStyleAttr, defStyleRes);
        // The hard-coded indices depend on the attribute order in R.styleable.TopBar, so
        // reordering that styleable changes which attribute each read picks up. Missing booleans
        // default to false, which leaves left text, right text, divider and back-finish off unless
        // declared.
        boolean mLeftVisible = a.getBoolean(3, false);
        boolean mRightVisible = a.getBoolean(7, false);
        boolean mEnableBackFinish = a.getBoolean(1, false);
        boolean mShowDivider = a.getBoolean(8, false);
        // Absent colors fall back to color resources resolved through ContextCompat, while absent
        // strings and drawables come back null.
        int mTitleColor = a.getColor(11, ContextCompat.getColor(getContext(), R.color.color_main_text));
        int mRightTextColor = a.getColor(6, ContextCompat.getColor(getContext(), R.color.color_sub_text));
        String mTitle = a.getString(10);
        String mLeftText = a.getString(2);
        String mRightText = a.getString(5);
        Drawable mRightImg = a.getDrawable(4);
        Drawable mBackImg = a.getDrawable(0);
        Drawable mTitleImg = a.getDrawable(9);
        // Recycling happens only after every read, since the TypedArray cannot be used once
        // recycled.
        a.recycle();

        // The text setters skip null, so text already in the inflated layout survives when an
        // attribute is absent.
        setLeftText(mLeftText);
        setRightText(mRightText);
        setTitle(mTitle);
        setRightTextColor(mRightTextColor);
        setTitleColor(mTitleColor);
        setLeftVisible(mLeftVisible);
        setRightVisible(mRightVisible);
        setTitleImage(mTitleImg);
        setRightImage(mRightImg);
        setBackImage(mBackImg);
        showDivider(mShowDivider);
        // This call runs last, so it decides the back icon's final state. True shows the icon with
        // a finishing listener, while false hides it even if setBackImage just made it visible.
        setEnableBackFinish(mEnableBackFinish);
    }

    /**
     * Passing null leaves the current title unchanged; pass an empty string to clear it.
     */
    public TopBar setTitle(String title) {
        if (title != null) {
            mTvTitle.setText(title);
        }
        return this;
    }

    public TopBar setTitleColor(@ColorInt int color){
        mTvTitle.setTextColor(color);
        return this;
    }

    public TopBar setRightTextColor(@ColorInt int color){
        mTvRight.setTextColor(color);
        return this;
    }

    public TopBar showDivider(boolean b){
        mDivider.setVisibility(b?View.VISIBLE:View.GONE);
        return this;
    }

    /**
     * The back icon is forced visible, so attaching a listener never leaves it hidden.
     */
    public TopBar setBack(OnClickListener listener){
        mIvBack.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(new DebounceClickListener(listener));
        return this;
    }

    public TopBar setEnableBackFinish(boolean enableBackFinish){
        if(enableBackFinish){
            setBack(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is read at click time, and if it is not an Activity the click
                    // does nothing.
                    Context context = getContext();
                    if(context instanceof Activity){
                        ((Activity) context).finish();
                    }
                }
            });
        }else{
            // Both the icon and its listener are cleared, so a custom listener set through setBack
            // is removed as well.
            mIvBack.setVisibility(View.GONE);
            mIvBack.setOnClickListener(null);
        }
        return this;
    }

    public TopBar setLeftText(String text) {
        if (text != null) {
            mTvLeft.setText(text);
        }
        return this;
    }

    public TopBar setLeftClick(OnClickListener listener) {
        mTvLeft.setOnClickListener(new DebounceClickListener(listener));
        return this;
    }

    public TopBar setLeftVisible(boolean visible) {
        mTvLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TopBar setRightText(String text) {
        if (text != null) {
            mTvRight.setText(text);
        }
        return this;
    }

    public TopBar setTitleClick(OnClickListener listener){
        mTvTitle.setOnClickListener(new DebounceClickListener(listener));
        return this;
    }

    public TopBar setTitleLongClick(OnLongClickListener listener){
        // Unlike the click setters, the long-click listener is attached without
        // DebounceClickListener.
        mTvTitle.setOnLongClickListener(listener);
        return this;
    }

    /**
     * setRightClick and setRightTextClick both target the right text view, so whichever is called
     * last replaces the other's listener.
     */
    public TopBar setRightClick(OnClickListener listener) {
        mTvRight.setOnClickListener(new DebounceClickListener(listener));
        return this;
    }

    public TopBar setRightVisible(boolean visible) {
        mTvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TopBar setRightImage(Drawable drawable){
        return setRightImage(drawable, true);
    }

    /**
     * With autoShow false the image changes but the view keeps its current visibility, which
     * setRightImageVisible controls.
     */
    public TopBar setRightImage(Drawable drawable, boolean autoShow) {
        if(mIvRight != null){
            mIvRight.setImageDrawable(drawable);
            if(autoShow) {
                mIvRight.setVisibility(VISIBLE);
            }
        }
        return this;
    }

    public TopBar setRightImageRes(@DrawableRes int res){
        return setRightImageRes(res, true);
    }

    public TopBar setRightImageRes(@DrawableRes int res, boolean autoShow){
        if(mIvRight != null){
            mIvRight.setImageResource(res);
            if(autoShow) {
                mIvRight.setVisibility(VISIBLE);
            }
        }
        return this;
    }

    public TopBar setRightImageVisible(boolean visible){
        mIvRight.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TopBar setTitleImage(Drawable titleImg) {
        // The drawable goes at the start of the title and the other three compound drawables are
        // cleared, so null removes them all.
        mTvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(titleImg, null, null, null);
        return this;
    }

    /**
     * A null drawable is ignored and leaves visibility alone, whereas setBackImageRes always shows
     * the icon.
     */
    public TopBar setBackImage(Drawable backImg) {
        if(mIvBack != null && backImg != null) {
            mIvBack.setVisibility(VISIBLE);
            mIvBack.setImageDrawable(backImg);
        }
        return this;
    }

    public TopBar setBackImageRes(@DrawableRes int res) {
        if(mIvBack != null) {
            mIvBack.setVisibility(VISIBLE);
            mIvBack.setImageResource(res);
        }
        return this;
    }

    public TopBar setRightImageClick(OnClickListener listener) {
        if(mIvRight != null){
            mIvRight.setOnClickListener(new DebounceClickListener(listener));
        }
        return this;
    }

    public TopBar setRightTextClick(OnClickListener listener) {
        if(mTvRight != null){
            mTvRight.setOnClickListener(new DebounceClickListener(listener));
        }
        return this;
    }
}
