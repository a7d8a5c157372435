/*
 * Binds training target records into a table column, in a share or normal layout chosen by the
 * constructor flag. The row at layout position 0 is styled as a header: white text on a green
 * background, with its full value. Other rows show grey text, the integer part of the value, and
 * an advice color chosen by status.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.ReportInfoResp;

public class SportsTargetAdapter extends CustomQuickAdapter<ReportInfoResp.TrainingTargetRecordsListBean, CustomViewHolder> {
    public SportsTargetAdapter(boolean isShare) {
        super(isShare?R.layout.item_sports_target_share:R.layout.item_sports_target);
    }

    @Override
    protected void convert(CustomViewHolder helper, ReportInfoResp.TrainingTargetRecordsListBean item) {
        int position = helper.getLayoutPosition();
        int tvColor = position == 0 ? R.color.white : R.color.color_666666;
        helper.setText(R.id.tv_value, checkEmptyText(item.itemValue))
                .setText(R.id.tv_advise, checkEmptyText(item.comment))
                .setTextColor(R.id.tv_value, getColor(tvColor))
                .setTextColor(R.id.tv_reach_value, getColor(tvColor))
                .setBackgroundRes(R.id.ll_layout,position == 0 ? R.drawable.bg_tag_green:R.drawable.bg_content_gary);
        if(position != 0){
            // Split on an escaped dot, because a bare "." regex matches any character. So "12.5"
            // shows "12" and "12" stays "12". A null value yields a one-element array holding
            // null, which is what checkEmptyText then receives.
            String[] split = item.value == null ? new String[]{null} : item.value.split("\\.");
            helper.setTextColor(R.id.tv_advise, getColor(item.status == 2 ? R.color.color_FB130B : R.color.color_0FCE8C))
                    .setText(R.id.tv_reach_value,checkEmptyText(split[0]));
        }else{
            helper.setTextColor(R.id.tv_advise, getColor(R.color.white))
                    .setText(R.id.tv_reach_value,checkEmptyText(item.value));
        }
    }
}
