/*
 * Shows a customer-service QR code screen and, when the save button is tapped, saves a screenshot
 * of the QR code area to the gallery. If storage access is not yet granted, a confirmation dialog
 * comes first, then the permission request runs, and the save happens only inside the granted
 * callback. initViewListener reads mBinding, so initView must have run before it.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hz.baserequest.utils.ScreenshotUtils;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.databinding.ActivityCustomerserviceQrcodeBinding;
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding;
import com.hz.constantdelight.ui.dialog.TotalCustomDialog;
import com.hz.constantdelight.utils.ImageUtil;

import java.util.List;

/**
 * @description:客服二维码界面
 */
public class CustomerServiceActivity extends BaseActivity {
    /**
     * Set in initView and null until then; the click listeners dereference it.
     */
    ActivityCustomerserviceQrcodeBinding mBinding;

    @Override
    protected void initConstants() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityCustomerserviceQrcodeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewListener() {

        mBinding.btnSave.setOnClickListener(view -> {
            // Returns early when the base class reports a double click, so a quick second tap does
            // not open another dialog or start a second save.
            if (isDoubleClicked()) return;
            // Without this permission the user is asked first; with it, the else branch saves
            // straight away.
            if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {

                DialogTypeComfirmBinding dialogTypeComfirmBinding = DialogTypeComfirmBinding.inflate(getLayoutInflater());
                dialogTypeComfirmBinding.tvContent.setText("我们需要存储权限，以便将分享图片保存到您的手机中，是否立即去打开？");
                dialogTypeComfirmBinding.tvCancel.setText("取消");
                dialogTypeComfirmBinding.tvConfirm.setText("打开");
                // Listeners are attached after create because they need the dialog reference to
                // dismiss it.
                TotalCustomDialog dialog = new TotalCustomDialog.Builder(this).setView(dialogTypeComfirmBinding.getRoot()).setFullScreen().create();
                dialogTypeComfirmBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        // Cancelling only closes the dialog and shows a toast; no request is made
                        // and nothing is saved.
                        showToast("获取权限未开启");
                    }
                });
                dialogTypeComfirmBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        XXPermissions.with(CustomerServiceActivity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        // onGranted can run with allGranted false; the warning
                                        // toast is shown but the save still runs.
                                        if (!allGranted) {
                                            showToast("获取部分权限成功，但部分权限未正常授予");
                                        }
                                        // Renders the llQrcode view into an image and hands it to
                                        // ImageUtil for saving.
                                        ImageUtil.saveImageToGallery(CustomerServiceActivity.this, ScreenshotUtils.capture(mBinding.llQrcode));
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        // When the denial is permanent, a request would not prompt
                                        // again, so the user is sent to the system settings page
                                        // instead.
                                        if (doNotAskAgain) {
                                            showToast("被永久拒绝授权，请手动授予");
// 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(CustomerServiceActivity.this, permissions);
                                        } else {
                                            showToast("获取权限失败");
                                        }
                                    }
                                });
                    }
                });
                // Shown only after both buttons have their listeners.
                dialog.show();


            } else {
                ImageUtil.saveImageToGallery(CustomerServiceActivity.this, ScreenshotUtils.capture(mBinding.llQrcode));
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        // statusBarDarkFont(false) keeps the status bar icons and text light.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
}
