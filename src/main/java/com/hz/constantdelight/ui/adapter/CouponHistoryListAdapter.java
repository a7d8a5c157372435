/*
 * Binds each used-coupon record to a row with the coupon name, icon, receive and use times, and
 * the user's mobile number when present. Records whose titleCount is positive also show a group
 * header with a date and a record count.
 */
package com.hz.constantdelight.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.CouponUsedRecordResp;
import com.hz.constantdelight.utils.GlideUtils;

public class CouponHistoryListAdapter extends CustomQuickAdapter<CouponUsedRecordResp.ListDTO, CustomViewHolder> {

    public CouponHistoryListAdapter() {
        super(R.layout.item_coupon_history_list);
    }

    @Override
    protected void convert(CustomViewHolder helper, CouponUsedRecordResp.ListDTO item) {
        RelativeLayout rlGroup = helper.getView(R.id.rlGroup);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvAmount = helper.getView(R.id.tvAmount);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView ivState = helper.getView(R.id.ivState);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvStartTime = helper.getView(R.id.tvStartTime);
        TextView tvEndTime = helper.getView(R.id.tvEndTime);
        TextView tvCode = helper.getView(R.id.tvCode);

        tvTitle.setText(item.getCouponName());
        // Both times arrive as "yyyy-MM-dd HH:mm:ss" and are reformatted to month, day, hour and
        // minute before going through checkEmptyText.
        tvStartTime.setText("领取时间：" + checkEmptyText(TimeUtil.formatTime(item.getReceiveTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")));
        tvEndTime.setText("使用时间：" + checkEmptyText(TimeUtil.formatTime(item.getWriteOffTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm")));
        GlideUtils.loadImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.getIconUrl()), ivIcon);
        // Only a null mobile hides the user line; an empty string still shows the label.
        if (item.getMobile() != null) {
            tvCode.setVisibility(View.VISIBLE);
            tvCode.setText("用户：" + item.getMobile());
        } else {
            tvCode.setVisibility(View.GONE);
        }

        // Visibility is set on every bind, so a recycled row never keeps another record's header.
        // For example, titleCount 3 shows "共3条", with titleDate reformatted from yyyy-MM-dd to
        // MM.dd.
        if (item.getTitleCount() > 0) {
            rlGroup.setVisibility(View.VISIBLE);
            tvDate.setText(checkEmptyText(TimeUtil.formatTime(item.getTitleDate(),"yyyy-MM-dd","MM.dd")));
            tvAmount.setText("共"+item.getTitleCount()+"条");
        } else {
            rlGroup.setVisibility(View.GONE);
        }
    }
}
