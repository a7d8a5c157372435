/*
 * Binds shop goods cards with a load-more footer, showing a struck-through original price, the
 * redeem price, a top-rounded image and an out-of-stock label. Taps on the convert button are
 * registered for the adapter's child click listener.
 */
package com.hz.constantdelight.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.GoodsListResp;
import com.hz.constantdelight.ui.adapter.footer.TopIndexLoadingMoreFoot;
import com.hz.constantdelight.utils.GlideUtils;

public class GoodsAdapter extends CustomQuickAdapter<GoodsListResp.ListBean, CustomViewHolder> {
    public GoodsAdapter() {
        super(R.layout.item_shop);
        setLoadMoreView(new TopIndexLoadingMoreFoot());
    }

    @Override
    protected void convert(CustomViewHolder holder, GoodsListResp.ListBean item) {
        ImageView iv = holder.getView(R.id.iv_goods_img);
        TextView tv_old_price = holder.getView(R.id.tv_old_price);
        TextView tvState = holder.getView(R.id.tvState);//库存不足
        // setFlags replaces all of the paint's flags, so anti-aliasing is set in the same call as
        // the strike-through; the flags are set on every bind because holders are reused.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_old_price.getPaint().setAntiAlias(true);
        tv_old_price.setText(getString(R.string.goods_money, checkEmptyText(item.originalCost)));

        GlideUtils.loadTopRoundCircleImage(holder.itemView.getContext(), FileUtil.staticResourceCheck(item.image),
                iv, DensityUtil.dip2px(10), R.drawable.bg_empty_topround,
                R.drawable.bg_placeholder_rectangle);
        holder.setText(R.id.tv_goods_name, checkEmptyText(item.name))
                .setText(R.id.tv_now_price, checkEmptyText(item.redeem))
                .addOnClickListener(R.id.btn_convert);
        // Only a stock of exactly 0 shows the label, and any other value, negative ones included,
        // hides it; both branches set visibility so that reused rows reset.
        if (item.stock != 0) {
            tvState.setVisibility(View.GONE);
        } else {
            tvState.setText("库存不足");
            tvState.setVisibility(View.VISIBLE);
        }
    }

}
