/*
 * Shows order rows with a rounded goods image (20dp radius), the order number, the goods name and
 * the courier number. A status label and an action button are styled from item.status. The
 * constructor installs LoadingMoreFoot as the load-more footer. btn_cancel is registered with
 * addOnClickListener, and its taps are not handled here.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.OrderDetailResp;
import com.hz.constantdelight.ui.adapter.footer.LoadingMoreFoot;
import com.hz.constantdelight.utils.GlideUtils;

public class OrderListAdapter extends CustomQuickAdapter<OrderDetailResp, CustomViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_order_list);
        setLoadMoreView(new LoadingMoreFoot());
    }

    @Override
    protected void convert(CustomViewHolder helper, OrderDetailResp item) {
        ImageView imageView = helper.getView(R.id.iv_goods);
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.commodityImage),
                imageView, DensityUtil.dip2px(20),R.drawable.bg_placeholder_landscape);

        // Starting values are a "Cancelled" label and a "Contact support" button on orange, and
        // each branch below overrides part of them.
        String content = "已取消";
        String bgContent = "联系客服";
        int backgroundRes = R.drawable.btn_orange_29dp;
        // Every switch branch, default included, assigns both of these, which Java's
        // definite-assignment rule needs before they are read below.
        int bgTextRes,textColor;
        switch (item.status) {
            //备货中
            case 1:
                backgroundRes = R.drawable.btn_green_29dp;
                bgTextRes = R.drawable.btn_orange_line;
                content = "备货中";
                textColor = R.color.color_FFA302;
                bgContent = "取消";
                break;
            case 2:
                bgTextRes = R.drawable.btn_green_line;
                textColor = R.color.color_0FCE8C;
                content = "已发货";
                break;
            case 3:
                bgTextRes = R.drawable.btn_red_line;
                textColor = R.color.color_FB130B;
                content = "已收货";
                break;
            default:
                backgroundRes = R.drawable.btn_gray_29dp;
                bgTextRes = R.drawable.btn_gray_line;
                textColor = R.color.color_sub_text;
                bgContent = "已取消";
                break;
        }


        helper.setText(R.id.tv_order_id, checkEmptyText(item.orderNo))
                .setText(R.id.tv_title, checkEmptyText(item.commodityName))
                .setText(R.id.tv_courierNumber_id,checkEmptyText(item.courierNumber))
                .setGone(R.id.tv_courierNumber_no_title, item.status == 2 || item.status == 3)
                .setGone(R.id.tv_courierNumber_id, item.status == 2 || item.status == 3)
                .setGone(R.id.tv_status, item.status != 0)
                .setText(R.id.btn_cancel,bgContent)
                .setBackgroundRes(R.id.btn_cancel,backgroundRes)
                .setText(R.id.tv_status,content)
                .setTextColor(R.id.tv_status, getColor(textColor))
                .setBackgroundRes(R.id.tv_status,bgTextRes)
                .addOnClickListener(R.id.btn_cancel);
    }
}
