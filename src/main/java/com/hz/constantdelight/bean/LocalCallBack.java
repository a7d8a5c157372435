/*
 * Request callback base whose failure handling posts four status codes (200004, -999, -997, -996)
 * on the "user_not_fond" LiveEventBus channel, and otherwise toasts the server message; success
 * handling stays with subclasses.
 */
package com.hz.constantdelight.bean;

import android.text.TextUtils;

import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.CallBack;
import com.hz.baserequest.utils.ToastUtil;
import com.hz.constantdelight.base.HzApp;
import com.jeremyliao.liveeventbus.LiveEventBus;

public abstract class LocalCallBack<T extends BaseResult<M>,M> extends CallBack<T,M>{

    @Override
    public void onFailure(BaseResult data) {
        if (200004 ==data.getStatus()
                || -999 ==data.getStatus()
                || -997 ==data.getStatus()
                || -996 ==data.getStatus()){
            //登录
            LiveEventBus.get("user_not_fond",Integer.class).post(data.getStatus());
        }else {
            // Null or empty messages show no toast.
            if(!TextUtils.isEmpty(data.getMessage())){
                ToastUtil.showToast(HzApp.getApp(), data.getMessage());
            }
        }
    }
}
