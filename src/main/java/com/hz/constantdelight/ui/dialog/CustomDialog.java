/*
 * Wraps a view that the caller has inflated in a Dialog with the given theme, and lets the caller
 * fill it in by view id. Builder only keeps the three constructor arguments until build, and each
 * setter returns the dialog so the calls can chain before show.
 */
package com.hz.constantdelight.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Dialog around a caller's content view, filled in through chained calls on the ids of that view:
 * {@code new CustomDialog.Builder(context, style, view).build().setText(..).setClick(..).show()}.
 */
public class CustomDialog extends Dialog {

    private final View view;

    private CustomDialog(Context context, int style, View view) {
        super(context, style);
        this.view = view;
        // The content view is set once here, and every setter looks up ids inside this same view,
        // so setters work either before or after show.
        setContentView(view);
    }

    public CustomDialog setText(int viewId, CharSequence text) {
        ((TextView) view.findViewById(viewId)).setText(text);
        return this;
    }

    public CustomDialog setClick(int viewId, View.OnClickListener listener) {
        view.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Shows the view when visible is true and removes it from the layout (GONE) when false.
     */
    public CustomDialog setGone(int viewId, boolean visible) {
        view.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public static class Builder {
        private final Context context;
        private final int style;
        private final View view;

        public Builder(Context context, int style, View view) {
            this.context = context;
            this.style = style;
            this.view = view;
        }

        public CustomDialog build() {
            return new CustomDialog(context, style, view);
        }
    }
}
