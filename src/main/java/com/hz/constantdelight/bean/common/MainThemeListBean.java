/*
 * Carries the course entries of the home response as one row; the mixed list chooses its layout
 * from the constant item type.
 */
package com.hz.constantdelight.bean.common;

import com.hz.baserequest.constant.IItemType;
import com.hz.constantdelight.bean.response.MainResp;

import java.util.List;

/**
 * The theme course row of the home list.
 */
public class MainThemeListBean implements IItemType {

    public List<MainResp.AppCourseListBean> appCourseList;

    @Override
    public int getItemType() {
        return TYPE_MAIN_THEME;
    }
}
