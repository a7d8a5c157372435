/*
 * A plain Android Dialog whose Builder assembles the content view from either a ready View or a
 * layout resource and sizes it from the screen width. The Builder's setters each store one option
 * and return the Builder for chaining. create() builds the dialog with the MMMDialog style and
 * adds the content view. It then passes the view and the dialog to an optional ViewClickListener,
 * and finally applies cancelability and the window type.
 */
package com.hz.constantdelight.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hz.constantdelight.R;

public class TotalCustomDialog extends Dialog {

    public TotalCustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public TotalCustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Invoked once inside create(), after the content is added and before cancelability and window
     * type are set; an exception thrown here makes create() return null.
     */
    public interface ViewClickListener {
        void onClick(View v, Dialog dialog);
    }

    public static class Builder {
        private final Context context;
        private int res_layout;
        private ViewClickListener callBackListener;
        private View layout;
        private boolean fullScreen;
        private float widthPercent;
        /**
         * Zero means unset, so a colour value of 0 is never applied to the layout.
         */
        private int mBackgroundColor;
        private View view;
        private boolean cancelable = true;
        /**
         * -1 means no window type override; any other value is passed to Window.setType.
         */
        private int windowType = -1;

        public Builder(Context context) {
            super();
            this.context = context;
        }


        public Builder setBackgroundColor(int colr) {
            this.mBackgroundColor = colr;
            return this;
        }


        public Builder setLayout(int content) {
            this.res_layout = content;
            return this;
        }

        public Builder setWindowType(int windowType) {
            this.windowType = windowType;
            return this;
        }

        /**
         * When set, this overrides setWidthPercent in create().
         */
        public Builder setFullScreen() {
            this.fullScreen = true;
            return this;
        }

        public Builder setWidthPercent(float width) {
            this.widthPercent = width;
            return this;
        }

        public Builder setNotCancel() {
            this.cancelable = false;
            return this;
        }


        public Builder setView(View v) {
            this.view = v;
            return this;
        }


        public Builder setViewClickListener(ViewClickListener listener) {
            this.callBackListener = listener;
            return this;
        }


        /**
         * Returns null if any exception is thrown while building, so callers must check the result
         * before showing it.
         */
        public TotalCustomDialog create() {
            try {
                final TotalCustomDialog dialog = new TotalCustomDialog(context, R.style.MMMDialog);
                // 获得该页面的图层
                if (view != null) {
                    // A view from setView takes precedence; the setLayout resource is inflated
                    // only when no view was given.
                    layout = view;
                } else {
                    layout = View.inflate(context.getApplicationContext(), res_layout, null);
                }
                if (mBackgroundColor != 0) {
                    layout.setBackgroundColor(mBackgroundColor);
                }
                if (fullScreen) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height
                    // fitted to the content.
                    dialog.addContentView(layout, new ViewGroup.LayoutParams(-1, -2));
                } else {
                    // The width is a fraction of the screen width, truncated to an int. On a 1080
                    // px screen, 0.8 gives 864 px; a zero or negative percent falls back to 0.7,
                    // giving 756 px.
                    if (widthPercent > 0) {
                        int screenW = context.getResources().getDisplayMetrics().widthPixels;
                        int dialogWidth = (int) (screenW * widthPercent);
                        dialog.addContentView(layout, new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        int screenW = context.getResources().getDisplayMetrics().widthPixels;
                        int dialogWidth = (int) (screenW * 0.7F);
                        dialog.addContentView(layout, new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
                if (callBackListener != null) {
                    callBackListener.onClick(layout, dialog);
                }
                dialog.setCancelable(cancelable);
                if (windowType != -1) {
                    dialog.getWindow().setType(windowType);
                }
                return dialog;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
