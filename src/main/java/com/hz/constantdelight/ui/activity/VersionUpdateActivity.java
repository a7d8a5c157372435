/*
 * Shows the app's update screen and, once storage permission is held, either downloads an APK from
 * a URL passed in the intent or asks the server for the latest version and offers a download.
 * initView sets SAVE_PATH and updataUrl, initData builds the shared download listener before
 * checking permission, and createFile makes the cache folder and then calls initVersionInfo. Every
 * download goes to SAVE_PATH/fileName, and the finished file is installed only if its package name
 * and signature set match the running app; otherwise it is deleted. The listener callbacks drive
 * the progress bar and the loading indicator.
 */
package com.hz.constantdelight.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.VersionUpdataResp;
import com.hz.constantdelight.databinding.ActivityVersionUpdataBinding;
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding;
import com.hz.constantdelight.ui.dialog.CustomDialog;
import com.hz.constantdelight.ui.dialog.TotalCustomDialog;
import com.hz.constantdelight.utils.update.AppUpdateUtils;
import com.lwc.download.DownloadListener;
import com.lwc.download.DownloadManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class VersionUpdateActivity extends BaseActivity {

    private ActivityVersionUpdataBinding mBinding;
    private DownloadManager downloadManager;
    /**
     * Starts as the intent's "download_url" extra; when that is empty it is replaced by the
     * server's path in initVersionInfo, and both download calls and cancelDownload use it.
     */
    private String updataUrl;
    /**
     * Folder under the app cache dir where the APK is saved; it is null until initView runs.
     */
    public  String SAVE_PATH;
    private DownloadListener downloadListener;
    /**
     * Fixed APK name; each download first deletes any file of this name so an earlier APK is not
     * picked up.
     */
    public final static String fileName = "constantdelight.apk";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityVersionUpdataBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        SAVE_PATH = getCacheDir() + File.separator + "HZDownload";
        updataUrl = getIntent().getStringExtra("download_url");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before createFile, which can start a download at once and needs
        // downloadListener and downloadManager already set.
        initDownload();
        // With permission already granted the flow goes straight on; otherwise a dialog explains
        // the need before the system request is made.
        if (XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)) {
            createFile();
        }else {
            DialogTypeComfirmBinding comfirmBinding = DialogTypeComfirmBinding.inflate(getLayoutInflater());
            comfirmBinding.tvContent.setText("我们需要申请存储权限，以便下载更新文件。是否立即开启权限？");
            comfirmBinding.tvCancel.setText("取消");
            comfirmBinding.tvConfirm.setText("打开");
            TotalCustomDialog totalCustomDialog = new TotalCustomDialog.Builder(this).setView(comfirmBinding.getRoot()).setFullScreen().create();
            comfirmBinding.tvCancel.setOnClickListener(view -> totalCustomDialog.dismiss());
            comfirmBinding.tvConfirm.setOnClickListener(view -> {
                totalCustomDialog.dismiss();
                XXPermissions.with(this)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only some of the requested permissions were
                                // granted; createFile still runs in that case.
                                if(!all){
                                    showToast("获取部分权限成功，但部分权限未正常授予");
                                }
                                createFile();
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never means the permission was permanently denied, so the
                                // settings page for the denied permissions is opened; neither
                                // denied branch calls createFile, so no version check happens.
                                if (never) {
                                    showToast("被永久拒绝授权，请手动授予");
                                    XXPermissions.startPermissionActivity(VersionUpdateActivity.this, permissions);
                                } else {
                                    showToast("获取权限失败");
                                }
                            }
                        });
            });
            totalCustomDialog.show();
        }
    }

    /**
     * Creates SAVE_PATH with any missing parents, then loads version info; the mkdirs result is
     * not checked.
     */
    final void createFile(){
        File file = new File(SAVE_PATH);
        if(!file.exists()){
            file.mkdirs();
        }
        initVersionInfo();
    }

    private void initDownload() {
        //初始化
        downloadManager = DownloadManager.getInstance();
        downloadListener = new DownloadListener() {
            @Override
            public void onStartDownload(TextView textView) {
                mBinding.pbDownload.setVisibility(View.VISIBLE);
            }

            // Progress is computed in double before the int cast so integer division does not
            // floor it to 0, e.g. 512 of 2048 bytes gives 0.25 × 100 = 25.
            @Override
            public void onProgress(long currentLength,long totalLength, TextView textView) {
                //进度
                int progress = (int) ((double) currentLength / totalLength * 100);
                // The animated setProgress overload exists only from API 24, so older devices use
                // the plain one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBinding.pbDownload.setProgress(progress,true);
                }else {
                    mBinding.pbDownload.setProgress(progress);
                }
            }

            @Override
            public void onPauseDownload(TextView textView) {
                // Pausing is treated as stopping: the download for updataUrl is cancelled.
                downloadManager.cancelDownload(updataUrl,true);
            }

            @Override
            public void onFinishDownload(String downloadFilePath, TextView textView) {
                dismissLoading();
                // The path is rebuilt from SAVE_PATH and fileName rather than taken from
                // downloadFilePath, so it matches what the download call was given.
                String apkPath = SAVE_PATH + File.separator + fileName;
                if (isSignedLikeThisApp(apkPath)) {
                    AppUtils.installApp(apkPath);
                } else {
                    showToast("下载出错");
                    FileUtil.delFile(apkPath);
                }
                // Resets and hides the bar whether the APK was installed or rejected, ready for
                // another attempt.
                mBinding.pbDownload.setProgress(0);
                mBinding.pbDownload.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFail(String errorMsg, TextView textView) {
                showToast("下载出错");
                downloadManager.cancelDownload(updataUrl,true);
                dismissLoading();
                mBinding.pbDownload.setVisibility(View.INVISIBLE);
                mBinding.pbDownload.setProgress(0);
            }

            @Override
            public void onCancelDownload(TextView textView) {
            }
        };
    }


    /**
     * Returns false if the archive cannot be parsed, has no signatures, or names a different
     * package; otherwise it compares the archive's and the installed app's signatures as sets, so
     * order and repeats do not matter, and a missing installed package also yields false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Prompts before downloading; confirm runs the same delete-then-download steps as the direct
     * branch of initVersionInfo, while cancel only closes the dialog.
     */
    private void initTipsDialog(){
        View dialogView = inflate(R.layout.dialog_content_confirm);
        CustomDialog dialog = new CustomDialog.Builder(this, R.style.MyDialogStyle, dialogView).build();
        dialog.setText(R.id.tv_content,"发现新版本，是否开始更新？")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("更新下载中");
                        FileUtil.delFile(SAVE_PATH  + File.separator + fileName);
                        mBinding.pbDownload.setVisibility(View.VISIBLE);
                        downloadManager.download(VersionUpdateActivity.this, updataUrl, SAVE_PATH, fileName, downloadListener);
                        dialog.dismiss();
                    }
                })
                .setClick(R.id.tv_cancel, view -> dialog.dismiss())
                .show();
    }





    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initConstants() {

    }


    /**
     * With a known updataUrl, the download starts immediately with no prompt; with none, the
     * package name is posted to the latest-version endpoint and the screen is filled from the
     * reply.
     */
    private void initVersionInfo() {
        if(!TextUtils.isEmpty(updataUrl)){
            mBinding.btnUpdata.setEnabled(true);
            mBinding.btnUpdata.setText("版本更新下载");
            mBinding.tvNewVersion.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dot_red, 0, 0, 0);
            showLoading("更新下载中");
            FileUtil.delFile(SAVE_PATH  + File.separator + fileName);
            mBinding.pbDownload.setVisibility(View.VISIBLE);
            downloadManager.download(VersionUpdateActivity.this, updataUrl, SAVE_PATH, fileName, downloadListener);
        }else {
            RetrofitHelper.with(this).post("/api/version/latestVersion")
                    .param("packageName", AppUtils.getAppPackageName())
                    .callback(new LocalCallBack<BaseResult<VersionUpdataResp>, VersionUpdataResp>() {
                        @Override
                        public void onSuccess(VersionUpdataResp data) {
                            if(data!=null){
                                boolean isNeedUpdateVersion = false;
                                // checkVersion is only consulted when latestVersion contains a
                                // dot; otherwise the update flag stays false and the button is
                                // disabled.
                                if(!TextUtils.isEmpty(data.latestVersion)&&data.latestVersion.contains(".")){
                                    isNeedUpdateVersion = AppUpdateUtils.checkVersion(data.latestVersion);
                                }
                                // Stored even when no update is needed; when an update is needed
                                // and path is non-empty, a later button press takes the
                                // direct-download branch instead of asking the server again.
                                updataUrl = data.path;//更新包下载地址
                                mBinding.btnUpdata.setEnabled(isNeedUpdateVersion);
                                mBinding.btnUpdata.setText(isNeedUpdateVersion ? "版本更新下载" : "当前已经是最新版本");
                                mBinding.tvNewVersion.setText(getString(R.string.version_info, isNeedUpdateVersion ? data.latestVersion : AppUtils.getAppVersionName()));
                                mBinding.tvNewVersion.setCompoundDrawablesRelativeWithIntrinsicBounds(isNeedUpdateVersion ? R.drawable.dot_red : 0, 0, 0, 0);
                                if (isNeedUpdateVersion) {
                                    initTipsDialog();
                                }
                            }
                        }
                        @Override
                        public void onFailure(BaseResult data) {
                            super.onFailure(data);
                            // On failure the label falls back to the installed version name.
                            mBinding.tvNewVersion.setText(getString(R.string.version_info, AppUtils.getAppVersionName()));
                        }
                    })
                    .start();
        }
    }

    @Override
    protected void initViewListener() {
        mBinding.btnUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps reported by isDoubleClicked are ignored so a second download or
                // request is not started.
                if(isDoubleClicked())return;
                initVersionInfo();
            }
        });
    }

}
