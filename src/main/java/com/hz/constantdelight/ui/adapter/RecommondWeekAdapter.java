/*
 * Renders a week grid from a flat list of strings. The first seven items are shown as plain header
 * text. Each later item is treated as a yyyy-MM-dd date, shown either as today or as its
 * day-of-month.
 */
package com.hz.constantdelight.ui.adapter;

import android.text.TextUtils;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.constantdelight.R;

import java.util.Date;

public class RecommondWeekAdapter extends CustomQuickAdapter<String, CustomViewHolder> {

    public RecommondWeekAdapter() {
        super(R.layout.item_week);
    }

    @Override
    protected void convert(CustomViewHolder helper, String item) {
        int pos = helper.getLayoutPosition();
        // Items at positions 0 to 6 are shown verbatim, with no background and grey text.
        if (pos < 7) {
            helper.setGone(R.id.iv_status, false)
                    .setText(R.id.tv_days, item)//无需处理
                    .setBackgroundRes(R.id.tv_days, 0)
                    .setTextColor(R.id.tv_days, getColor(R.color.color_666666));
        } else if (TimeUtil.formatTime(new Date().getTime(), "yyyy-MM-dd").equals(item)){
            helper.setGone(R.id.iv_status, true)
                    .setText(R.id.tv_days, "今日")
                    .setBackgroundRes(R.id.tv_days, R.drawable.bg_card_green_10dp)
                    .setTextColor(R.id.tv_days, getColor(R.color.white));
        } else {
            // Empty items are skipped entirely, so a recycled view keeps whatever the previous
            // item showed. Other items are split on "-" and the third part, dd, is displayed. Any
            // text with fewer than two dashes throws an ArrayIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(item)){
                String[] split = item.split("-");//日期处理
                String day = split[2];
                helper.setGone(R.id.iv_status, true)
                        .setText(R.id.tv_days, day)
                        .setBackgroundRes(R.id.tv_days, 0)
                        .setTextColor(R.id.tv_days, getColor(R.color.color_666666));
            }
        }
    }
}
