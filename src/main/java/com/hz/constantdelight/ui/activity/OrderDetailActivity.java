/*
 * Loads one exchange order by the "order_id" extra and fills the detail views. getOrderDetail
 * sends the id with the user id; on success it writes the image, goods name, address, receiver,
 * courier number and payment, then picks a status display, and on failure the page closes. The
 * copy button reads the courier number back from the displayed text and puts it on the clipboard.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.OrderDetailResp;
import com.hz.constantdelight.databinding.ActivityOrderDetailBinding;
import com.hz.constantdelight.utils.ClipboardUtils;
import com.hz.constantdelight.utils.GlideUtils;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity {
    private ActivityOrderDetailBinding mBinding;
    /**
     * Read from the intent in initData and sent as "orderNo" after passing through checkEmptyText;
     * it is null if the extra is absent.
     */
    private String orderId;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("order_id");
        getOrderDetail();
    }

    @Override
    protected void initViewListener() {
        mBinding.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked()) {
                    return;
                }
                // Copies whatever tvNo shows, so when the order has no courier number the copied
                // text is the checkEmptyText result set there.
                copyCourierNumber(mBinding.tvNo.getText().toString().trim());
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    private void getOrderDetail() {
        showLoading();
        RetrofitHelper.with(this).get("/api/commodityorder/userOrderInfo")
                .param("orderNo", checkEmptyText(orderId))
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<OrderDetailResp>, OrderDetailResp>() {
                    @Override
                    public void onSuccess(OrderDetailResp data) {
                        dismissLoading();
                        // A null payload only dismisses the loader and leaves the views as the
                        // layout defines them.
                        if (data != null) {
                            //回填数据
                            GlideUtils.loadRoundCircleImage(OrderDetailActivity.this, FileUtil.staticResourceCheck(data.commodityImage), mBinding.ivGoods,
                                    DensityUtil.dip2px(10f), R.drawable.bg_placeholder_landscape);
                            mBinding.tvGoodsName.setText(checkEmptyText(data.commodityName));
                            mBinding.tvAddress.setText(checkEmptyText(data.address));
                            mBinding.tvUsername.setText(checkEmptyText(data.name));
                            mBinding.tvPhone.setText(checkEmptyText(data.phone));
                            mBinding.tvNo.setText(checkEmptyText(data.courierNumber));
                            // The payment value is inserted into the payment_cost string resource.
                            mBinding.tvPayment.setText(getString(R.string.payment_cost, checkEmptyText(data.payment)));
                            //订单状态：0：已取消，1：待发货，2：已发货；3：已签收
                            switch (data.status) {
                                case 0:
                                    mBinding.tvStatusInfo.setVisibility(View.VISIBLE);
                                    mBinding.tvStatusInfo.setText("订单已取消，请重新下单");
                                    mBinding.tvStatusInfo.setTextColor(getResources().getColor(R.color.color_sub_text));
                                    break;
                                case 1:
                                    mBinding.tvStatusInfo.setVisibility(View.VISIBLE);
                                    mBinding.tvStatusInfo.setText("备货中，请耐心等待…");
                                    mBinding.tvStatusInfo.setTextColor(getResources().getColor(R.color.color_FFA302));
                                    break;
                                case 2:
                                    mBinding.llStatusInfo.setVisibility(View.VISIBLE);
                                    mBinding.tvStatus.setText("已发货");
                                    mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_0FCE8C));
                                    break;
                                case 3:
                                    mBinding.llStatusInfo.setVisibility(View.VISIBLE);
                                    mBinding.tvStatus.setText("订单已签收，如有疑问请添加客服二维码咨询");
                                    mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_FB130B));
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                        // After the base failure handling the page closes, since there is no order
                        // to show.
                        finish();
                    }
                }).start();
    }

    //复制运单号
    private void copyCourierNumber(String courierNumber) {
        //粘贴到系统剪贴板
        ClipboardUtils.inputClipboard(this, courierNumber);
        // The toast follows the clipboard call without checking its result.
        showToast("复制成功");
    }
}
