// Small stand-in for XPopup 2.x (com.lxj.xpopup): written from this app's callers; popups show in a Dialog.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The built-in confirm dialog, laid out in code: an optional title, the message, and a row of
 * cancel and confirm buttons. Either button runs its listener and closes the popup.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final TextView confirmView;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean isHideCancel) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);
        int pad = (int) (20 * dp);
        box.setPadding(pad, pad, pad, (int) (8 * dp));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 17, 0xFF222222);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 0, 0, (int) (10 * dp));
            box.addView(titleView);
        }
        box.addView(text(context, content, 15, 0xFF444444));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, (int) (12 * dp), 0, 0);
        TextView cancelView = text(context, cancelText, 16, 0xFF666666);
        confirmView = text(context, confirmText, 16, 0xFF1E88E5);
        confirmView.setTypeface(Typeface.DEFAULT_BOLD);
        for (TextView button : new TextView[]{cancelView, confirmView}) {
            button.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (isHideCancel) cancelView.setVisibility(View.GONE);
        box.addView(buttons);

        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        confirmView.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });

        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        addView(box, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static TextView text(Context context, CharSequence value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public TextView getConfirmTextView() {
        return confirmView;
    }
}
