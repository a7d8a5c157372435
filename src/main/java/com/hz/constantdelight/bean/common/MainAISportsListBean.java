/*
 * Pairs one home section's subject list with a fixed view type, so a multi-type list can render it
 * as a single row.
 */
package com.hz.constantdelight.bean.common;

import com.hz.baserequest.constant.IItemType;
import com.hz.constantdelight.bean.response.MainResp;

import java.util.List;

/**
 * The AI sport row of the home list.
 */
public class MainAISportsListBean implements IItemType {

    public List<MainResp.AppSubjectListBean> appSubjectList;

    @Override
    public int getItemType() {
        return TYPE_MAIN_AISPORTS;
    }
}
