/*
 * Binds course entries into item_main_theme cards: a top-rounded image, the name, the duration and
 * calories through the time_count and calore_count format strings, and the level.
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

public class MainThemeAdapter extends CustomQuickAdapter<MainResp.AppCourseListBean, CustomViewHolder> {

    public MainThemeAdapter() {
        super(R.layout.item_main_theme);
    }

    @Override
    protected void convert(CustomViewHolder helper, MainResp.AppCourseListBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        GlideUtils.loadTopRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.image),
                imageView,DensityUtil.dip2px(10),R.drawable.bg_empty_topround);

        // time and calorie go straight in as format arguments; only name and level pass through
        // checkEmptyText.
        helper.setText(R.id.tv_title, checkEmptyText(item.name))
                .setText(R.id.tv_time, getString(R.string.time_count, item.time))
                .setText(R.id.tv_calore, getString(R.string.calore_count,item.calorie))
                .setText(R.id.tv_level, checkEmptyText(item.level));
    }
}
