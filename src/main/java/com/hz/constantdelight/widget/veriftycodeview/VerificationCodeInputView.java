/*
 * Builds a centred row of four square TextViews and stacks a transparent, cursorless EditText of
 * the same height over them. Taps and keys go to the field, while the boxes show its text. A
 * length filter caps the text at CODE_LENGTH. The text watcher redraws every box on each change
 * before it calls the listener. setCode passes through the same watcher, so a code filled in by
 * the program reports exactly like typed input.
 */
package com.hz.constantdelight.widget.veriftycodeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Input for a 4-digit verification code shown one digit per box. The digits are typed into an
 * invisible EditText laid over the boxes; the box the next digit goes into is outlined in green.
 * Every change is reported through onInput, and the fourth digit through onComplete with the whole
 * code.
 */
public class VerificationCodeInputView extends FrameLayout {

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    private static final int CODE_LENGTH = 4;
    private static final int BOX_COLOR = 0xFFCCCCCC;
    private static final int BOX_COLOR_CURRENT = 0xFF0FCD87;

    /**
     * Box i shows character i of the field's text.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Boxes are 48dp square, which is 96px at density 2, with 6dp (12px) margins on each side.
        int boxSize = (int) (48 * density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(0xFF333333);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            params.leftMargin = params.rightMargin = (int) (6 * density);
            row.addView(box, params);
            boxes[i] = box;
        }
        // The row and the field share the box height, so the field covers the boxes exactly.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));

        editText = new EditText(context);
        editText.setBackground(null);
        // Transparent text and a hidden cursor mean only the boxes show the digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Keeps at most 4 characters, including text passed to setCode; anything longer is cut at
        // the fourth character.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are redrawn first, even when no listener is set.
                showCode(s.toString());
                if (onInputListener == null) return;
                onInputListener.onInput();
                // onComplete fires each time the text reaches 4 characters, for example again
                // after deleting the last digit and typing it anew.
                if (s.length() == CODE_LENGTH) onInputListener.onComplete(s.toString());
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));
        // The view starts with empty boxes and the first box outlined.
        showCode("");
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable outline = new GradientDrawable();
            outline.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            // The stroke is 1dp wide. The outlined box is at the text length, capped at the last
            // box: "12" outlines box 2, and a full "1234" keeps box 3 outlined (counting from 0).
            outline.setStroke((int) getResources().getDisplayMetrics().density,
                    i == Math.min(code.length(), CODE_LENGTH - 1) ? BOX_COLOR_CURRENT : BOX_COLOR);
            boxes[i].setBackground(outline);
        }
    }

    public void setOnInputListener(OnInputListener listener) {
        onInputListener = listener;
    }

    /**
     * Fills in code as if typed (at most 4 characters are kept).
     */
    public void setCode(String code) {
        editText.setText(code);
        // Moves the caret to the end, so further typing appends.
        editText.setSelection(editText.length());
    }

    /**
     * The field the digits are typed into, e.g. to bring up the keyboard for it.
     */
    public EditText getEditView() {
        return editText;
    }
}
