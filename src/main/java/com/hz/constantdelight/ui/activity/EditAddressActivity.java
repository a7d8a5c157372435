/*
 * Runs a form that creates a new delivery address or edits an existing one, chosen by the
 * "address_mode" extra. initData fills the form from the "address_info" JSON extra in edit mode. A
 * region picker dialog fills the four-level region list, and a switch sets the default flag. The
 * save button checks each field in turn, then posts to the save or update endpoint. A successful
 * create returns the new address, with its server id, as JSON to the caller, while a successful
 * update just closes the screen.
 */
package com.hz.constantdelight.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.JsonUtil;
import com.hz.baserequest.utils.StringUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.AddressResp;
import com.hz.constantdelight.bean.response.CityDataResp;
import com.hz.constantdelight.databinding.ActivityEditAddressBinding;
import com.hz.constantdelight.ui.dialog.AddressDialog;
import com.hz.constantdelight.widget.SlideButton;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class EditAddressActivity extends BaseActivity {

    private ActivityEditAddressBinding mBinding;
    /**
     * Region picks from the dialog in a fixed order: 0 province, 1 city, 2 county, 3 town. It
     * stays null until the user confirms a pick in the dialog, and each pick replaces the whole
     * list.
     */
    private List<CityDataResp> selectCityDataList;

    /**
     * The address parsed from the intent in edit mode. It supplies the id for the update request
     * and the region fields when no new region was picked.
     */
    private AddressResp addressResp;

    @Override
    protected void initConstants() {

    }

    /**
     * 0 means add and 1 means edit, as read from "address_mode". Any value other than 0 sends the
     * save button to the update request.
     */
    private int editType = 0;
    /**
     * Default flag sent to the server as an int, 1 when the switch is on and 0 when it is off.
     */
    private int isSetDefault = 0;
    /**
     * Built once in initCityDialog and reused for every tap on the region row.
     */
    private AddressDialog addressPopup;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityEditAddressBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Both helpers use mBinding, so they must run after the binding is inflated and set as the
        // content view.
        initSildeButton();
        initCityDialog();

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    private void initCityDialog() {

        addressPopup = new AddressDialog(this);
        addressPopup.setOnReusltListener(new AddressDialog.OnReusltListener() {
            @Override
            public void onResult(CityDataResp provinceData, CityDataResp cityData, CityDataResp countyData, CityDataResp inTownData) {
                // A new list is built on each result, so an earlier pick never leaves stale
                // entries behind.
                selectCityDataList = new ArrayList<>();
                selectCityDataList.add(provinceData);
                selectCityDataList.add(cityData);
                selectCityDataList.add(countyData);
                selectCityDataList.add(inTownData);

                // The label is built from the address_detail string resource, which takes four
                // names in order. saveAddressInfo sends selectCityDataList, not this text, so the
                // two stay in step only through this callback.
                mBinding.tvAddress.setText(getString(R.string.address_detail, checkEmptyText(provinceData.name), checkEmptyText(cityData.name), checkEmptyText(countyData.name), checkEmptyText(inTownData.name)));
            }


        });


        // asCustom applies these dismiss, shadow and drag options to addressPopup. The builder is
        // not kept; the configured dialog is shown later through addressPopup.show().
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .enableDrag(false)
                .asCustom(addressPopup);
    }

    private void initSildeButton() {

        int colorCir = Color.parseColor("#e9e9e9");
        int colorCirOn = Color.parseColor("#0fce8c");
        int colorOff = Color.parseColor("#e9e9e9");
        int colorOn = Color.parseColor("#ffffff");
        int colorBg = Color.parseColor("#ffffff");

        // Sets the switch colours for the circle, the checked circle, the off track, the on track
        // and the background, all from fixed hex values.
        mBinding.slide.setSmallCircleModel(colorCir, colorCirOn, colorOff, colorOn, colorBg);

        // Starts unchecked to match isSetDefault = 0. In edit mode initData sets it again from the
        // loaded address.
        mBinding.slide.setChecked(false);
        mBinding.slide.setOnCheckedListener(new SlideButton.SlideButtonOnCheckedListener() {
            @Override
            public void onCheckedChangeListener(boolean isChecked) {
                isSetDefault = isChecked ? 1 : 0;
            }
        });

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // A missing extra gives 0, so the screen opens in add mode.
        editType = getIntent().getIntExtra("address_mode", 0);
        switch (editType) {
            case 0:
                mBinding.topbar.setTitle("新增地址");
                break;
            case 1:
                // If the JSON can't be turned into an address, addressResp stays null and the form
                // stays blank, but the edit title is still set.
                addressResp = JsonUtil.fromJson(getIntent().getStringExtra("address_info"), AddressResp.class);
                if (addressResp != null) {
                    mBinding.tvPhoneNum.setText(checkEmptyText(addressResp.phone));
                    mBinding.tvName.setText(checkEmptyText(addressResp.name));
                    mBinding.tvAddressDetail.setText(checkEmptyText(addressResp.address));
                    mBinding.tvAddress.setText(getString(R.string.address_detail, checkEmptyText(addressResp.provinceName), checkEmptyText(addressResp.cityName), checkEmptyText(addressResp.countyName), checkEmptyText(addressResp.townName)));
                    mBinding.slide.setChecked(addressResp.isDefault == 1);
                    // Copies the stored flag so that a switch the user never touches still
                    // resubmits the old value.
                    isSetDefault = addressResp.isDefault;
                }
                mBinding.topbar.setTitle("修改地址");
                break;

        }


    }


    @Override
    protected void initViewListener() {

        mBinding.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A repeated tap reported by isDoubleClicked() is ignored, so the dialog is not
                // shown twice.
                if (isDoubleClicked()) {
                    return;
                }
                addressPopup.show();
            }
        });

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A repeated tap is dropped here so that two save requests are not sent.
                if (isDoubleClicked()) {
                    return;
                }

                // Checks run in a fixed order: name, phone, region, detail. Only the first failure
                // shows a toast, and nothing is sent.
                if (TextUtils.isEmpty(mBinding.tvName.getText().toString().trim())) {
                    showToast("请输入联系人");
                    return;
                }

                // The phone must be non-empty and pass StringUtil.isMobileNO after trimming.
                if (TextUtils.isEmpty(mBinding.tvPhoneNum.getText().toString().trim()) || !StringUtil.isMobileNO(mBinding.tvPhoneNum.getText().toString().trim())) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                // The region is judged by its label text, not by selectCityDataList.
                if (TextUtils.isEmpty(mBinding.tvAddress.getText().toString().trim())) {
                    showToast("请选择所在地区");
                    return;
                }

                if (TextUtils.isEmpty(mBinding.tvAddressDetail.getText().toString().trim())) {
                    showToast("请输入详细地址");
                    return;
                }

                // Only mode 0 creates a record; every other mode updates one.
                if(editType==0){
                  saveAddressInfo();
                }else{
                    editAddressInfo();
                }

            }
        });

    }

    private void saveAddressInfo(){
        // Each callback below calls dismissLoading, so the spinner ends on both success and
        // failure.
        showLoading();

        // The region ids and names come from selectCityDataList indices 0 to 3, so a region must
        // have been picked before this request is built.
        RetrofitHelper.with(this).post("/api/address/save")
                .param("address" ,mBinding.tvAddressDetail.getText().toString().trim())
                .param("isDefault" , isSetDefault)
                .param("name" , mBinding.tvName.getText().toString().trim())
                .param("phone" ,  mBinding.tvPhoneNum.getText().toString().trim())
                .param("userId" , HzApp.getApp().getUserid())
                .param("provinceId" ,  selectCityDataList.get(0).id)
                .param("provinceName" ,  selectCityDataList.get(0).name)
                .param("cityId" ,  selectCityDataList.get(1).id)
                .param("cityName" ,  selectCityDataList.get(1).name)
                .param("countyId" ,  selectCityDataList.get(2).id)
                .param("countyName" ,  selectCityDataList.get(2).name)
                .param("townId" ,  selectCityDataList.get(3).id)
                .param("townName" ,  selectCityDataList.get(3).name)
                .callback(new LocalCallBack<BaseResult<String>,String>(){
                    @Override
                    public void onSuccess(String data) {
                      dismissLoading();
                      showToast("保存成功");

                        // Rebuilds the saved address from the form, the same values that were just
                        // posted, so the caller can show it without fetching it again.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        AddressResp resp = new AddressResp();
                        resp.address = mBinding.tvAddressDetail.getText().toString().trim();
                        resp.isDefault = isSetDefault;
                        resp.name = mBinding.tvName.getText().toString().trim();
                        resp.phone =  mBinding.tvPhoneNum.getText().toString().trim();
                        resp.userId =  HzApp.getApp().getUserid();
                        resp.provinceId =  selectCityDataList.get(0).id;
                        resp.provinceName =  selectCityDataList.get(0).name;
                        resp.cityId =  selectCityDataList.get(1).id;
                        resp.cityName =  selectCityDataList.get(1).name;
                        resp.countyId =  selectCityDataList.get(2).id;
                        resp.countyName =  selectCityDataList.get(2).name;
                        resp.townId =  selectCityDataList.get(3).id;
                        resp.townName =  selectCityDataList.get(3).name;
                        // The id is the string the server returned for the new record.
                        resp.id =  data;

                        // Uses the same "address_info" key and JSON form that initData reads in
                        // edit mode.
                        bundle.putString("address_info", JsonUtil.toJson(resp));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                    }
                }).start();

    }

    private void editAddressInfo(){
        showLoading();
        // The builder is kept in a variable so the region parameters can be added on one of two
        // branches before the URL and callback are set.
        RetrofitHelper.HttpBuilder builder =  RetrofitHelper.with(this);
                builder.param("address" ,mBinding.tvAddressDetail.getText().toString().trim())
                .param("id" , checkEmptyText(addressResp.id))
                .param("isDefault" , isSetDefault)
                .param("name" , mBinding.tvName.getText().toString().trim())
                .param("phone" ,  mBinding.tvPhoneNum.getText().toString().trim())
                .param("userId" , HzApp.getApp().getUserid());
                // A newly picked region wins over the one loaded with the address
                if(selectCityDataList!=null&&selectCityDataList.size()==4) {
                    builder.param("provinceId", selectCityDataList.get(0).id)
                            .param("provinceName", selectCityDataList.get(0).name)
                            .param("cityId", selectCityDataList.get(1).id)
                            .param("cityName", selectCityDataList.get(1).name)
                            .param("countyId", selectCityDataList.get(2).id)
                            .param("countyName", selectCityDataList.get(2).name)
                            .param("townId", selectCityDataList.get(3).id)
                            .param("townName", selectCityDataList.get(3).name);
                }else{
                    // Reuses the region parsed from "address_info" when no new region was picked.
                    builder.param("provinceId", addressResp.provinceId)
                            .param("provinceName", addressResp.provinceName)
                            .param("cityId", addressResp.cityId)
                            .param("cityName", addressResp.cityName)
                            .param("countyId", addressResp.countyId)
                            .param("countyName", addressResp.countyName)
                            .param("townId", addressResp.townId)
                            .param("townName", addressResp.townName);
                }
               builder.post("/api/address/update")
                .callback(new LocalCallBack<BaseResult<String>,String>(){
                    @Override
                    public void onSuccess(String data) {
                        // No result intent is set on update, so the caller gets no updated data
                        // back from this screen.
                        showToast("修改成功");
                        dismissLoading();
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
