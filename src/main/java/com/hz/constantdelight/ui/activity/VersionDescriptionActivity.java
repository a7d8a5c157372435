/*
 * Deprecated screen that shows the app version. When started with a download_url extra, it
 * downloads an update APK into the cache directory and installs it. While the download runs, the
 * back button is disabled and the progress bar follows the download; success or failure re-enables
 * it. Before install, the file must carry this app's package name and the same signatures as the
 * installed app; otherwise it is deleted.
 */
package com.hz.constantdelight.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.databinding.ActivityVersionDescriptionBinding;
import com.hz.constantdelight.utils.update.AppUpdateUtils;
import com.hz.constantdelight.utils.update.AppUpdater;
import com.hz.constantdelight.utils.update.IDownloadCallback;

import java.io.File;
import java.util.Arrays;

@Deprecated
public class VersionDescriptionActivity extends BaseActivity {

    ActivityVersionDescriptionBinding mBinding;
    String url="";

    private String getapkname() throws PackageManager.NameNotFoundException {
        //获取包管理
        PackageManager packageManager= getPackageManager();
        //获取包信息
        PackageInfo packInfo =packageManager.getPackageInfo(getPackageName(), 0);
        //获取版本号
        String version =packInfo.versionName;
        return  version;
    }


    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityVersionDescriptionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Without the extra, url is null; TextUtils.isEmpty treats null and "" alike, so the
        // progress bar is just hidden.
        url = getIntent().getStringExtra("download_url");

        if(TextUtils.isEmpty(url)){
            mBinding.pb.setVisibility(View.GONE);
        }else{
            mBinding.topbar.setBackClickable(false);
            mBinding.pb.setVisibility(View.VISIBLE);
            updateApp(url);
        }

        try {
            // getapkname throws NameNotFoundException, which is caught here, leaving the version
            // label unset.
            mBinding.tvVersion.setText("恒悦动 v" + getapkname());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateApp(String downloadUrl){
        // A fixed file name, so every download goes to the same cache path.
        File newFile = new File(getCacheDir(), "newapp.apk");

        // Downloads from the url field, which holds the same value initView passes as downloadUrl,
        // after running it through FileUtil.staticResourceCheck.
        AppUpdater.getInstance().getINetManager().download(FileUtil.staticResourceCheck(url), newFile, new IDownloadCallback() {
            @Override
            public void onSuccess(File apkFile) {
                mBinding.topbar.setBackClickable(true);
                // A rejected file is deleted and not installed; back was already re-enabled above.
                if (!isSignedLikeThisApp(apkFile)) {
                    apkFile.delete();
                    return;
                }
                AppUpdateUtils.installApk(VersionDescriptionActivity.this, apkFile);
            }

            @Override
            public void progress(int i) {
                mBinding.pb.setProgress(i);
            }

            @Override
            public void onFailure(Throwable throwable) {
                mBinding.topbar.setBackClickable(true);
                throwable.printStackTrace();
            }
        },null);
    }

    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager packageManager = getPackageManager();
            // GET_SIGNATURES reads the signing certificates from the archive; a null result means
            // the file could not be parsed as a package.
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)
                    || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element, so the certificate lists must match in
            // both count and order.
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initViewListener() {

    }
}
