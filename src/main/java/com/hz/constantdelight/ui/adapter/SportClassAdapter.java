/*
 * Binds each course of a theme sport detail into a numbered row showing name, level, duration and
 * calories. The row number comes from the adapter position. The item's select flag switches the
 * day text color, the three stat icons and the show/hide indicator between a colored set and a
 * grey set.
 */
package com.hz.constantdelight.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.ThemeSportDetailResp;
import com.hz.constantdelight.utils.StaticDataUtil;

public class SportClassAdapter extends CustomQuickAdapter<ThemeSportDetailResp.CoursesBean, CustomViewHolder> {
    public SportClassAdapter() {
        super(R.layout.item_theme_sport_class_list);
    }

    @Override
    protected void convert(CustomViewHolder helper, ThemeSportDetailResp.CoursesBean item) {
        // One-based and zero-padded to two digits: position 0 gives "01" and position 11 gives
        // "12". From position 99 on, the number has three digits and is left as it is.
        String s = helper.getAbsoluteAdapterPosition() + 1 + "";
        if (s.length() == 1) {
            s = "0" + s;
        }

        TextView daytv = helper.getView(R.id.tv_day);
        daytv.setText(s);
        helper.<TextView>getView(R.id.tv_title).setText(item.getName());
        helper.<TextView>getView(R.id.tv_lv).setText("难度：" + item.getLevel());
        helper.<TextView>getView(R.id.tv_clock_num).setText(item.getDuration() / 60 + "");

        TextView tv_fire_num = helper.getView(R.id.tv_fire_num);
        TextView unit = helper.getView(R.id.tvUnit);
        // Both the value text and the unit text are set by StaticDataUtil, which receives both
        // unit labels.
        StaticDataUtil.setCalorieCovert(item.getCalorie(), tv_fire_num, unit, "千卡", "卡");

        ImageView ivClock = helper.getView(R.id.iv_clock);
        ImageView ivFire = helper.getView(R.id.iv_fire);
        ImageView ivLv = helper.getView(R.id.iv_lv);
        ImageView ivBack = helper.getView(R.id.iv_back);

        // Every view is set in both branches, so a recycled row never keeps the colors or icons of
        // the other state.
        if (item.isSelect()) {
            daytv.setTextColor(Color.parseColor("#23C78B"));
            ivClock.setImageResource(R.drawable.icon_clock_green);
            ivFire.setImageResource(R.drawable.icon_fire_red);
            ivLv.setImageResource(R.drawable.icon_lv_yellow);

            ivBack.setImageResource(R.drawable.icon_show);
        } else {
            daytv.setTextColor(Color.parseColor("#cccccc"));
            ivClock.setImageResource(R.drawable.icon_clock_gray);
            ivFire.setImageResource(R.drawable.icon_fire_gray);
            ivLv.setImageResource(R.drawable.icon_lv_gray);

            ivBack.setImageResource(R.drawable.icon_hide);
        }
    }
}
