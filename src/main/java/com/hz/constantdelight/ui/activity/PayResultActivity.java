/*
 * Ends the exchange flow with two exits: returning to the goods list, or opening the order details
 * for the "order_id" extra received from the confirm page.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.databinding.ActivityPayResultBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 订单支付完成页面
 */
public class PayResultActivity extends BaseActivity {
    private ActivityPayResultBinding mBinding;
    private String orderId;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityPayResultBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initViewListener() {
        //返回首页
        mBinding.btnBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过消息订阅返回首页，刷新 商品列表界面
                LiveEventBus.get("event_return_goods_list", Boolean.class).post(true);
                finish();
            }
        });
        //跳转到订单详情
        mBinding.btnTurnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked()) {
                    return;
                }
                //跳转到订单详情页面
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderId);
                // This page is not finished here, so going back from the order details returns to
                // it.
                readyGo(OrderDetailActivity.class, bundle);
            }
        });
    }
}
