// Small stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): written from this app's callers.
package com.chad.library.adapter.base.entity;

/** An item that picks its own view type in a BaseMultiItemQuickAdapter. */
public interface MultiItemEntity {
    int getItemType();
}
