/*
 * Builds a CharSequence that shows the text followed by a drawable. It appends one space and
 * replaces that character with an ImageSpan.
 */
package com.hz.baserequest.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

public class TextViewHelper {

    /** The text followed by the drawable, drawn at its own size. */
    public static CharSequence setRightImage(Context context, int drawableRes, String text) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Bounds must be set, because ImageSpan draws the drawable within them; this uses the
        // drawable's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString spannable = new SpannableString(text + " ");
        // The span covers only the added space: for "Hi" it runs from 2 to 3. ALIGN_BASELINE puts
        // the image's bottom on the text baseline.
        spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), text.length(), text.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
