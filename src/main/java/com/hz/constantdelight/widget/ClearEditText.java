/*
 * Picks the clear icon once in the constructor, then shows or hides it by swapping only the right
 * compound drawable and keeping the other three. Visibility is recomputed whenever the text
 * changes or focus moves. A release over the icon area clears the text, which in turn hides the
 * icon through the text watcher.
 */
package com.hz.constantdelight.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.hz.constantdelight.R;

/**
 * Text field with a clear button at its end: the button shows while the field has focus and text,
 * and a tap on it empties the field. A drawableEnd/drawableRight set in the layout is used as the
 * button; without one a grey disc is.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Set once; this same drawable object is put into and taken out of the right slot.
     */
    private final Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable of the left, top, right, bottom array.
        Drawable end = getCompoundDrawables()[2];
        clearIcon = end != null ? end : ContextCompat.getDrawable(context, R.drawable.widgets_clear_input);
        // setCompoundDrawables draws each drawable at its own bounds, so they must be set here or
        // the icon would have no size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Applies the rule to the initial state, which hides a layout-set drawable until the field
        // has focus and text.
        updateClearIcon();
    }

    private boolean clearIconShown() {
        return getCompoundDrawables()[2] != null;
    }

    private void updateClearIcon() {
        // clearIcon is still null while the super constructor sets the initial text.
        if (clearIcon == null) return;
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    /**
     * A touch released over the button clears the field; other touches edit as usual.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clearIconShown()) {
            int right = getWidth() - getPaddingRight();
            // The hit zone is the icon's width just left of the right padding: with width 600,
            // padding 20 and an icon of 48, x from 532 to 580 clears. The vertical position is not
            // checked.
            if (event.getX() >= right - clearIcon.getBounds().width() && event.getX() <= right) {
                setText("");
                // super is skipped for this release, so the tap does not also reach the normal
                // text handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
