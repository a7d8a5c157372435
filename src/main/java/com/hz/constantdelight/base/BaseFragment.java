/*
 * Base fragment that the screens' fragments extend. onCreateView asks the subclass for a
 * ViewBinding and keeps its root in mBaseView, then onViewCreated calls initView, initData and
 * initViewListener in that order. Each lifecycle and visibility callback below is forwarded to a
 * SimpleImmersionProxy, with this fragment acting as its SimpleImmersionOwner. As in BaseActivity,
 * the loading and success tips share one TipDialog field, and callbacks on the lazy base handler
 * are cleared in onDestroyView.
 */
package com.hz.constantdelight.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.hz.baserequest.utils.DebounceCheckUtil;
import com.hz.baserequest.utils.ToastUtil;
import com.hz.baserequest.widget.TipDialog;
import com.hz.constantdelight.R;

/**
 * fragment 基类
 */

public abstract class BaseFragment extends Fragment implements SimpleImmersionOwner {
    /**
     * Shared by showLoading, showSuccess and dismissLoading; null when no tip is held.
     */
    private TipDialog mDialogLoading;

    /**
     * Built together with the fragment so it exists before the first lifecycle callback is
     * forwarded to it.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy =new SimpleImmersionProxy(this);
    protected static MediaPlayer boomPlayer;
    protected boolean isNetWorkReq = false;
    /**
     * The subclass inflates its binding here, and the root of that binding becomes the fragment's
     * view.
     */
    protected abstract ViewBinding getViewBinding(LayoutInflater inflater, @Nullable ViewGroup viewGroup, Bundle savedInstanceState);

    public View mBaseView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding binding =  getViewBinding(inflater,container,savedInstanceState);
        // Kept for initView and for the delayed dismissal in showSuccess, which posts on this
        // view.
        return mBaseView = binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs once the view exists: views first, then data, then listeners.
        super.onViewCreated(view, savedInstanceState);
        initView(mBaseView, savedInstanceState);
        initData(savedInstanceState);
        initViewListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded so the proxy sees visibility changes as they happen.
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returns false here; subclasses override it to opt in.
        return false;
    }

    protected abstract void initView(View view,Bundle savedInstanceState);
    protected abstract void initData(Bundle savedInstanceState);
    protected abstract void initViewListener();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only runnables posted through getBaseHandler are dropped; showSuccess posts on mBaseView
        // instead.
        if (mBaseHandler != null) {
            mBaseHandler.removeCallbacksAndMessages(null);
        }
    }

    public void readyGo(Class<? extends Activity> activity) {
        // getActivity() is used as the context, so these helpers must be called while the fragment
        // is attached.
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }

    protected void readyGoForResult(Class<? extends Activity> activity, int requestCode) {
        Intent intent = new Intent(getActivity(), activity);
        startActivityForResult(intent, requestCode);
    }

    public void readyGo(Class<? extends Activity> activity, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void readyGo(Class<? extends Activity> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public View inflate(int resource) {
        return LayoutInflater.from(getActivity()).inflate(resource, null);
    }

    protected boolean isStatusBarTrans() {//状态栏是否沉浸式，默认是沉浸式
        // Always true here; subclasses may override it.
        return true;
    }

    private Handler mBaseHandler;

    /**
     * Created lazily on the calling thread's looper.
     */
    protected Handler getBaseHandler() {
        if (mBaseHandler == null) {
            mBaseHandler = new Handler();
        }
        return mBaseHandler;
    }

    public void showLoading() {
        showLoading(getString(R.string.dialog_loading));
    }

    /**
     * Unlike BaseActivity, this replaces a tip that is already held instead of returning early, so
     * the latest message is the one shown.
     */
    public void showLoading(String msg) {
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
            mDialogLoading = null;
        }
        mDialogLoading = new TipDialog.Builder(getActivity()).setIconType(1).setTipWord(msg).create(false);
        try {
            mDialogLoading.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the field only when the tip is showing.
     */
    protected void dismissLoading() {
        try {
            if (mDialogLoading != null && mDialogLoading.isShowing()) {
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
     * Replaces any tip, then dismisses it after POST_DELAY_MILLIS (1000 ms), posting on mBaseView,
     * which onCreateView must already have set.
     */
    protected void showSuccess(String successMsg) {
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
            mDialogLoading = null;
        }
        mDialogLoading = new TipDialog.Builder(getActivity()).setIconType(2).setTipWord(successMsg).create(false);
        try {
            mDialogLoading.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, BaseActivity.POST_DELAY_MILLIS);
    }

    protected boolean isDoubleClicked() {
        return DebounceCheckUtil.isDoubleClick();
    }


    /**
     * A null view is a no-op; otherwise the fragment must be attached so getActivity() is not
     * null.
     */
    protected void hideKeybord(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showToast(String text) {
        ToastUtil.showToast(getActivity(), text);
    }

    protected void showToast(String text, int duration) {
        ToastUtil.showToast(getActivity(), text, duration);
    }

    public String checkEmptyText(String text){
        return TextUtils.isEmpty(text) ? "" : text;
    }


    /**
     * Logs only non-zero results, along with the method name.
     */
    private void checkResult(int result, String method) {
        if (result != 0) {
            Log.d("", "error code :" + result + " method:" + method);
        }
    }


    /**
     * Fades in from 0 to 1 when showing; when hiding, clears any running animation and sets GONE
     * at once.
     */
    public void fadeAnimteNotHide(View view, long duration, boolean isShow){
        if(isShow){
            Animation animation = new AlphaAnimation(0f,1f);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }else{
            view.clearAnimation();
        }
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Same as fadeAnimteNotHide, but hides with INVISIBLE, so the view keeps its space in the
     * layout.
     */
    public void fadeAnimteWithInvisiable(View view, long duration, boolean isShow){
        if(isShow){
            Animation animation = new AlphaAnimation(0f,1f);
            animation.setDuration(duration);
            view.startAnimation(animation);
        }else{
            view.clearAnimation();
        }
        view.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

}
