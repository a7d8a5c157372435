/*
 * Shows the current user's name, ID, avatar and a QR code built from their user id, and offers two
 * actions: opening the scanner and saving the code to the gallery. Both actions check a permission
 * with XXPermissions first. When it is missing, a confirm dialog explains why, and only its
 * confirm button starts the system request, whose result decides whether the action goes on.
 * initView reads HzApp's cached user info without a null check, so that info must be set before
 * this screen opens.
 */
package com.hz.constantdelight.ui.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.JsonUtil;
import com.hz.baserequest.utils.ScreenshotUtils;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.common.UserIdBean;
import com.hz.constantdelight.bean.response.AppUserInfoResp;
import com.hz.constantdelight.databinding.ActivityQrcodeBinding;
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding;
import com.hz.constantdelight.ui.dialog.TotalCustomDialog;
import com.hz.constantdelight.utils.GlideUtils;
import com.hz.constantdelight.utils.ImageUtil;
import com.king.zxing.util.CodeUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * 我的二维码
 */
public class QrCodeActivity extends BaseActivity {
    ActivityQrcodeBinding mBinding;
    int REQUEST_CODE = 10001;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityQrcodeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        AppUserInfoResp appUserInfoResp = HzApp.getApp().getUserInfo();
        mBinding.tvName.setText(appUserInfoResp.getNickName());
        mBinding.tvId.setText("ID: " + appUserInfoResp.getUserId());
        GlideUtils.loadCircleImage(HzApp.getApp(), FileUtil.staticResourceCheck(appUserInfoResp.getPhoto()), mBinding.ivHead,R.drawable.icon_head_circle);
        //创建二维码bitmap

        UserIdBean userIdBean = new UserIdBean();
        // The QR payload is the JSON of a UserIdBean whose userId is the numeric id as a string,
        // drawn at 400 px with the small logo decoded from resources as its overlay.
        userIdBean.userId = String.valueOf(appUserInfoResp.getUserId());
        Bitmap bitmap = CodeUtils.createQRCode(JsonUtil.toJson(userIdBean), 400, BitmapFactory.decodeResource(getResources(), R.drawable.logo_small));

        mBinding.ivQrcode.setImageBitmap(bitmap);
        mBinding.llScan.setOnClickListener(view -> {
            checkCameraPermission();
        });
        mBinding.llSave.setOnClickListener(view -> {
            // Saving needs MANAGE_EXTERNAL_STORAGE; without it a full-screen confirm dialog is
            // shown, and the request starts only if the user taps its confirm button.
            if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                DialogTypeComfirmBinding binding = DialogTypeComfirmBinding.inflate(getLayoutInflater());
                binding.tvContent.setText("我们需要申请存储权限，以便将图片保存在手机中。是否立即开启权限？");
                binding.tvCancel.setText("取消");
                binding.tvConfirm.setText("打开");
                TotalCustomDialog dialog = new TotalCustomDialog.Builder(this)
                        .setView(binding.getRoot())
                        .setFullScreen()
                        .create();
                binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the request starts; the cancel button only
                        // closes it and requests nothing.
                        dialog.dismiss();
                                XXPermissions.with(QrCodeActivity.this)
                                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean allGranted) {
                                                // Unlike the scan path, saving stops unless every
                                                // requested permission was granted.
                                                if (!allGranted) {
                                                    return;
                                                }

                                                // The image passed to the gallery is a capture of
                                                // the llQrcode view rather than the QR bitmap
                                                // itself.
                                                ImageUtil.saveImageToGallery(QrCodeActivity.this, ScreenshotUtils.capture(mBinding.llQrcode));
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                // Only a permanent denial opens the app's permission
                                                // settings; an ordinary denial does nothing.
                                                if (doNotAskAgain) {
                                                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(QrCodeActivity.this, permissions);
                                                }
                                            }
                                        });
                            }
                        });
                        dialog.show();
            } else {
                // With the permission already held, the capture is saved at once and no dialog is
                // shown.
                ImageUtil.saveImageToGallery(this, ScreenshotUtils.capture(mBinding.llQrcode));
            }


        });
    }

    private void checkCameraPermission() {
        // Follows the same dialog-then-request flow as saving, but for the camera; the granted
        // path and the already-granted path both open QrCodeScanActivity with scan_action_type 11.
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            DialogTypeComfirmBinding binding = DialogTypeComfirmBinding.inflate(getLayoutInflater());
            binding.tvContent.setText("我们需要申请相机权限，用于扫码功能。是否立即开启权限？");
            binding.tvCancel.setText("取消");
            binding.tvConfirm.setText("打开");
            TotalCustomDialog tipDialog = new TotalCustomDialog.Builder(this).setView(binding.getRoot())
                    .setFullScreen().create();
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
            binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    XXPermissions.with(QrCodeActivity.this)
                            .permission(Permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    // A partial grant only shows a toast; the scanner is still
                                    // opened.
                                    if (!allGranted) {
                                        showToast("获取部分权限成功，但部分权限未正常授予");
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("scan_action_type",11);
                                    readyGo(QrCodeScanActivity.class,bundle);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // A permanent denial shows a toast and opens the permission
                                    // settings page; any other denial shows a toast only.
                                    if (doNotAskAgain) {
                                        showToast("被永久拒绝授权，请手动授予");
                                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(QrCodeActivity.this, permissions);
                                    } else {
                                        showToast("获取权限失败");
                                    }
                                }
                            });
                }
            });
            tipDialog.show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("scan_action_type",11);
            readyGo(QrCodeScanActivity.class,bundle);
        }
    }

    /**
     * Returns true only when cs is non-empty and every character is a digit: "123" gives true,
     * "12a" and "" give false, and null gives false through TextUtils.isEmpty. Character.isDigit
     * also accepts non-ASCII digits, so the check is not limited to 0-9.
     */
    public boolean isNumeric(final CharSequence cs) {
        if (TextUtils.isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            if (!Character.isDigit(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Writes bitmap as a JPEG at quality 100 into the shared images collection, named by the
     * current time in milliseconds, then asks the media scanner to index the file path. Errors are
     * printed and swallowed, so the caller gets no signal of failure.
     */
    public void saveBitmap2Gallery(Bitmap bitmap) {
        String fileName = "" + System.currentTimeMillis();//毫秒作为图片名称
        // The empty child name makes this path the public Pictures directory itself.
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "");//图片存储目录

        OutputStream out = null;
        String[] diFile = null;
        String[] mimeTypes = null;
        try {
            // mkdirs returns false when the directory already exists, so the logged value does not
            // by itself mean failure.
            boolean iSM = directory.mkdirs();
            Log.d("ImageUtils ", "isMk = " + iSM);
            File photo = new File(directory, fileName + ".jpg");
            String mPicPath = photo.getAbsolutePath();
            Log.d("ImageUtils ", "mPicPath = " + mPicPath);
            // The path and MIME arrays are declared outside the try so the finally block can pass
            // them to the scanner.
            diFile = new String[]{photo.getAbsolutePath()};
            mimeTypes = new String[]{"image/jpeg"};
            ContentValues values = new ContentValues();
            ContentResolver resolver = getApplicationContext().getContentResolver();
            // DATA points the row at the file path built above, DISPLAY_NAME leaves out the .jpg
            // extension, and DATE_TAKEN is stored as the millisecond time in string form.
            values.put(MediaStore.Images.ImageColumns.DATA, mPicPath);//保存的位置
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_TAKEN, "" + System.currentTimeMillis());
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // If insert returns null, nothing is written and out stays null, so the finally block
            // neither closes a stream nor starts a scan.
            if (uri != null) {
                out = resolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                Log.d("ImageUtils ", "compress");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed before the scan so the scanner sees the finished
            // file; if closing throws, the scan is skipped.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                    Log.d("ImageUtils", "finally close");
                    MediaScannerConnection.scanFile(getApplicationContext(), diFile, mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                            Log.d("ImageUtils", "onScanCompleted  s->" + s);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
