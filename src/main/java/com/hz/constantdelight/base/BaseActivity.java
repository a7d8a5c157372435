/*
 * Base activity that every screen extends. onCreate runs a fixed chain of setup steps, and
 * subclasses fill in initView, initData and initViewListener. It also registers the activity with
 * AppManager, a local exit broadcast, a connectivity receiver and a LiveEventBus observer that
 * handles forced logout, and onDestroy undoes each of these registrations, so the two methods must
 * stay paired. One TipDialog field is shared by showLoading, showSuccess, showFailure and
 * dismissLoading, so only one tip is held at a time, while a separate LoadingDialog carries
 * percentage progress. The remaining methods are navigation, keyboard, toast, fade and location
 * helpers.
 */
package com.hz.constantdelight.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.utils.DebounceCheckUtil;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.baserequest.utils.ToastUtil;
import com.hz.baserequest.widget.TipDialog;
import com.hz.constantdelight.R;
import com.hz.constantdelight.broadcast.ExitIntent;
import com.hz.constantdelight.broadcast.ExitIntentFilter;
import com.hz.constantdelight.broadcast.NetworkReceiver;
import com.hz.constantdelight.databinding.DialogTypeSimpleComfirmBinding;
import com.hz.constantdelight.ui.activity.login.LoginActivity;
import com.hz.constantdelight.ui.dialog.LoadingDialog;
import com.hz.constantdelight.ui.dialog.TotalCustomDialog;
import com.hz.constantdelight.utils.AppManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 所有Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created lazily by getBaseHandler; onDestroy clears its pending callbacks, so a delayed tip
     * dismissal never runs after the activity is destroyed.
     */
    private Handler mBaseHandler;
    /**
     * Held by the loading, success and failure tips alike, so showing one replaces or blocks
     * another; null when no tip is held.
     */
    private TipDialog mDialogLoading;           // 全局加载框
    /**
     * Created once by showProgressDialog and reused until dismissProgressDialog sets it back to
     * null.
     */
    private LoadingDialog mLoadingDialog;       // 百分比加载框
    public static final int POST_DELAY_MILLIS = 1000;
    protected boolean isNetWorkReq = false;
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show the toast.
     */
    private long exitTime = 0;//上次按下退出的时间
    /**
     * Set in initExitBroadCast; exit() and onDestroy use it without a null check, so onCreate must
     * have reached that step.
     */
    protected LocalBroadcastManager mBroadcastManager;
    private BroadcastReceiver mReceiver;
    private BroadcastReceiver mNetWorkReceiver;




    /**
     * Subclass hooks run in a fixed order: initConstants comes before initView so constants are
     * ready while views are built, and listeners are bound only after views and data are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with AppManager.removeActivity in onDestroy.
        AppManager.addActivity(this);
        setBase();
        initConstants();
        initView(savedInstanceState);
        registerLiveEvent();
        initData(savedInstanceState);
        initViewListener();
        initExitBroadCast();
        initNetworkBroadCast();
        initImmersionBar();
        Log.e("yoyoyo",getLocalClassName());
    }

    protected void registerLiveEvent(){
        // The observer is tied to this activity's lifecycle. Only the activity that AppManager
        // reports as current shows UI; any other instance simply finishes, so a single dialog is
        // left on screen. Code -1 logs out and finishes without a dialog.
        LiveEventBus.get("user_not_fond",Integer.class).observe(this,integer -> {
            if(AppManager.currentActivity()==this){
                if(integer==-1){
                    logout();
                    try{
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // Default text, kept for any code not matched below; 200004, -999 or -9, -997
                    // and 0 each pick their own message.
                    String logoutTip = "该账号已被系统强制退出";
                    if(integer==200004){
                        logoutTip = "当前用户不存在";
                    }else if(integer==-996){
                        // For -996 the open dialog is dismissed and cleared first, so
                        // showLogoutTip then opens a new one with the default text instead of
                        // returning early.
                        try{
                            if(logoutDialog!=null){
                                logoutDialog.dismiss();
                                logoutDialog = null;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else if(integer==-999 || integer==-9){
                        logoutTip = "账号未登录，请先去登录";
                    }else if(integer==-997){
                        logoutTip = "您的账号在另一台设备登陆，当前账号被登出！";
                    }else if(integer==0){
                        logoutTip = "您还未登陆，请先去登陆！";
                    }
                    showLogoutTip(logoutTip);

                }
            }else{
                finish();
            }
        });
    }

    /**
     * Non-null while a logout dialog is on screen; showLogoutTip uses it to show at most one, and
     * both the confirm button and the -996 branch reset it.
     */
    private Dialog logoutDialog;
    /**
     * Opens a full-screen dialog that cannot be cancelled, so the confirm button is the only way
     * out: it logs out, finishes and clears the field. A call made while a dialog is already up is
     * ignored and the first text stays.
     */
    public void showLogoutTip(String content){
        if(logoutDialog!=null) return;
        DialogTypeSimpleComfirmBinding binding = DialogTypeSimpleComfirmBinding.inflate(getLayoutInflater());
        binding.tvContent.setText(content);
        binding.tvConfirm.setText("我知道了");
        logoutDialog = new TotalCustomDialog.Builder(this)
                .setView(binding.getRoot())
                .setNotCancel()
                .setFullScreen()
                .create();
        binding.tvConfirm.setOnClickListener(v -> {
            logoutDialog.dismiss();
            logout();
            finish();
            logoutDialog = null;
        });
        logoutDialog.show();
    }

    /**
     * Clears the in-memory user id and the stored "user_info" preference, then opens
     * LoginActivity; callers finish this activity afterwards.
     */
    private  void logout(){
        HzApp.getApp().setUserid("");
        PreferencesUtil.removeKey(this,"user_info");
        readyGo(LoginActivity.class);
    }
    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                    .statusBarColor(R.color.status_bar_color)
                    .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                    .flymeOSStatusBarFontColor(R.color.status_bar_font_color)  //修改flyme OS状态栏字体颜色
                    .init();
    }

    /**
     * Every BaseActivity registers this same receiver, so a single ExitIntent sent through the
     * shared manager finishes all live activities at once.
     */
    private void initExitBroadCast(){
        ExitIntentFilter intentFilter = new ExitIntentFilter();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // The manager is fetched with the application context, so every activity registers on the
        // same instance.
        mBroadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
        mBroadcastManager.registerReceiver(mReceiver,intentFilter);
    }

    private void initNetworkBroadCast(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetWorkReceiver = new NetworkReceiver();
        // Registered on this activity's context and unregistered in onDestroy.
        registerReceiver(mNetWorkReceiver,intentFilter);
    }

    /**
     * Finishes every registered BaseActivity, this one included.
     */
    public void exit(){
        mBroadcastManager.sendBroadcast(new ExitIntent());
    }
    /**
     * 设置状态栏字体颜色
     * @param flag
     */
    protected void setStatusBarDarkFont(boolean flag){
        if(flag){
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        }else{
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    private void setBase(){
        // A tap on an empty part of the content area hides the soft keyboard from whichever view
        // has focus.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeybord(getCurrentFocus());
            }
        });
        //软键盘弹出时平移页面内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    public View inflate(int resource) {
        // No parent is passed, so layout params from the root tag of the layout are not applied.
        return LayoutInflater.from(this).inflate(resource, null);
    }

    public void readyGo(Class<? extends Activity> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }
    protected void readyGoForResult(Class<? extends Activity> activity, int requestCode) {
        Intent intent = new Intent(this, activity);
        startActivityForResult(intent, requestCode);
    }

    public void readyGo(Class<? extends Activity> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Behaves exactly like readyGo(Class, Bundle).
     */
    public void readyGoNew(Class<? extends Activity> activity, Bundle bundle){
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void readyGo(Class<? extends Activity> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }


    /**
     * Hides the keyboard before the next screen takes over, so it does not stay open on top of it.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        hideKeybord(getCurrentFocus());
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * 初始化视图
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据（接口请求，字典数据等）
     * @param savedInstanceState
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 绑定点击事件
     */
    protected abstract void initViewListener();

    /**
     * Optional hook that runs before initView; empty by default.
     */
    protected void initConstants() {
    }

    public void showLoading() {
        showLoading(getString(R.string.dialog_loading));
    }

    /**
     * Returns early while a tip is showing, so repeated calls keep the first message; a held
     * dialog that is no longer showing is replaced.
     */
    public void showLoading(String msg) {
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            return;
        }
        // Icon type 1 is used here, 2 in showSuccess and 3 in showFailure.
        mDialogLoading = new TipDialog.Builder(this).setIconType(1).setTipWord(msg).create(false);
        // show() throws BadTokenException when the activity window is no longer valid; the
        // exception is logged so a late call does not crash.
        try {
            mDialogLoading.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses and clears only a tip that is showing; a held dialog that is hidden stays
     * referenced.
     */
    public void dismissLoading() {
        try {
            if (mDialogLoading!= null && mDialogLoading.isShowing()) {
                mDialogLoading.dismiss();
                mDialogLoading = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isLoading() {
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces any current tip, then removes it after POST_DELAY_MILLIS (1000 ms). The delayed
     * dismissLoading closes whatever tip is held at that moment, including one shown by
     * showLoading within that second.
     */
    public void showSuccess(String successMsg) {
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
            mDialogLoading = null;
        }
        mDialogLoading = new TipDialog.Builder(this).setIconType(2).setTipWord(successMsg).create(false);
        try {
            mDialogLoading.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        getBaseHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, POST_DELAY_MILLIS);
    }

    /**
     * Same flow as showSuccess, with icon type 3.
     */
    public void showFailure(String successMsg) {
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
            mDialogLoading = null;
        }
        mDialogLoading = new TipDialog.Builder(this).setIconType(3).setTipWord(successMsg).create(false);
        try {
            mDialogLoading.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        getBaseHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, POST_DELAY_MILLIS);
    }

    /**
     * Handler() binds to the looper of the calling thread, so the first call must come from the
     * main thread.
     */
    protected Handler getBaseHandler() {
        if (mBaseHandler == null) {
            mBaseHandler = new Handler();
        }
        return mBaseHandler;
    }

    protected boolean isDoubleClicked() {
        return DebounceCheckUtil.isDoubleClick();
    }


    /**
     * A null view, for example when nothing has focus, is a no-op.
     */
    protected void hideKeybord(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showToast(String text) {
        ToastUtil.showToast(this, text);
    }

    protected void showToast(String text, int duration) {
        ToastUtil.showToast(this, text, duration);
    }

    /**
     * When the activity is finishing, the tip is dismissed at stop time so it does not outlive the
     * window.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (this.isFinishing()) {
            dismissLoading();
        }
    }

    @Override
    public void finish() {
        hideKeybord(getCurrentFocus());
        super.finish();
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending runnable, including delayed tip
     * dismissals, before both receivers are unregistered and the activity leaves AppManager.
     */
    @Override
    protected void onDestroy() {
        if (mBaseHandler != null) {
            mBaseHandler.removeCallbacksAndMessages(null);
        }
        mBroadcastManager.unregisterReceiver(mReceiver);
        unregisterReceiver(mNetWorkReceiver);
        AppManager.removeActivity(this);
        super.onDestroy();

    }

    /**
     * Waits 200 ms on a Timer thread and then switches to the UI thread, because focus and
     * input-method calls must run there; context must be an Activity for the cast to succeed.
     */
    public void showSoftInput(final Context context, final EditText et) {

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et, 0);
                    }
                });
            }

        }, 200);

    }

    /**
     * Double-press exit: a press more than 2000 ms after the last recorded one shows a toast and
     * records the time. For example, presses at t=5000 and t=6500 are 1500 ms apart, so the second
     * calls exit().
     */
    public void backPressExit() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast(getResources().getString(R.string.exitapp));
            exitTime = System.currentTimeMillis();
        } else {
            exit();
        }
    }


    public void fadeAnimte(View view,long duration,boolean isShow){
        float start = isShow ? 0f : 1f;
        float end = isShow ? 1f : 0f;
        Animation animation = new AlphaAnimation(start,end);
        animation.setDuration(duration);
        view.startAnimation(animation);
        // Visibility changes as soon as the animation starts, not when it ends.
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Showing fades alpha from 0 to 1; hiding clears any running animation and sets GONE at once,
     * with no fade out.
     */
    public void fadeAnimteNotHide(View view,long duration,boolean isShow){
        if(isShow){
            Animation animation = new AlphaAnimation(0f,1f);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }else{
            view.clearAnimation();
        }
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public String checkEmptyText(String text){
        // Turns null into ""; any other value, including "", is returned as is.
        return TextUtils.isEmpty(text) ? "" : text;
    }



    public View getListFooterView(ViewGroup viewGroup){
        // The parent is passed only for layout params and attachToRoot is false, so the caller
        // must add the footer itself.
        return LayoutInflater.from(this).inflate(R.layout.footer_no_data,viewGroup,false);
    }

    /**
     * 显示加载进度条
     */
    public void showProgressDialog() {
        // A dialog that is already showing is left alone; a hidden one is reused rather than
        // rebuilt.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        if(mLoadingDialog == null){
            mLoadingDialog = new LoadingDialog.Builder(this).create();
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    /**
     * 关闭加载进度条
     */
    public void dismissProgressDialog() {
        // Clearing the field makes the next showProgressDialog build a fresh dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public void updateProgress(String progress) {
        // Ignored when no progress dialog exists.
        if (mLoadingDialog != null) {
            mLoadingDialog.updateProgress(progress);
        }
    }

    /**
     * 检查地理位置权限
     * @return
     */
    public Boolean checkLocationPermission() {
        // Checks only ACCESS_FINE_LOCATION.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断GPS是否打开
     * @return
     */
    public Boolean isLocationEnabled(){
        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        // Only the GPS provider is checked; network location is not considered.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
