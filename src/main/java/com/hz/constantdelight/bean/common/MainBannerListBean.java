/*
 * Carries no data; the fixed item type alone tells the list to draw its banner row.
 */
package com.hz.constantdelight.bean.common;

import com.hz.baserequest.constant.IItemType;

/**
 * The banner row of the home list.
 */
public class MainBannerListBean implements IItemType {

    @Override
    public int getItemType() {
        return TYPE_MAIN_BANNER;
    }
}
