/*
 * Fills one row of the item_address_item layout per CityDataResp entry with that entry's name; it
 * keeps no state and registers no child clicks.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.CityDataResp;

public class AddressItemAdapter extends CustomQuickAdapter<CityDataResp, CustomViewHolder> {
    public AddressItemAdapter() {
        super(R.layout.item_address_item);
    }

    @Override
    protected void convert(CustomViewHolder helper, CityDataResp item) {
        helper.setText(R.id.tv_name, item.name);
    }
}
