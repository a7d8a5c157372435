/*
 * Binds the target names that head the columns of the target table, with a share or normal layout
 * picked in the constructor. The row at layout position 0 is drawn as a header: 12sp white text on
 * a green background. Later rows use 9sp grey text on a grey background.
 */
package com.hz.constantdelight.ui.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.ReportInfoResp;

public class SportsTargetTitleAdapter extends CustomQuickAdapter<ReportInfoResp.TrainingTargetRecordsListBean,CustomViewHolder> {
    public SportsTargetTitleAdapter(boolean isShare) {
        super(isShare? R.layout.item_sports_target_title_share:R.layout.item_sports_target_title);
    }

    @Override
    protected void convert(CustomViewHolder helper, ReportInfoResp.TrainingTargetRecordsListBean item) {
        int position = helper.getLayoutPosition();
        int tvColor = position == 0 ? R.color.white : R.color.color_666666;
        TextView textView = helper.getView(R.id.tv_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,position == 0 ? 12 : 9);
        helper.setText(R.id.tv_title,checkEmptyText(item.targetName))
                .setTextColor(R.id.tv_title, getColor(tvColor))
                .setBackgroundRes(R.id.ll_layout,position == 0 ? R.drawable.bg_tag_green:R.drawable.bg_content_gary);
    }
}
