/*
 * Binds each saved address to a row showing the name with phone and the province, city, county and
 * town line. The default marker appears where isDefault is 1. Clicks on edit, check, delete and
 * the whole row go to the adapter's child click listener, and a LoadingMoreFoot serves as the
 * load-more footer.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.AddressResp;
import com.hz.constantdelight.ui.adapter.footer.LoadingMoreFoot;

public class AddressAdapter extends CustomQuickAdapter<AddressResp, CustomViewHolder> {
    public AddressAdapter() {
        super(R.layout.item_address);
        setLoadMoreView(new LoadingMoreFoot());
    }

    @Override
    protected void convert(CustomViewHolder helper, AddressResp item) {
        helper.setText(R.id.tv_name_with_phone, getString(R.string.name_with_phone, checkEmptyText(item.name), checkEmptyText(item.phone)))
                .setText(R.id.tv_address, getString(R.string.address_detail, checkEmptyText(item.provinceName), checkEmptyText(item.cityName), checkEmptyText(item.countyName), checkEmptyText(item.townName)))
                .setImageResource(R.id.iv_check, item.isDefault == 1 ? R.drawable.icon_checked : R.drawable.icon_uncheck)
                .setGone(R.id.tv_default_tag, item.isDefault == 1)
                .addOnClickListener(R.id.iv_edit, R.id.iv_check, R.id.tv_delete, R.id.ll_address);
    }
}
