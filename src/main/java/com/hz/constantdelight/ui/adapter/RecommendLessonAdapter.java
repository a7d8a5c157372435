/*
 * Binds recommended course rows with a title, a formatted duration and a cover image loaded
 * through Glide. A constructor flag picks between the share layout and the normal layout.
 */
package com.hz.constantdelight.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.ThemeSportDetailResp;

public class RecommendLessonAdapter extends CustomQuickAdapter<ThemeSportDetailResp.CoursesBean, CustomViewHolder> {
    public RecommendLessonAdapter(boolean isShare) {
        // The share and normal layouts must both contain the v_padding, tv_title, tvDuration and
        // iv_bg views, because convert looks them up in either case.
        super(isShare?R.layout.item_theme_recommend_list_share:R.layout.item_theme_recommend_list);
    }

    @Override
    protected void convert(CustomViewHolder helper, ThemeSportDetailResp.CoursesBean item) {
        int position = helper.getAbsoluteAdapterPosition();

        // The spacer view is hidden on the first row only, so the list starts without top padding.
        helper.getView(R.id.v_padding).setVisibility(position==0?View.GONE:View.VISIBLE);
        TextView tvTitle=(TextView) helper.getView(R.id.tv_title);
        tvTitle.setText(item.getName());
        TextView tvTime=(TextView) helper.getView(R.id.tvDuration);
        // The duration is unboxed with intValue, so a null duration throws a NullPointerException
        // before any formatting happens.
        tvTime.setText(TimeUtil.formatSeconds2(item.getDuration().intValue()));
        // Glide shows the rectangle placeholder while the image loads and img_empty if loading
        // fails.
        Glide.with(HzApp.getApp())
                .load(checkEmptyText(item.getShowImg()))//列表示例图
                .error(R.drawable.img_empty)
                .placeholder(R.drawable.bg_placeholder_rectangle)
                .into((ImageView) helper.getView(R.id.iv_bg));
    }
}
