// Small stand-in for XPopup 2.x (com.lxj.xpopup): written from this app's callers; popups show in a Dialog.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * The built-in bottom sheet list, laid out in code: an optional title and one row per entry.
 * Tapping a row reports its index and text, then closes the popup.
 */
public class BottomListPopupView extends BottomPopupView {

    public BottomListPopupView(@NonNull Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (14 * dp);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(context, title, pad);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            list.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            final String text = data[i];
            TextView item = row(context, text, pad);
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, text);
                dismiss();
            });
            list.addView(item);
        }
        addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView row(Context context, CharSequence value, int pad) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF222222);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
