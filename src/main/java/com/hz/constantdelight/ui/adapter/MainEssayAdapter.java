/*
 * Binds one news row for the essay section's nested list: a rounded cover image with an
 * empty-state placeholder, the title, a tag whose visibility follows type, and a formatted view
 * count.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.MainResp;
import com.hz.constantdelight.utils.GlideUtils;

public class MainEssayAdapter extends CustomQuickAdapter<MainResp.AppSportInfomationListBean, CustomViewHolder> {
    public MainEssayAdapter() {
        super(R.layout.item_main_essay);
    }

    @Override
    protected void convert(CustomViewHolder helper, MainResp.AppSportInfomationListBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        GlideUtils.loadRoundCircleCenterImage(helper.itemView.getContext(),
                FileUtil.staticResourceCheck(item.image), imageView,
                DensityUtil.dip2px(10), R.drawable.bg_empty_topround);

        // checkEmptyText wraps both name and views before display. tv_tag's visibility follows
        // whether type equals 2, and the count is inserted into the watched_numbers format string.
        helper.setText(R.id.tv_title, checkEmptyText(item.name))
                .setGone(R.id.tv_tag, item.type == 2)
                .setText(R.id.tv_wathed, getString(R.string.watched_numbers, checkEmptyText(item.views)));

    }
}
