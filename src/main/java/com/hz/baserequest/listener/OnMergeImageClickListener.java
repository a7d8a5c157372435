/*
 * Callback receiving a list of string entries and the clicked index into it.
 */
package com.hz.baserequest.listener;

import java.util.List;

public interface OnMergeImageClickListener {
    void onClick(List<String> showTypeList, int position);
}
