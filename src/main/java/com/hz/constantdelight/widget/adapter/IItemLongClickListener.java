/*
 * Callback for a long press on a list item, given its view, position and item.
 */
package com.hz.constantdelight.widget.adapter;

import android.view.View;

public interface IItemLongClickListener<T> {

    void onItemLongClick(View itemView, int position, T t);

}
