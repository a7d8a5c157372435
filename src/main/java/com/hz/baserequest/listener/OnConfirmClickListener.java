/*
 * Single-method callback that receives the view behind a confirm click.
 */
package com.hz.baserequest.listener;

import android.view.View;

public interface OnConfirmClickListener {
    void onConfirmClick(View v);
}
