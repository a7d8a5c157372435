package com.hz.constantdelight.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that justifies its text: every line but the last of a paragraph is stretched to the
 * full width by spreading the spare room evenly between its characters. Styling spans are not
 * drawn; the text is drawn in the view's own paint and colour.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        float left = getTotalPaddingLeft();
        float width = getWidth() - getTotalPaddingLeft() - getTotalPaddingRight();
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            String line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
            float baseline = getTotalPaddingTop() + layout.getLineBaseline(i);
            boolean paragraphEnd = i == lineCount - 1 || line.endsWith("\n");
            line = stripEnd(line);
            if (paragraphEnd || line.length() < 2) {
                canvas.drawText(line, left, baseline, paint);
            } else {
                drawJustified(canvas, line, left, baseline, width, paint);
            }
        }
    }

    private static String stripEnd(String line) {
        int end = line.length();
        while (end > 0 && Character.isWhitespace(line.charAt(end - 1))) end--;
        return line.substring(0, end);
    }

    /**
     * e.g. a 4-character line 80px wide in a 110px view gets 10px added after each of its first 3
     * characters.
     */
    private static void drawJustified(Canvas canvas, String line, float left, float baseline, float width, TextPaint paint) {
        int count = line.codePointCount(0, line.length());
        float gap = (width - paint.measureText(line)) / (count - 1);
        float x = left;
        for (int i = 0; i < line.length(); ) {
            int next = line.offsetByCodePoints(i, 1);
            String ch = line.substring(i, next);
            canvas.drawText(ch, x, baseline, paint);
            x += paint.measureText(ch) + gap;
            i = next;
        }
    }
}
