/*
 * Carries the hot race entries as one home list row; getItemType returns a fixed constant,
 * independent of the list's contents.
 */
package com.hz.constantdelight.bean.common;

import com.hz.baserequest.constant.IItemType;
import com.hz.constantdelight.bean.response.MainResp;

import java.util.List;

/**
 * The hot race row of the home list.
 */
public class MainHotListBean implements IItemType {

    public List<MainResp.AppHostRaceListBean> appHostRaceListList;

    @Override
    public int getItemType() {
        return TYPE_MAIN_HOT;
    }
}
