/*
 * Lists the current user's addresses from /api/address/list and keeps that list in step with every
 * change made here or in EditAddressActivity. BaseActivity drives the setup: initView builds the
 * list, initData loads it, and initViewListener wires refresh, add and the row actions. Every
 * change funnels into changed(), which reloads the list and posts on the event bus. A row tap
 * instead ends the screen with a result.
 */
package com.hz.constantdelight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.JsonUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.AddressResp;
import com.hz.constantdelight.databinding.ActivityAddressListBinding;
import com.hz.constantdelight.ui.adapter.AddressAdapter;
import com.hz.constantdelight.ui.dialog.CustomDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * 收货地址: the user's delivery addresses. Tapping one returns it to the caller as JSON under
 * "address_info" with RESULT_OK. Each row can be edited, made the default or deleted, and the top
 * bar adds a new one; after each change the list reloads and "event_return_default_address" tells
 * the order screen to fetch the default address again.
 */
public class AddressListActivity extends BaseActivity {

    /**
     * Add and edit share this request code, so onActivityResult treats both returns alike.
     */
    private static final int EDIT_CODE = 0x3EA;

    private ActivityAddressListBinding mBinding;
    private AddressAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityAddressListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.topbar.setTitle("收货地址").setRightText("新增地址");
        adapter = new AddressAdapter();
        // The empty layout is placed in the refresh layout's parent, so the adapter shows it while
        // it holds no rows.
        adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) mBinding.srlAddressList.getParent());
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.setAdapter(adapter);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getAddressList();
    }

    /**
     * Every reload ends the pull-to-refresh spinner, whether it succeeds or fails. setNewData
     * replaces all rows rather than appending.
     */
    private void getAddressList() {
        RetrofitHelper.with(this).get("/api/address/list")
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<List<AddressResp>>, List<AddressResp>>() {
                    @Override
                    public void onSuccess(List<AddressResp> data) {
                        mBinding.srlAddressList.finishRefresh();
                        adapter.setNewData(data);
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        mBinding.srlAddressList.finishRefresh();
                        // LocalCallBack's default failure handling still runs after the spinner
                        // stops.
                        super.onFailure(data);
                    }
                }).start();
    }

    @Override
    protected void initViewListener() {
        mBinding.srlAddressList.setOnRefreshListener(refreshLayout -> getAddressList());
        // address_mode 0 opens the editor for a new address. The edit branch below passes 1
        // together with address_info to edit an existing one.
        mBinding.topbar.setRightTextClick(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("address_mode", 0);
            readyGo(EditAddressActivity.class, bundle, EDIT_CODE);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            AddressResp item = adapter.getItem(position);
            // Rows that no longer exist and rapid repeat taps are skipped, so one tap cannot start
            // two requests or two screens.
            if (item == null || isDoubleClicked()) return;
            int id = view.getId();
            // Choosing a row sends it back as JSON and closes the list, so the caller receives the
            // address in its onActivityResult.
            if (id == R.id.ll_address) {
                Intent intent = new Intent();
                intent.putExtra("address_info", JsonUtil.toJson(item));
                setResult(RESULT_OK, intent);
                finish();
            } else if (id == R.id.iv_edit) {
                Bundle bundle = new Bundle();
                bundle.putInt("address_mode", 1);
                bundle.putString("address_info", JsonUtil.toJson(item));
                readyGo(EditAddressActivity.class, bundle, EDIT_CODE);
            } else if (id == R.id.iv_check) {
                // Only a row whose isDefault is not 1 sends the request; tapping the current
                // default does nothing.
                if (item.isDefault != 1) setDefault(item);
            } else if (id == R.id.tv_delete) {
                confirmDelete(item);
            }
        });
    }

    private void setDefault(AddressResp item) {
        RetrofitHelper.with(this).post("/api/address/updateDefaultAddress")
                .param("id", item.id)
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<String>, String>() {
                    @Override
                    public void onSuccess(String data) {
                        changed();
                    }
                }).start();
    }

    private void confirmDelete(AddressResp item) {
        View dialogView = inflate(R.layout.dialog_content_confirm);
        // Deletion waits for the dialog's confirm button; cancel only closes the dialog.
        CustomDialog dialog = new CustomDialog.Builder(this, R.style.MyDialogStyle, dialogView).build();
        dialog.setText(R.id.tv_content, "确定删除该地址吗？")
                .setClick(R.id.tv_confirm, v -> {
                    delete(item);
                    dialog.dismiss();
                })
                .setClick(R.id.tv_cancel, v -> dialog.dismiss())
                .show();
    }

    /**
     * On success this shows a toast and reloads. A failed request leaves the list as it was.
     */
    private void delete(AddressResp item) {
        RetrofitHelper.with(this).post("/api/address/delete")
                .param("id", item.id)
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<String>, String>() {
                    @Override
                    public void onSuccess(String data) {
                        showToast("删除成功");
                        changed();
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor sets no result after an update, so every return counts as a change.
        if (requestCode == EDIT_CODE) changed();
    }

    /**
     * Reloads the list and posts on event_return_default_address so another screen can fetch its
     * default again. The value true is only a signal.
     */
    private void changed() {
        getAddressList();
        LiveEventBus.get("event_return_default_address", Boolean.class).post(true);
    }
}
