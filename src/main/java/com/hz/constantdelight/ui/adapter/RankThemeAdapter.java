/*
 * Binds theme sport cards with a rounded background image, a topic name and an overview text.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.ThemeSportsListResp;
import com.hz.constantdelight.utils.GlideUtils;

public class RankThemeAdapter extends CustomQuickAdapter<ThemeSportsListResp.ListBean, CustomViewHolder> {
    public RankThemeAdapter() {
        super(R.layout.item_go_rank);
    }

    @Override
    protected void convert(CustomViewHolder helper, ThemeSportsListResp.ListBean item) {
        ImageView iv=(ImageView)helper.getView(R.id.iv_pic);
        // The corner radius 20 is passed as given, without the dip2px conversion that the other
        // adapters apply. A landscape placeholder is used as the fallback drawable.
        GlideUtils.loadRoundCircleImage(HzApp.getApp(), FileUtil.staticResourceCheck(item.getBackImg()), iv, 20, R.drawable.bg_placeholder_landscape);
        helper.setText(R.id.tv_title,checkEmptyText(item.getTopicName()))
                .setText(R.id.tv_desc,checkEmptyText(item.getOverview()));
    }
}
