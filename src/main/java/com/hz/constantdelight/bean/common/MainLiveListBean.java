/*
 * Carries the live stream entries as a single home row, identified to the list only by its
 * constant item type.
 */
package com.hz.constantdelight.bean.common;

import com.hz.baserequest.constant.IItemType;
import com.hz.constantdelight.bean.response.MainResp;

import java.util.List;

/**
 * The live row of the home list.
 */
public class MainLiveListBean implements IItemType {

    public List<MainResp.AppLiveListBean> appLiveList;

    @Override
    public int getItemType() {
        return TYPE_MAIN_LIVE;
    }
}
