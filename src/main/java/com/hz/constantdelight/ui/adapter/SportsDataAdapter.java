/*
 * Binds each SportsDataBean into a row of title, value and unit. Only the value passes through
 * checkEmptyText; title and unit are set as they are.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.common.SportsDataBean;

public class SportsDataAdapter extends CustomQuickAdapter<SportsDataBean,CustomViewHolder> {
    public SportsDataAdapter() {
        super(R.layout.item_sports_data);
    }

    @Override
    protected void convert(CustomViewHolder helper, SportsDataBean item) {
        helper.setText(R.id.tv_title,item.title)
                .setText(R.id.tv_data, checkEmptyText(item.value))
                .setText(R.id.tv_unit,item.unit);
    }
}
