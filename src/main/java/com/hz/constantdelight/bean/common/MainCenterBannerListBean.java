/*
 * Holds the centre advertisement list and reports a fixed item type, so the mixed home list routes
 * it to its own view.
 */
package com.hz.constantdelight.bean.common;

import com.hz.baserequest.constant.IItemType;
import com.hz.constantdelight.bean.response.MainResp;

import java.util.List;

/**
 * The centre advertisement row of the home list; only its first entry is shown.
 */
public class MainCenterBannerListBean implements IItemType {

    /**
     * Null until assigned, and nothing here checks for an empty list, so callers test the size
     * before taking an entry.
     */
    public List<MainResp.AppCentreAdvertisementBean> appCentreAdvertisement;

    @Override
    public int getItemType() {
        return TYPE_MAIN_CENTER_BANNER;
    }
}
