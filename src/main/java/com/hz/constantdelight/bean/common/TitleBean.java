/*
 * A header item for the mixed list: getItemType always reports TYPE_TITLE, while title and postion
 * are set by the constructor but stay public and mutable.
 */
package com.hz.constantdelight.bean.common;

import com.hz.baserequest.constant.IItemType;

/**
 * A section header in the mixed search list. postion is the result type its "more" button
 * switches to; 0 offers none.
 */
public class TitleBean implements IItemType {

    public String title;
    public int postion;

    public TitleBean(String title, int postion) {
        this.title = title;
        this.postion = postion;
    }

    @Override
    public int getItemType() {
        return TYPE_TITLE;
    }
}
