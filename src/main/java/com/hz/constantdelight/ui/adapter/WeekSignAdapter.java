/*
 * Binds a week's sign-in calendar, where each WeekResp is either a title cell or a day cell. Title
 * cells show signTime as plain text with every indicator off. Day cells show a today label or the
 * day part of signTime, then pick a state from isToday, isNeedResgin, isSign and canResgin. Each
 * state sets the status dot, the resign label and the signed icon together, so a recycled cell
 * carries nothing over.
 */
package com.hz.constantdelight.ui.adapter;

import android.text.TextUtils;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.WeekResp;

public class WeekSignAdapter extends CustomQuickAdapter<WeekResp, CustomViewHolder> {
    public WeekSignAdapter() {
        super(R.layout.item_week);
    }

    @Override
    protected void convert(CustomViewHolder helper, WeekResp item) {
        // An empty or null signTime leaves the cell exactly as the holder was last bound or
        // inflated.
        if(TextUtils.isEmpty(item.signTime)){
            return;
        }
        if(item.isTitle){
            helper.setText(R.id.tv_days,item.signTime)
                    .setTextColor(R.id.tv_days, getColor(R.color.color_666666))
                    .setBackgroundRes(R.id.tv_days,0)
                    .setGone(R.id.iv_status,false)
                    .setGone(R.id.tv_resign,false)
                    .setGone(R.id.iv_isSign, false);
        }else{
            // The day is element 2 of the dash-split value, so signTime needs at least two dashes
            // or the indexing throws. Today's cell shows the fixed label instead but still splits.
            String[] split = item.signTime.split("-");
            helper.setText(R.id.tv_days,item.isToday?"今日":split[2])
                    .setTextColor(R.id.tv_days, getColor(item.isToday?R.color.white:R.color.color_sub_text))
                    .setBackgroundRes(R.id.tv_days,item.isToday?R.drawable.bg_card_green_10dp:0);
            if(!item.isToday){
                // Non-today days needing a re-sign have three states. Already signed shows the
                // signed icon. Not re-signable shows the expired label in yellow. Otherwise the
                // resign label shows on red.
                if(item.isNeedResgin){
                    if(item.isSign){
                        helper.setGone(R.id.iv_status,false)
                                .setGone(R.id.tv_resign,false)
                                .setGone(R.id.iv_isSign,true)
                                .setTextColor(R.id.tv_days, getColor(R.color.color_0FCE8C));
                    }else if(!item.canResgin){
                        helper.setGone(R.id.iv_status,false)
                                .setGone(R.id.tv_resign,true)
                                .setGone(R.id.iv_isSign,false)
                                .setText(R.id.tv_resign,"已过期")
                                .setTextColor(R.id.tv_resign, getColor(R.color.color_FFB300))
                                .setTextColor(R.id.tv_days, getColor(R.color.color_FFB300))
                                .setBackgroundRes(R.id.tv_days,R.drawable.btn_yellow_line_10dp);
                    }else{
                        helper.setGone(R.id.tv_resign,true)
                                .setGone(R.id.iv_status,false)
                                .setGone(R.id.iv_isSign,false)
                                .setBackgroundRes(R.id.tv_days,0)
                                .setTextColor(R.id.tv_days, getColor(R.color.color_FB130B))
                                .setTextColor(R.id.tv_resign, getColor(R.color.white))
                                .setBackgroundRes(R.id.tv_resign,R.drawable.bg_tag_red);
                    }
                }else{
                    // Days that need no re-sign show only the grey status dot.
                    helper.setGone(R.id.iv_status,true)
                            .setGone(R.id.iv_isSign,false)
                            .setGone(R.id.tv_resign,false)
                            .setBackgroundRes(R.id.iv_status,R.drawable.dot_gray)
                            .setTextColor(R.id.tv_days, getColor(R.color.color_sub_text));
                }
            }else{
                // Today toggles the green dot and the signed icon with opposite flags taken from
                // isSign, so the two always end up in different states.
                helper.setGone(R.id.iv_status,!item.isSign)
                        .setBackgroundRes(R.id.iv_status,R.drawable.dot_green)
                        .setGone(R.id.tv_resign,false)
                        .setGone(R.id.iv_isSign,item.isSign);
            }
        }
    }
}
