/*
 * Click callback passing the view, its position and the item object.
 */
package com.hz.baserequest.listener;

import android.view.View;

public interface ItemClickNewListener {
    void onItemClick(View view, int position, Object bean);
}
