/*
 * Custom view that draws a rounded horizontal progress bar. It draws a background line across the
 * width, then a gradient line whose length is progress divided by max times the width, and
 * optionally the percentage centred on top. Every constructor runs initStyle and then initPaint,
 * in that order, because initPaint reads the background colour that initStyle loads. Stroke widths
 * are reapplied in onSizeChanged, and the setters for progress, max and text drawing each trigger
 * a redraw.
 */
package com.hz.constantdelight.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.hz.baserequest.utils.DensityUtil;
import com.hz.constantdelight.R;

import java.math.BigDecimal;

public class CornerProgressBar extends View {
    private static final int DEFAULT_BACKGROUD_COLOR = 0xffeff1f4;
    private static final int DEFAULT_TEXT_COLOR = 0xff333333;
    private static final int DEFAULT_TEXT_SIZE = 14;
    private static final int DEFAULT_START_COLOR = 0xffffe60d;
    private static final int DEFAULT_END_COLOR = 0xffffc629;
    private static final int DEFAULT_PROGRESS = 0;
    private static final int DEFAULT_MAX = 100;

    private double mMax = DEFAULT_MAX;//最大值
    private double mProgress = DEFAULT_PROGRESS;//当前进度

    private int mColor0 = DEFAULT_START_COLOR;//颜色0
    private int mColor1 = DEFAULT_END_COLOR;//颜色1
    private int mColorBackgroud = DEFAULT_BACKGROUD_COLOR;//背景色
    private int mTextColor = DEFAULT_TEXT_COLOR;//文字颜色
    private float mTextSize;//文字大小

    private boolean mDrawText = true;//是否绘制文字

    private Paint paint;//画笔
    private Paint insidePaint;//滑块内部圆
    private Paint indicatorPaint;//滑块外部空心圆
    private Paint mBackgroudPaint;//背景画笔

    /**
     * Line thickness in pixels for both the background and the progress line, applied as their
     * stroke width.
     */
    private int strokeHeight = DensityUtil.dip2px(6);
    private int indicatorWidth = DensityUtil.dip2px( 3.5f);
    private int solidWidth = DensityUtil.dip2px(2.5f);

    private PorterDuff.Mode mode;

    public CornerProgressBar(Context context) {
        super(context);
        initStyle(context, null, 0, 0);
        initPaint();
    }

    public CornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle(context, attrs, 0, 0);
        initPaint();
    }

    public CornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context, attrs, defStyleAttr, 0);
        initPaint();
    }

    public CornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initStyle(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public void setMax(double max) {
        // Negative values are clamped to 0.
        this.mMax = max < 0 ? 0 : max;
        invalidate();
    }

    public void setProgress(double progress) {
        // Negative progress is clamped to 0; values above max are allowed and capped only when
        // drawing.
        this.mProgress = progress < 0 ? 0 : progress;
        invalidate();
    }

    public double getProgress() {
        return mProgress;
    }

    public double getMax() {
        return mMax;
    }

    //初始化，判断使用默认值还是layout中设置的属性值
    private void initStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attributes are read by position in the styleable array, so each index depends on the
        // declaration order of the CornerProgressBar attributes. Max and progress are read as ints
        // even though the fields are doubles.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CornerProgressBar, defStyleAttr, defStyleRes);
        mMax = a.getInt(2, DEFAULT_MAX);
        mProgress = a.getInt(3, DEFAULT_PROGRESS);
        mColor0 = a.getColor(4, DEFAULT_START_COLOR);
        mColor1 = a.getColor(1, DEFAULT_END_COLOR);
        mColorBackgroud = a.getColor(0, DEFAULT_BACKGROUD_COLOR);
        mTextColor = a.getColor(5, DEFAULT_TEXT_COLOR);
        float scale = getResources().getDisplayMetrics().density;//默认文字大小
        // The default is 14 dp in pixels, e.g. density 3 gives 14*3+0.5 = 42.5 px.
        mTextSize = a.getDimension(6, DEFAULT_TEXT_SIZE * scale + 0.5f);
        a.recycle();
    }

    //绘图工具的初始化
    private void initPaint() {

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(DensityUtil.dip2px(1));
        indicatorPaint.setColor(getContext().getColor(R.color.color_0FCE8C));

        insidePaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
        insidePaint.setStyle(Paint.Style.FILL);
        insidePaint.setColor(Color.WHITE);


        paint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
        paint.setStrokeWidth(strokeHeight);
        // Round caps extend each line by half the stroke at both ends.
        paint.setStrokeCap(Paint.Cap.ROUND);

        mBackgroudPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
        mBackgroudPaint.setColor(mColorBackgroud);
        mBackgroudPaint.setStrokeCap(Paint.Cap.ROUND);

        mode = PorterDuff.Mode.SRC_IN;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paint.setStrokeWidth(strokeHeight);
        // The background paint gets its stroke width only here, so it takes effect once the view
        // has a size.
        mBackgroudPaint.setStrokeWidth(strokeHeight);
        invalidate();
    }

    // 计算进度条的progress宽度
    private int calProgressWidth() {
        // For example, progress 30, max 120 and width 400 give 0.25*400 = 100 px; values over max
        // are capped at the full width.
        int progresWidth = (int) (mProgress / mMax * getWidth());
        if (progresWidth > getWidth()) progresWidth = getWidth();
        return progresWidth;
    }

    public double getProgressPercent(){
        // Unlike calProgressWidth, this ratio is not capped, so progress above max returns more
        // than 1.
        double progresWidth = (mProgress / mMax);
        return progresWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0) return;//view的宽度为0时，不进行canvas操作返回

        // Vertical centre; both lines are drawn along it.
        float height = (float) getHeight()/2;
        float width = (float) getWidth();
        int progress = calProgressWidth();
        //背景
        canvas.drawLine(10,height,width-10,height,mBackgroudPaint);
        //进度
        LinearGradient gradient = new LinearGradient(0, 0, progress, 0, mColor0, mColor1, Shader.TileMode.CLAMP);
        // A new gradient is built on each draw, so its colours run from mColor0 at x 0 to mColor1
        // at the current end of the filled part.
        paint.setShader(gradient);
        // Both lines are inset 10 px at each end, which leaves room for the round caps.
        canvas.drawLine(10,height,progress-10,height,paint);
        // 绘制文字
        if (mDrawText) drawProgressText(canvas);
    }

    // 设置是否绘制进度文本
    public void setDrawText(boolean DrawText) {
        mDrawText = DrawText;
        invalidate();
    }

    // 绘制文本
    private void drawProgressText(Canvas canvas) {
        String text;
        if (mMax != 0) {
            BigDecimal data1 = BigDecimal.valueOf(mProgress);
            BigDecimal data2 = BigDecimal.valueOf(mMax);
            BigDecimal data3 = BigDecimal.valueOf(100);
            // Divides to three decimals, multiplies by 100 and rounds to one decimal. For example,
            // 30/120 = 0.250 becomes 25.000 and then "25.0%", and 1/3 = 0.333 becomes "33.3%".
            BigDecimal divide = data1.divide(data2, 3, BigDecimal.ROUND_HALF_UP);
            BigDecimal multiply = divide.multiply(data3);
            BigDecimal scale = multiply.setScale(1, BigDecimal.ROUND_HALF_UP);
            text = scale.toPlainString() + "%";//font百分比
        } else {
            // Used when max is 0, so no division by zero happens.
            text = "0.0%";
        }
        Paint.FontMetrics fm = new Paint.FontMetrics();//字体度量
        // The text reuses the progress paint, so its size and colour are set here, and the next
        // onDraw replaces the shader again.
        paint.setTextSize(mTextSize);
        paint.getFontMetrics(fm);
        paint.setShader(null);//之前设置了渐变，需要清空，不然没有颜色
        paint.setColor(mTextColor);
        // 基线
        float baseline = getHeight() / 2.0f - (fm.descent + fm.ascent) / 2;
        // 居中绘制
        float textX = paint.measureText(text);
        // Centres the text horizontally by its measured width. The baseline above centres it
        // vertically: ascent is negative, so subtracting the mean of descent and ascent moves the
        // text's middle onto the view's centre.
        float startX = (getWidth() - textX) / 2;
        canvas.drawText(text, startX, baseline, paint);
    }

}
