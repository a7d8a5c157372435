/*
 * Single-method callback that receives the view behind a cancel click.
 */
package com.hz.baserequest.listener;

import android.view.View;

public interface OnCancelClickListener{
    void onCancelClick(View v);
}
