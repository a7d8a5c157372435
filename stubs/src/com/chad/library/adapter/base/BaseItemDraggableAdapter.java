// Small stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): written from this app's callers.
package com.chad.library.adapter.base;

import java.util.List;

/** Base of the app's drag adapter; the app never turns dragging on, so it adds no members. */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }
}
