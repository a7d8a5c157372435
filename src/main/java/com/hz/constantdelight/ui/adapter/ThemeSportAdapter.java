/*
 * Binds theme sport list entries into cards that show a background image, the topic name and the
 * tag text.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.ThemeSportsListResp;
import com.hz.constantdelight.utils.GlideUtils;

public class ThemeSportAdapter extends CustomQuickAdapter<ThemeSportsListResp.ListBean, CustomViewHolder> {

    public ThemeSportAdapter() {
        super(R.layout.item_sports_theme);
    }

    @Override
    protected void convert(CustomViewHolder helper, ThemeSportsListResp.ListBean item) {
        // Loads through the application context rather than the row's context. The corner value of
        // 20 is passed as is, without the dip2px conversion the other adapters here use.
        GlideUtils.loadRoundCircleImage(HzApp.getApp(), FileUtil.staticResourceCheck(item.getBackImg()), helper.getView(R.id.iv_content), 20, R.drawable.bg_placeholder_landscape);
        helper.<TextView>getView(R.id.tv_title).setText(checkEmptyText(item.getTopicName()));
        helper.<TextView>getView(R.id.tv_desrc).setText(checkEmptyText(item.getTag()));
    }
}
