/*
 * Adds the same helpers as the other custom adapters to BaseMultiItemQuickAdapter, whose items
 * implement MultiItemEntity so each row can have its own item type. The helpers are listener
 * setters that can wrap a listener, resource lookups through mContext, a position that skips
 * headers, and a text guard for null. The lookups dereference mContext, so they throw
 * NullPointerException after onDestroy.
 */
package com.hz.baserequest.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hz.baserequest.listener.DebounceOnItemChildClickListener;
import com.hz.baserequest.listener.DebounceOnItemClickListener;

import java.util.List;

public abstract class CustomMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public CustomMultiItemAdapter(List<T> data) {
        super(data);
    }

    /**
     * When isJiTuoClick is true the listener is wrapped in DebounceOnItemClickListener; when false
     * it is set as given. The child-click setter below follows the same rule with
     * DebounceOnItemChildClickListener.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener, boolean isJiTuoClick) {
        if (isJiTuoClick) {
            setOnItemClickListener(new DebounceOnItemClickListener(listener));
        } else {
            setOnItemClickListener(listener);
        }
    }

    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener, boolean isJiTuoClick) {
        if (isJiTuoClick) {
            setOnItemChildClickListener(new DebounceOnItemChildClickListener(listener));
        } else {
            setOnItemChildClickListener(listener);
        }
    }

    public String getString(@StringRes int resId) {
        return mContext.getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    public int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(mContext, resId);
    }

    public ColorStateList getColorStateList(@ColorRes int resId) {
        return ContextCompat.getColorStateList(mContext, resId);
    }

    public Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(mContext, resId);
    }


    public int getDimensionPixelSize(@DimenRes int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }


    /**
     * Removes header rows from the adapter position to give the data-list index; with two headers,
     * position 5 is item 3. A holder with no position gives -1 minus the header count.
     */
    public int getItemPosition(BaseViewHolder helper) {
        return helper.getAdapterPosition() - getHeaderLayoutCount();
    }

    /**
     * Must be the final call, since the resource helpers use mContext.
     */
    public void onDestroy() {
        mContext = null;
    }

    /**
     * Maps null to an empty string, which keeps null out of text views.
     */
    public String checkEmptyText(String content) {
        return TextUtils.isEmpty(content) ? "" : content;
    }
}
