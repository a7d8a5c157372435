/*
 * Pairs a Retrofit call with the type its response is parsed into and the listener that gets the
 * result. isSuccess depends on setData having run first, since a null result counts as failure.
 * clearListener lets a caller detach, so a later done() delivers nothing.
 */
package com.hz.baserequest.api;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * One call in flight: the Retrofit call, the type its envelope is parsed into, and the result
 * that ExcuteCallback sets before done() hands it to the listener on the main thread.
 */
public class Request {
    /**
     * One handler on the main looper, shared by every request, so done() can move delivery onto
     * the main thread from any thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Call<ResponseBody> call;
    private final Type classType;
    private IApiDataCallBack<?> listener;
    private BaseResult<?> data;

    public Request(Call<ResponseBody> call, Type classType, IApiDataCallBack<?> listener) {
        this.call = call;
        this.classType = classType;
        this.listener = listener;
    }

    public Call<ResponseBody> getCall() {
        return call;
    }

    public Type getClassType() {
        return classType;
    }

    public BaseResult<?> getData() {
        return data;
    }

    public void setData(BaseResult<?> data) {
        this.data = data;
    }

    /**
     * False until setData has run, and also for a parsed envelope whose status is anything other
     * than 0.
     */
    public boolean isSuccess() {
        return data != null && data.getStatus() == 0;
    }

    public void clearListener() {
        listener = null;
    }

    public void done() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver();
        } else {
            MAIN.post(this::deliver);
        }
    }

    private void deliver() {
        // The listener is read once into a local, so a clearListener between the null check and
        // the call cannot make the call fail.
        IApiDataCallBack<?> l = listener;
        if (l != null) {
            l.onResponse(this);
        }
    }
}
