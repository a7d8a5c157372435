/*
 * Carries the commodity entries for the points row; the constant item type is what the home list
 * uses to choose its view.
 */
package com.hz.constantdelight.bean.common;

import com.hz.baserequest.constant.IItemType;
import com.hz.constantdelight.bean.response.MainResp;

import java.util.List;

/**
 * The points mall row of the home list.
 */
public class MainIntergralListBean implements IItemType {

    public List<MainResp.AppCommodityListBean> appCommodityList;

    @Override
    public int getItemType() {
        return TYPE_MAIN_INTEGRAL;
    }
}
