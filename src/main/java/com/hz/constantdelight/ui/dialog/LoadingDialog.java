/*
 * Dialog for a loading indicator, built through its Builder, which applies the MMMDialog style,
 * adds dialog_loading_view as content and makes the dialog cancelable. updateProgress writes text
 * into that layout's tvProgress view. The show, onStart and dismiss overrides only call the
 * superclass.
 */
package com.hz.constantdelight.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.constantdelight.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 更新进度
     */
    public void updateProgress(String progress) {
        // Null if no content has been added yet or the layout has no tvProgress, so the call then
        // does nothing.
        TextView progressTv = findViewById(R.id.tvProgress);
        if (progressTv != null) {
            progressTv.setText(progress);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View layout;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns null if constructing or inflating throws, so callers must check the result
         * before calling show.
         */
        public LoadingDialog create() {
            try {
                LoadingDialog loadingDialog = new LoadingDialog(context, R.style.MMMDialog);
                // Inflated with the application context rather than the dialog's own context.
                layout = View.inflate(context.getApplicationContext(), R.layout.dialog_loading_view, null);
                // FILL_PARENT is the older name for MATCH_PARENT, so the content fills the width
                // and wraps its height.
                loadingDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                loadingDialog.setCancelable(true);
                return loadingDialog;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public interface ViewClickListener {
        void onClick(View view, Dialog dialog);
    }


}
