/*
 * Android application class that keeps a static instance of itself, starts third-party SDKs in
 * onCreate and stores the signed-in user's data in preferences. Startup sets INSTANCE, then runs
 * init, which always sets up Fresco, permission checks and the X5 web core. Analytics, push and
 * crash reporting depend on the stored "agreement_check" flag: without it only pre-initialisation
 * runs. User setters write both a field and a preference key, and getters read the preference
 * back. getProxy lazily builds one shared video cache proxy.
 */
package com.hz.constantdelight.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.hz.baserequest.base.BaseApplication;
import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.constantdelight.bean.response.AppUserInfoResp;
import com.hz.constantdelight.utils.MyFileNameGenerator;
import com.hz.constantdelight.utils.PermissionTool;
import com.hz.constantdelight.utils.videocache.HttpProxyCacheServer;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HzApp  extends BaseApplication {
    /**
     * Assigned in onCreate, so getApp returns null if called before the application has been
     * created.
     */
    private static HzApp INSTANCE;
    /**
     * Guards initJpush so its body runs once per process; the flag is not persisted and starts
     * false after each restart.
     */
    private boolean jpushInit = false;

    //用户信息
    private String userName;
    /**
     * These fields, like userName above, are written by the setters but never read by the getters,
     * which return the preference value, so callers see what was persisted.
     */
    private String userid;
    private String userAvatar;
    private String userToken;


    /**
     * Null until the first getProxy call; the same instance is then reused.
     */
    private HttpProxyCacheServer proxy;
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before init, because initUmeng calls getApp().getUserid(), which would fail on
        // a null INSTANCE.
        INSTANCE = this;
        initNetwork();
        init();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    public static HzApp getApp(){
        return INSTANCE;
    }


    private void init() {
        Fresco.initialize(this);
        XXPermissions.setCheckMode(false);

        //腾讯X5内核预加载
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        };
        // Both callbacks are empty, so the outcome of the X5 core load is ignored.
        QbSdk.initX5Environment(this,cb);
        // Allows the X5 core to be downloaded when not on Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        //判断是否已同意协议
        boolean agree = PreferencesUtil.getBoolean(this, "agreement_check",false);
        // The flag defaults to false, so a fresh install takes the pre-initialisation branch; only
        // a stored true runs full Umeng, push and Bugly setup.
        if(!agree){
            //预初始化 友盟
            JCollectionAuth.setAuth(this,false);
            preInitUmeng();
        }else {
            //初始化 友盟
            initUmeng();
            //初始化 极光推送
            initJpush();
        }


    }

    //预初始化 友盟
    private void preInitUmeng() {
        try {
            // The Umeng app key comes from the manifest meta-data "UMENG_APPKEY", with channel
            // "default"; failing to find this app's own package info is rethrown unchecked and
            // stops startup.
            UMConfigure.preInit(this,
                    getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_APPKEY"), "default");
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    //初始化 友盟
    public  void initUmeng(){
        // Runs the full Umeng init with the "UMENG_MSG_SECRET" meta-data, starts the push agent,
        // may start one-key login and finally starts Bugly, so crash reporting only begins once
        // this method is called.
        try {
            UMConfigure.init(this,
                    UMConfigure.DEVICE_TYPE_PHONE,
                    getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_MSG_SECRET"));
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        // Called after UMConfigure.init so the push agent starts on an initialised SDK.
        PushAgent.getInstance(this).onAppStart();
        //一键登录初始化
        if(TextUtils.isEmpty(getApp().getUserid())){
            //jVerifictionSDK一键登录
            JVerificationInterface.setDebugMode(true);
            // Runs only when no user id is stored, since TextUtils.isEmpty treats null and ""
            // alike; 5000 is the timeout in milliseconds, and the result code is only logged.
            JVerificationInterface.init(this, 5000, new RequestCallback<String>() {
                @Override
                public void onResult(int code, String result) {
                    Log.e("lololo", "onResult() returned: jPush Init:"+code+"-->"+result );
                }
            });
        }


        //初始化 bugly
       initCrashHandler();
    }

    //初始化 极光推送
    public void initJpush(){
        if(jpushInit){
            return;
        }
        //设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        // Makes the same setAuth(this, false) call as the pre-agreement branch in init.
        JCollectionAuth.setAuth(this,false);
        jpushInit = true;
    }



    //bugly信息采集
    private void initCrashHandler() {
        String channel = null;
        String bugpass = null;
        String bugid = null;
        try {
            // Channel, Bugly app key and Bugly app id all come from this app's manifest meta-data;
            // the app key is read but not passed on below.
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
            bugpass = appInfo.metaData.getString("BUGLY_APPKEY");
            bugid = appInfo.metaData.getString("BUGLY_APPID");
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
            // The device id reported to Bugly comes from PermissionTool.getUUID rather than a
            // system identifier.
            strategy.setDeviceID(PermissionTool.getUUID(this));
            strategy.setDeviceModel(Build.MODEL);
            strategy.setAppChannel(channel);
            // The third argument turns on Bugly's debug mode; the strategy carries device id,
            // model and channel.
            CrashReport.initCrashReport(this, bugid, true, strategy);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public void initNetwork(){
    }


    /**
     * 设置用户名
     *
     * @param userName 用户名
     */
    public void setUserName(String userName) {
        this.userName = userName;
        // Persisted under "user_name", the key getUserName reads.
        PreferencesUtil.putString(this,"user_name",userName);
    }


    /**
     * 获取用户名
     *
     * @return 用户名
     */
    public String getUserName() {

        // Reads the persisted value, so a name set in an earlier session is still returned after
        // restart.
        String username = PreferencesUtil.getString(this,"user_name");
        return username;
    }

    /**
     * 设置用户id
     *
     * @param userid 用户id
     */
    public void setUserid(String userid) {
        this.userid = userid;
        // Persisted under "user_id", which initUmeng checks to decide whether one-key login is set
        // up.
        PreferencesUtil.putString(this,"user_id",userid);
    }

    /**
     * 获取用户存在缓存中的id
     *
     * @return 用户id
     */
    public String getUserid() {

        String userid = PreferencesUtil.getString(this,"user_id");
        return userid;
    }

    /**
     * 保存用户信息
     */
    public void setUserInfo(AppUserInfoResp userInfo){
        // The whole response object is stored as a Gson JSON string under "user_info_data".
        String info = new Gson().toJson(userInfo);
        PreferencesUtil.putString(this,"user_info_data",info);
    }

    /**
     * 获取用户信息
     */
    public AppUserInfoResp getUserInfo(){
        String info = PreferencesUtil.getString(this,"user_info_data");
        // Gson returns null for null or empty JSON, so callers get null when nothing usable is
        // stored.
        AppUserInfoResp userInfo = new Gson().fromJson(info,AppUserInfoResp.class);
        return userInfo;
    }

    /**
     * 设置用户头像，用于显示
     *
     * @param avatarUrl 用户头像
     */
    public void setUserAvatar(String avatarUrl){
        this.userAvatar = avatarUrl;
        // The field is assigned first and its new value is what gets persisted.
        PreferencesUtil.putString(this,"user_avatar",userAvatar);
    }



    /**
     * 返回用户头像，用于显示
     *
     * @return 用户头像
     */
    public String getUserAvatar(){
        String userAvatar = PreferencesUtil.getString(this,"user_avatar");
        return userAvatar;
    }

    /**
     * 设置用户token
     *
     * @param userToken 用户标识
     */
    public void setUserToken(String userToken){
        this.userToken = userToken;
        PreferencesUtil.putString(this,"user_token",userToken);
    }


    /**
     * 返回用户标识
     *
     * @return 用户标识
     */
    public String getUserToken(){
        // Unlike the other getters, reads the preference directly without a local variable; the
        // key matches setUserToken.
        return PreferencesUtil.getString(this,"user_token");
    }



    public HttpProxyCacheServer getProxy() {
        // Created on first call and shared by all later callers.
        if(proxy==null){
            proxy = newProxy();
        }
        return proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // Cached videos go under the FileUtil root in DCIM/videoLesson, and MyFileNameGenerator
        // decides the file name each cached video gets.
        File file = new File(FileUtil.getFileRoot(this)+File.separator+ "DCIM"+File.separator+"videoLesson"+File.separator);
        return new HttpProxyCacheServer.Builder(this)
                .cacheDirectory(file)
                .fileNameGenerator(new MyFileNameGenerator())
                .build();
    }

    private void logout(){
        exit();
        PreferencesUtil.removeKey(this,"user_name");
        PreferencesUtil.removeKey(this,"user_id");
        PreferencesUtil.removeKey(this,"user_token");
    }

    private void exit(){
        userid=null;
        userToken=null;
        userName = null;
    }

    private void closeAndroidPDialog(){
        if (Build.VERSION.SDK_INT == 28) {
            try {
                Class clazz = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = clazz.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
