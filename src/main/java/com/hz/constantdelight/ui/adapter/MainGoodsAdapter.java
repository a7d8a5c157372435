/*
 * Binds each goods entry from the main response into an item_main_goods card: a top-rounded
 * picture, the name, the redeem value and an exchanged-count label built from the exchange_number
 * format string, each passed through checkEmptyText.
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

public class MainGoodsAdapter extends CustomQuickAdapter<MainResp.AppCommodityListBean, CustomViewHolder> {

    public MainGoodsAdapter() {
        super(R.layout.item_main_goods);
    }

    @Override
    protected void convert(CustomViewHolder helper, MainResp.AppCommodityListBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // The image path goes through FileUtil.staticResourceCheck before loading, and dip2px(10)
        // turns 10dp into pixels so the corner radius scales with screen density.
        GlideUtils.loadTopRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.image),
                imageView, DensityUtil.dip2px(10),R.drawable.bg_empty_topround);

        helper.setText(R.id.tv_title, checkEmptyText(item.name))
                .setText(R.id.tv_score, checkEmptyText(item.redeem))
                .setText(R.id.tv_numbers, getString(R.string.exchange_number, checkEmptyText(item.exchangedCount)));
    }
}
