/*
 * Shows each MainMenuBean as a top-menu cell, using item.icon as a drawable resource id for the
 * background of iv_pic and item.title as the label.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.common.MainMenuBean;

public class MainMenuAdapter extends CustomQuickAdapter<MainMenuBean, CustomViewHolder> {

    public MainMenuAdapter() {
        super(R.layout.item_main_top_menu);
    }

    @Override
    protected void convert(CustomViewHolder helper, MainMenuBean item) {
        helper.setBackgroundRes(R.id.iv_pic, item.icon)
                .setText(R.id.tv_title, item.title);
    }
}
