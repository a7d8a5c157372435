/*
 * Lists point history entries, showing the action, its time, the remaining balance and a signed
 * point amount. The sign and colour depend on the entry type.
 */
package com.hz.constantdelight.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.PointDetailsResp;

public class PointDetailsAdapter extends CustomQuickAdapter<PointDetailsResp.PointListBean, CustomViewHolder> {
    public PointDetailsAdapter() {
        super(R.layout.item_point_details);
    }

    @Override
    protected void convert(CustomViewHolder helper, PointDetailsResp.PointListBean item) {
        TextView tvTitle=(TextView) helper.getView(R.id.tv_title);
        tvTitle.setText(checkEmptyText(item.getAction()));
        TextView tvTime=(TextView) helper.getView(R.id.tv_time);
        tvTime.setText(checkEmptyText(item.getGmtCreate()));
        TextView tvNum=(TextView) helper.getView(R.id.tv_num);
        // The remaining balance is prefixed with "剩余" and two spaces.
        tvNum.setText(checkEmptyText("剩余  "+item.getSurplusPoint()));
        TextView tvPoint=(TextView) helper.getView(R.id.tv_point);
        // Type 2 counts as a gain and is shown green with a plus sign, so 10 displays as "+10积分".
        // Every other type is shown grey with a minus sign.
        if (item.getType()==2){
            tvPoint.setText(checkEmptyText("+"+ item.getPointDetailed()+"积分"));
            tvPoint.setTextColor(Color.parseColor("#0FCE8C"));
        }else {
            tvPoint.setText(checkEmptyText("-"+ item.getPointDetailed()+"积分"));
            tvPoint.setTextColor(Color.parseColor("#666666"));
        }
    }
}
