/*
 * Settings screen that shows the app version and cache size, and routes each row to another
 * screen, a cache clear or a logout confirmation. Confirming logout starts a logout request and
 * then at once posts -1 on the user_not_fond event, without waiting for the server's reply. The
 * private helpers measure directory sizes, format byte counts and delete old files. getAppCache
 * stores the directories it measures in four shared File fields.
 */
package com.hz.constantdelight.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.ToastUtil;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.databinding.ActivitySettingBinding;
import com.hz.constantdelight.ui.activity.ble.BluetoothActivity;
import com.hz.constantdelight.utils.CacheUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.DecimalFormat;

public class SettingActivity extends BaseActivity {

    ActivitySettingBinding mBinding;

    @Override
    protected void initConstants() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.tvVersion.setText("v" + getAppVersionName());
        // CacheUtils supplies the size in megabytes, shown with two decimals; for example, 3.456
        // prints as "3.46 MB".
        mBinding.tvCache.setText(String.format("%.2f MB",CacheUtils.getCacheSizeInMB(this)));
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * 获取当前apk的版本名称
     *
     * @return app版本号
     */
    public String getAppVersionName() {
        // Starts empty, so an exception from getPackageInfo still returns "" rather than null.
        String versionName = "";
        try {
            versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A null or empty version name both become "", so initData then shows just "v".
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    private String getapkname() throws PackageManager.NameNotFoundException {
        //获取包管理
        PackageManager packageManager = getPackageManager();
        //获取包信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        //获取版本号
        String version = packInfo.versionName;
        return version;
    }

    @Override
    protected void initViewListener() {
        mBinding.llClean.setOnClickListener(view -> {
            // The clear runs 2000 ms after the tap, through the view's handler on the UI thread.
            // The label is then set to 0MB without remeasuring.
            mBinding.llClean.postDelayed(()->{
                CacheUtils.clearCache(this);
                ToastUtil.showToast(this,"清理成功");
                mBinding.tvCache.setText("0MB");
            },2000);
        });


        mBinding.llCoach.setOnClickListener(view -> {
            readyGo(CoachActivity.class);
        });
        mBinding.llFeedback.setOnClickListener(view -> readyGo(FeedBackActivity.class));
        mBinding.tvLogout.setOnClickListener(view->{
            SpannableString red = new SpannableString("确定");
            // Colors both characters of the confirm label; the span end of 2 equals the label's
            // length.
            red.setSpan(new ForegroundColorSpan(Color.parseColor("#0FCE8C")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            new XPopup.Builder(this)
                    .asConfirm("", "确定退出登录？","取消",red, () -> {
                               logout();
                               // Posted right after the request is started, so listeners react
                               // before the server answers.
                               LiveEventBus.get("user_not_fond",Integer.class).post(-1);
                    }, () -> {
                    }, false)
                    .show();
        });
        mBinding.llVersionUpdate.setOnClickListener(view -> {
            checkVersion();//检查版本更新
        });
        mBinding.llVersionDesrc.setOnClickListener(view -> {
            readyGo(VersionUpdateActivity.class);
        });

        mBinding.itemPrivacyAndUserAgree.setOnClickListener(view -> {
            readyGo(PrivacyAndUserAgreeActivity.class);
        });
        mBinding.accountSetting.setOnClickListener(view -> {
            readyGo(AccountSettingActivity.class);
        });
        mBinding.privacySetting.setOnClickListener(view -> {
            readyGo(PrivacySettingActivity.class);
        });

        mBinding.accountInfo.setOnClickListener(view -> {
            readyGo(EditInfoActivity.class);
        });
        mBinding.rcItem.setOnClickListener(view->{
            readyGo(BluetoothActivity.class);
        });
    }

    private void logout(){
        RetrofitHelper
                .with(this)
                .post("/api/open/logout")
                .callback(new LocalCallBack<BaseResult<String>, String>() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .start();
    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        readyGo(VersionUpdateActivity.class);
    }

    /**
     * Adds up internal files and cache, two fixed folders under the external storage root, the
     * external downloads folder and the external cache directory, then formats the total.
     */
    private String getAppCache(){
        // 统计应用数据、缓存及外部视频/音频目录的总大小
        videoDir = new File(Environment.getExternalStorageDirectory() + "/" + "constantdelight/video");
        radioDir = new File(Environment.getExternalStorageDirectory() + "/" + "constantdelight/radio");
        filesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        cacheDir = getExternalCacheDir();
        long fileSize = 0L;
        fileSize += getDirSize(getFilesDir());
        fileSize += getDirSize(getCacheDir());
        fileSize += getDirSize(videoDir);
        fileSize += getDirSize(radioDir);
        fileSize += getDirSize(filesDir);
        fileSize += getDirSize(cacheDir);
        return formatFileSize(fileSize);
    }
    /**
     * Assigned on each getAppCache call. getExternalFilesDir and getExternalCacheDir can return
     * null when external storage is unavailable, and getDirSize counts null as zero.
     */
    File videoDir,radioDir,filesDir,cacheDir;

    private long getDirSize(File dir) {
        long size = 0;
        if (dir == null) {
            return 0;
        }
        // A missing path or a plain file counts as zero.
        if (!dir.isDirectory()) {
            return 0;
        }
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                size += file.length();
            } else if (file.isDirectory()) {
                // A subdirectory adds its own entry length on top of the recursive size of its
                // contents.
                size += file.length();
                size += getDirSize(file);    // 递归调用继续统计
            }
        }
        return size;
    }

    private String formatFileSize(long fileSize) {
        // The thresholds are powers of 1024. For example, 1536 bytes fails the < 1024 test and
        // passes the < 1048576 test, so 1536/1024 prints as "1.50KB".
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSizeString = "";
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "G";
        }
        return fileSizeString;
    }


    /**
     * Walks dir depth-first and deletes each child whose lastModified value is below numDays,
     * returning the number of successful deletes. Subdirectories are cleared first, because
     * File.delete fails on a directory that still has entries. An exception ends the walk and
     * returns the count so far.
     */
    private int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    // Directories get the same test after recursion; one that still holds newer
                    // files survives, because its delete fails.
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

}
