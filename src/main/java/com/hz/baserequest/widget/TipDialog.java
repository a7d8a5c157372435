/*
 * Builds a borderless dialog from the DialogLoadingTipBinding layout and fills its content
 * container in code: an optional indicator chosen by iconType, then an optional white 14sp
 * caption. The Builder collects the settings, and create() assembles a new dialog on every call,
 * so one builder can be reused. The constructor is private, so dialogs come only from create().
 */
package com.hz.baserequest.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hz.baserequest.R;
import com.hz.baserequest.databinding.DialogLoadingTipBinding;

/**
 * A small centred tip: icon type 1 shows a spinner (loading), 2 the success mark, 3 the failure
 * mark, each above the tip word when there is one.
 */
public class TipDialog extends Dialog {

    private TipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to 0, which adds no icon; any value other than 1, 2 or 3 adds none either.
         */
        private int iconType;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public TipDialog create(boolean cancelable) {
            TipDialog dialog = new TipDialog(context);
            // Must come before setContentView, because Android rejects window feature requests
            // after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FrameLayout root = new FrameLayout(context);
            // Inflated into root, which becomes the dialog's content view below.
            DialogLoadingTipBinding binding = DialogLoadingTipBinding.inflate(LayoutInflater.from(context), root);
            binding.contentWrap.setBackgroundResource(R.drawable.tip_dialog_bg);
            binding.contentWrap.setGravity(Gravity.CENTER_HORIZONTAL);
            if (iconType == 1) {
                // A default ProgressBar is the indeterminate spinner.
                binding.contentWrap.addView(new ProgressBar(context));
            } else if (iconType == 2 || iconType == 3) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconType == 2 ? R.drawable.tip_dialog_success : R.drawable.tip_dialog_failure);
                binding.contentWrap.addView(icon);
            }
            // isEmpty covers both null and "", so no empty caption view is added.
            if (!TextUtils.isEmpty(tipWord)) {
                TextView text = new TextView(context);
                text.setText(tipWord);
                text.setTextColor(Color.WHITE);
                // Sized in sp, so the caption follows the user's font scale.
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setGravity(Gravity.CENTER);
                binding.contentWrap.addView(text);
            }
            dialog.setContentView(root);
            // One flag controls both the back key and outside taps, so a loading tip can be made
            // to block both.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // A transparent window background means only tip_dialog_bg shows, not the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
    }
}
