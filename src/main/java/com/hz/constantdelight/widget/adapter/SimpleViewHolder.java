package com.hz.constantdelight.widget.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for SimpleAdapter rows: the adapter hands each row its position and item.
 */
public abstract class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    public SimpleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * data is the item at position; it may be null when the list holds a null entry.
     */
    public abstract void bindData(int position, T data);
}
