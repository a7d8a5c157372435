/*
 * Loads one shop good for the current user and shows its name, price, struck-through original
 * price and image. The exchange button then decides from the loaded stock and isExchange fields.
 * The loaded item is kept in goods, which stays null until the request succeeds, and that same
 * object is sent on as JSON. An event-bus subscription closes this screen when the pay flow asks
 * to go back.
 */
package com.hz.constantdelight.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.JsonUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.GoodsListResp;
import com.hz.constantdelight.databinding.ActivityGoodsDetailBinding;
import com.hz.constantdelight.utils.GlideUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 商品详情: one good of the points shop, fetched by its "goods_id" extra. Its exchange button
 * follows the shop list's rules: out of stock and too few points are refused, otherwise the good
 * goes to OrderConfrimActivity as JSON under "goods_info". The pay result's 返回首页 closes it, so the
 * shop shows again.
 */
public class GoodsDetailActivity extends BaseActivity {

    private ActivityGoodsDetailBinding mBinding;
    private GoodsListResp.ListBean goods;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityGoodsDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        // Observing with this activity as owner ties the subscription to its lifecycle. Any post
        // on event_return_goods_list closes the page, whatever value it carries.
        LiveEventBus.get("event_return_goods_list", Boolean.class).observe(this, back -> finish());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String goodsId = getIntent().getStringExtra("goods_id");
        // Without an id there is nothing to fetch, so the page closes at once.
        if (TextUtils.isEmpty(goodsId)) {
            showToast("商品信息错误，请刷新后重试");
            finish();
            return;
        }
        RetrofitHelper.with(this).get("/api/commodity/userCommodityInfo")
                .param("commodityId", goodsId)
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<GoodsListResp.ListBean>, GoodsListResp.ListBean>() {
                    @Override
                    public void onSuccess(GoodsListResp.ListBean data) {
                        // A null body leaves the page blank and goods null, so the exchange button
                        // stays inert.
                        if (data != null) showGoods(data);
                    }
                }).start();
    }

    private void showGoods(GoodsListResp.ListBean data) {
        goods = data;
        mBinding.tvTitle.setText(checkEmptyText(data.name));
        mBinding.tvNowPrice.setText(checkEmptyText(data.redeem));
        // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing.
        mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mBinding.tvOldPrice.setText(getString(R.string.goods_money, checkEmptyText(data.originalCost)));
        GlideUtils.loadImage(this, FileUtil.staticResourceCheck(data.image), mBinding.ivGoods, R.drawable.bg_placeholder_landscape);
    }

    @Override
    protected void initViewListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.btnConvert.setOnClickListener(v -> {
            // Nothing to exchange until the good has loaded.
            if (goods == null || isDoubleClicked()) return;
            // Stock is checked first, so an item with stock 0 reports out of stock even when
            // isExchange is 1.
            if (goods.stock == 0) {
                showToast("库存不足");
            } else if (goods.isExchange == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_info", JsonUtil.toJson(goods));
                readyGo(OrderConfrimActivity.class, bundle);
            } else {
                showToast("积分不足");
            }
        });
    }
}
