/*
 * Callback for a click on a list item, given its view, position and item.
 */
package com.hz.constantdelight.widget.adapter;

import android.view.View;

public interface IItemClickListener<T> {

    void onItemClick(View itemView, int position, T t);

}
