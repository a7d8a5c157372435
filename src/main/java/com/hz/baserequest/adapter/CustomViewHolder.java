/*
 * A plain BaseViewHolder subclass whose only member is a constructor that passes the view up.
 */
package com.hz.baserequest.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class CustomViewHolder extends BaseViewHolder {
    public CustomViewHolder(View view) {
        super(view);
    }
}
