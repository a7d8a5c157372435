/*
 * Shows a confirm-order page for one goods item and submits the exchange order. initData parses
 * the goods JSON from the "goods_info" extra, fills the goods views and fetches the user's default
 * address. showAddress is the one place that switches between the address card and the add-address
 * prompt, and it records addressId and hasDefaultAddress. Address changes come back through
 * onActivityResult or the "event_return_default_address" event, and both end in showAddress or a
 * fresh fetch. Submitting posts the order with addressId, the goods id and its redeem value, then
 * opens PayResultActivity with the returned order id and closes this page.
 */
package com.hz.constantdelight.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.JsonUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.AddressResp;
import com.hz.constantdelight.bean.response.DefaultAddressResp;
import com.hz.constantdelight.bean.response.GoodsListResp;
import com.hz.constantdelight.databinding.ActivityConfirmOrderBinding;
import com.hz.constantdelight.utils.GlideUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 确认订单页面
 */
public class OrderConfrimActivity extends BaseActivity {
    /**
     * Request code used when opening either address screen; onActivityResult only handles results
     * that come back with this code.
     */
    public static final int ADRESS_CODE = 0x3E9;
    private ActivityConfirmOrderBinding mBinding;
    private GoodsListResp.ListBean dataBean;
    private String dataJson;
    /**
     * Id of the last non-null address given to showAddress, sent as "addressId" when the order is
     * saved.
     */
    private String addressId;
    /**
     * Set from each default-address response; decides the prompt text and whether tapping the
     * prompt opens the address list or the edit page.
     */
    private boolean hasOtherAddress;
    /**
     * True whenever showAddress last received a non-null address, including one picked from the
     * list and not only the server default; the submit button checks it before ordering.
     */
    private boolean hasDefaultAddress;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityConfirmOrderBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        //监听返回默认地址的事件
        LiveEventBus.get("event_return_default_address", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                if (isRefresh) {
                    //刷新默认地址
                    initAddressData();
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataJson = getIntent().getStringExtra("goods_info");
        // An empty or absent extra shows a toast and finishes the page instead of filling the
        // views or requesting an address.
        if (!TextUtils.isEmpty(dataJson)) {
            dataBean = JsonUtil.fromJson(dataJson, GoodsListResp.ListBean.class);
            initGoodsData();
            initAddressData();
        } else {
            showToast("商品信息错误，请刷新后重试");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initAddressData() {
        //获取默认地址
        RetrofitHelper.with(this).get("/api/address/defaultAddrss")
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<DefaultAddressResp>, DefaultAddressResp>() {
                    @Override
                    public void onSuccess(DefaultAddressResp data) {
                        // Only the value 1 counts as having other addresses; it is stored before
                        // showAddress runs so the prompt text there reflects this response.
                        hasOtherAddress = data.hasOtherAddress == 1 ? true : false;
                        showAddress(data.addressData);
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                }).start();
    }

    private void showAddress(AddressResp data) {
        // Exactly one of the address card and the add prompt is visible: a null address shows the
        // prompt, a non-null one shows the card.
        mBinding.llAddress.setVisibility(data != null ? View.VISIBLE : View.GONE);
        mBinding.tvAddnew.setVisibility(data == null ? View.VISIBLE : View.GONE);
        mBinding.tvAddnew.setText(hasOtherAddress ? "请选择收货地址" : "新增收货地址");
        if (data != null) {
            mBinding.tvTitleAndPhone.setText(getString(R.string.name_with_phone, checkEmptyText(data.name), checkEmptyText(data.phone)));
            mBinding.tvAddress.setText(getString(R.string.address_detail, checkEmptyText(data.provinceName), checkEmptyText(data.cityName),
                    checkEmptyText(data.countyName), checkEmptyText(data.townName)));
            // On a null address addressId keeps its previous value, but submission is then routed
            // to the address list because hasDefaultAddress becomes false.
            addressId = data.id;
        }
        hasDefaultAddress = data != null;
    }

    private void initGoodsData() {
        mBinding.tvGoodsName.setText(checkEmptyText(dataBean.name));
        // setFlags replaces every paint flag with strike-through plus hinting, which also clears
        // anti-aliasing; the next line turns anti-aliasing back on.
        mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.HINTING_ON);
        mBinding.tvOldPrice.getPaint().setAntiAlias(true);// 抗锯齿
        // The old price is struck through and formatted with the goods_money string, while the
        // current price shows the raw redeem value.
        mBinding.tvOldPrice.setText(getString(R.string.goods_money, checkEmptyText(dataBean.originalCost)));
        mBinding.tvNowPrice.setText(checkEmptyText(dataBean.redeem));

        // The image path goes through FileUtil.staticResourceCheck before loading with 10dp
        // rounded corners and a landscape placeholder.
        GlideUtils.loadRoundCircleImage(this, FileUtil.staticResourceCheck(dataBean.image), mBinding.ivGoods, DensityUtil.dip2px(10f),
                R.drawable.bg_placeholder_landscape
        );
    }

    @Override
    protected void initViewListener() {
        mBinding.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked()) {
                    return;
                }
                readyGoForResult(AddressListActivity.class, ADRESS_CODE);
            }
        });
        //新增收货地址
        mBinding.tvAddnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //有其他地址，就跳转到地址列表页面，否则跳到编辑页面
                if (hasOtherAddress) {
                    readyGoForResult(AddressListActivity.class, ADRESS_CODE);
                } else {
                    readyGoForResult(EditAddressActivity.class, ADRESS_CODE);
                }
            }
        });
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked()) {
                    return;
                }
                // Without an address the click opens the address list instead of submitting; the
                // chosen address comes back through onActivityResult.
                if (hasDefaultAddress) {
                    convertGoods();
                } else {
                    showToast("请先填写地址");
                    readyGoForResult(AddressListActivity.class, ADRESS_CODE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or a null Intent leave the shown address unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                //处理返回结果
                switch (requestCode) {
                    //选择地址返回
                    case ADRESS_CODE:
                        //跳转地址列表，选择地址返回
                        Bundle extras = data.getExtras();
                        String addrJson = extras.getString("address_info");
                        AddressResp addressResp = JsonUtil.fromJson(addrJson, AddressResp.class);
                        // If the returned JSON does not parse to an address, the default address
                        // is fetched again so the view matches the server; otherwise the returned
                        // address is shown directly with no request.
                        if (addressResp == null) {
                            initAddressData();
                        } else {
                            showAddress(addressResp);
                        }

                        break;
                }
            }
        }
    }

    private void convertGoods() {
        // The loading indicator is dismissed in both the success and the failure callback.
        showLoading();
        //我要兑换
        RetrofitHelper.with(this).post("/api/commodityorder/save")
                .param("addressId", addressId)
                .param("commodity", dataBean.id)
                .param("payment", dataBean.redeem)
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<String>, String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        showToast("兑换成功");
                        //跳转到支付成功页面
                        Bundle bundle = new Bundle();
                        // The returned string is forwarded as the order id; finish removes this
                        // page so going back from the result page does not return to the confirm
                        // step.
                        bundle.putString("order_id", data);
                        readyGo(PayResultActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                    }
                }).start();
    }
}
