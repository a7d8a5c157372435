/*
 * Wraps the article entries of the home response with a constant item type, letting the multi-type
 * home list place them as one row.
 */
package com.hz.constantdelight.bean.common;

import com.hz.baserequest.constant.IItemType;
import com.hz.constantdelight.bean.response.MainResp;

import java.util.List;

/**
 * The article row of the home list.
 */
public class MainEssayListBean implements IItemType {

    public List<MainResp.AppSportInfomationListBean> appSportInfomationList;

    @Override
    public int getItemType() {
        return TYPE_MAIN_ESSAY;
    }
}
