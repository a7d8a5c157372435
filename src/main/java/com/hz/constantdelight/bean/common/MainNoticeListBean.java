/*
 * Carries the notice entries of the home response as a single row, which the list tells apart only
 * by the constant item type.
 */
package com.hz.constantdelight.bean.common;

import com.hz.baserequest.constant.IItemType;
import com.hz.constantdelight.bean.response.MainResp;

import java.util.List;

/**
 * The notice marquee row of the home list.
 */
public class MainNoticeListBean implements IItemType {

    public List<MainResp.NoticeListBean> appNoticeList;

    @Override
    public int getItemType() {
        return TYPE_MAIN_NOTICE;
    }
}
