/*
 * Lets the user pick a DLNA renderer found on the local network, cast the media URL passed in the
 * launching intent to it, and later stop or switch that cast. initView shows a loading popup and
 * posts a 60-second timeout, and onResume starts a device search. Each device the registry
 * listener reports closes the popup, cancels the timeout and is appended once to deviceList, which
 * backs the adapter. Tapping a device and confirming calls screenPush. The cast callbacks then set
 * isPushed and swap the device list for the pushed panel. isPushed is the shared flag that decides
 * whether to search again, whether stopPush does anything, and whether leaving needs confirmation.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.android.cast.dlna.dmc.control.ICastInterface;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.bean.common.CastObject;
import com.hz.constantdelight.databinding.ActivityScreenPushBinding;
import com.hz.constantdelight.ui.adapter.DeviceListAdapter;
import com.hz.constantdelight.ui.dialog.CustomDialog;
import com.hz.constantdelight.ui.dialog.SearchDeviceLoadingDialog;
import com.hz.constantdelight.utils.EmptyViewUtil;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.fourthline.cling.model.meta.Device;

public class ScreenPushActivity extends BaseActivity {

    private ActivityScreenPushBinding mBinding;
    private DeviceListAdapter deviceListAdapter;
    /**
     * Backing list for the adapter. A refresh replaces it with a new empty list, and onDeviceAdded
     * appends to it.
     */
    private List<Device> deviceList = new ArrayList<>();
    /**
     * Set by the cast success callback and cleared only by stopPush. While it is set, onResume
     * does not search again and back navigation asks for confirmation.
     */
    private boolean isPushed;
    /**
     * Chosen in the item click before the confirm dialog opens, so that screenPush and the success
     * callback both know the target device.
     */
    private Device seletedDevice;
    private SearchDeviceLoadingDialog searchDeviceLoadingDialog;
    /**
     * Posted from initView with a 60,000 ms delay. If no device arrives first, it closes the
     * loading popup and clears the searching title.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (searchDeviceLoadingDialog != null) {
                searchDeviceLoadingDialog.dismiss();
            }
            mBinding.topbar.setTitle("");
        }
    };
    /**
     * Stays empty until initData reads the intent extra. An empty or null value blocks casting in
     * both the item click and screenPush.
     */
    private String pushUrl = "";
    private String pushTitle = "";
    /**
     * Held so that onDestroy can unregister the same listener instance it registered.
     */
    private OnDeviceRegistryListener deviceRegistryListener;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityScreenPushBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.topbar.setTitle("设备搜索中...");
        initDeviceList();
        // showLoadingDialog only builds and wraps the popup; the next line actually displays it.
        showLoadingDialog();
        searchDeviceLoadingDialog.show();
        // Cancelled in onDeviceAdded when a device shows up, and in onDestroy.
        getBaseHandler().postDelayed(runnable, 60 * 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding in onStart and unbinding in onStop ties the cast service to the time the screen
        // is visible.
        DLNACastManager.getInstance().bindCastService(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DLNACastManager.getInstance().unbindCastService(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No new search is started while casting, so coming back to the screen leaves the active
        // session alone.
        if (!isPushed) {
            DLNACastManager.getInstance().search(null, 60);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent; the TextUtils.isEmpty checks later
        // treat that the same as an empty URL.
        pushUrl = getIntent().getStringExtra("screen_push_url");
        pushTitle = getIntent().getStringExtra("screen_push_url");
    }

    @Override
    protected void initViewListener() {
        mBinding.topbar.setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh gives the adapter a new empty list before searching again. This way the
                // contains check in onDeviceAdded starts from empty, and devices found earlier can
                // be listed again.
                mBinding.topbar.setTitle("设备搜索中...");
                deviceList = new ArrayList<>();
                deviceListAdapter.setNewData(deviceList);
                DLNACastManager.getInstance().search(null, 60);
            }
        });

        mBinding.topbar.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backPress();
            }
        });

        mBinding.tvChangeDeivce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap when isDoubleClicked reports a rapid repeat.
                if (isDoubleClicked()) return;
                // Shows the device list again without stopping the current cast. Picking a device
                // from it later stops the old cast before starting the new one.
                mBinding.llDeivces.setVisibility(View.VISIBLE);
                mBinding.llScreenPushed.setVisibility(View.GONE);
            }
        });

        mBinding.tvUnpush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isDoubleClicked()) return;
                View dialogView = inflate(R.layout.dialog_content_confirm);
                CustomDialog customDialog = new CustomDialog.Builder(ScreenPushActivity.this, R.style.MyDialogStyle, dialogView).build();
                customDialog.setText(R.id.tv_content, "是否停止投屏？")
                        .setClick(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clears the highlighted row before stopping, so the list shows no
                                // selected device afterwards.
                                deviceListAdapter.setDefaultSelect(-1);
                                stopPush();
                                customDialog.dismiss();
                            }
                        })
                        .setClick(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        })
                        .show();


            }
        });

        // The assignment inside the call keeps the listener reference for unregisterListener in
        // onDestroy.
        DLNACastManager.getInstance().registerDeviceListener(deviceRegistryListener = new OnDeviceRegistryListener() {
            @Override
            public void onDeviceAdded(final Device<?, ?, ?> device) {
                // The first device ends the loading state: the popup closes and the timeout is
                // removed so it cannot blank the title later.
                if (searchDeviceLoadingDialog != null) {
                    searchDeviceLoadingDialog.dismiss();
                    getBaseHandler().removeCallbacks(runnable);
                }
                // contains uses Device equality, so a device reported twice is listed once.
                // setNewData is handed the same list to refresh the view.
                if (!deviceList.contains(device)) {
                    deviceList.add(device);
                    deviceListAdapter.setNewData(deviceList);
                }
            }

            @Override
            public void onDeviceRemoved(Device<?, ?, ?> device) {

            }

            @Override
            public void onDeviceUpdated(Device<?, ?, ?> device) {
            }
        });


        // Receives the results of cast requests made in screenPush. On success the screen switches
        // to the pushed panel and shows the selected device's friendly name and manufacturer.
        DLNACastManager.getInstance().registerActionCallbacks(new ICastInterface.CastEventListener() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                isPushed = true;
                mBinding.llDeivces.setVisibility(View.GONE);
                mBinding.llScreenPushed.setVisibility(View.VISIBLE);
                mBinding.tvDeivceName.setText(getString(R.string.device_info, seletedDevice.getDetails().getFriendlyName(), seletedDevice.getDetails().getManufacturerDetails().getManufacturer()));
                mBinding.topbar.setTitle("投屏中...");
            }

            @Override
            public void onFailed(String s) {
                // On failure isPushed keeps its value and the device list stays visible, so
                // another device can be tried.
                dismissLoading();
                showToast("投屏失败，请检查视频格式或视频地址");
            }
        });
    }

    private void showLoadingDialog() {
        // XPopup wraps the popup with back press and outside touches disabled, so only an added
        // device or the timeout closes it.
        searchDeviceLoadingDialog = new SearchDeviceLoadingDialog(this);
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(searchDeviceLoadingDialog);
    }


    private void initDeviceList() {
        deviceListAdapter = new DeviceListAdapter();
        // The empty view is attached to the RecyclerView's parent and given its own text and icon,
        // shown while deviceList has no entries.
        deviceListAdapter.setEmptyView(R.layout.layout_empty, (ViewGroup) mBinding.rvDeivceList.getParent());
        EmptyViewUtil.setText(deviceListAdapter.getEmptyView(), "无法找到相关设备");
        EmptyViewUtil.setImageResource(deviceListAdapter.getEmptyView(), R.drawable.icon_no_device);
        mBinding.rvDeivceList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvDeivceList.setAdapter(deviceListAdapter);
        deviceListAdapter.setNewData(deviceList);
        deviceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final Device item = (Device) adapter.getItem(position);
                // Both a device and a URL are needed. Otherwise only a toast appears and nothing
                // is selected.
                if (item != null && !TextUtils.isEmpty(pushUrl)) {
                    deviceListAdapter.setDefaultSelect(position);
                    seletedDevice = item;
                    View dialogView = inflate(R.layout.dialog_content_confirm);
                    CustomDialog customDialog = new CustomDialog.Builder(ScreenPushActivity.this, R.style.MyDialogStyle, dialogView).build();
                    customDialog.setText(R.id.tv_content, "确认投屏该设备？")
                            .setClick(R.id.tv_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // An active cast is stopped first, so switching devices ends
                                    // the previous session before the new cast request goes out.
                                    if (isPushed) {
                                        stopPush();
                                    }

                                    screenPush();
                                    customDialog.dismiss();
                                }
                            })
                            .setClick(R.id.tv_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    showToast("未获取到投屏设备信息或投屏视频地址，请重试");
                }

            }
        }, true);
    }


    @Override
    protected void initConstants() {

    }

    private void screenPush() {

        // Each cast gets a fresh random UUID as its CastObject id. The loading indicator stays up
        // until onSuccess or onFailed calls dismissLoading.
        if (seletedDevice != null && !TextUtils.isEmpty(pushUrl)) {
            showLoading();
            DLNACastManager.getInstance().cast(seletedDevice, CastObject.newInstance(pushUrl, UUID.randomUUID().toString(), pushTitle));
        } else {
            showToast("未获取到投屏链接");
        }

    }

    private void stopPush() {
        // Does nothing unless a cast is active. It resets the flag and restores the device list
        // before asking the library to stop.
        if (isPushed) {
            isPushed = false;
            mBinding.llDeivces.setVisibility(View.VISIBLE);
            mBinding.llScreenPushed.setVisibility(View.GONE);
            DLNACastManager.getInstance().stop();
        }
    }


    @Override
    public void onBackPressed() {
        // The system back key takes the same route as the toolbar back button.
        backPress();
    }

    private void backPress() {
        // While casting, leaving asks first. Confirming only stops the cast and keeps the screen
        // open; because isPushed is then false, the next back press finishes.
        if (isPushed) {
            View dialogView = inflate(R.layout.dialog_content_confirm);
            CustomDialog customDialog = new CustomDialog.Builder(ScreenPushActivity.this, R.style.MyDialogStyle, dialogView).build();
            customDialog.setText(R.id.tv_content, "关闭页面就会停止投屏，确认关闭？")
                    .setClick(R.id.tv_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            stopPush();
                            customDialog.dismiss();
                        }
                    })
                    .setClick(R.id.tv_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Removes both callbacks and the pending timeout, so nothing touches mBinding after the
        // activity is destroyed.
        DLNACastManager.getInstance().unregisterActionCallbacks();
        DLNACastManager.getInstance().unregisterListener(deviceRegistryListener);
        getBaseHandler().removeCallbacks(runnable);
        super.onDestroy();
    }
}
