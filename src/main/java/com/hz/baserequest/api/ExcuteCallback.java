/*
 * Runs a Request's prepared Retrofit call asynchronously, stores every outcome on the request as a
 * BaseResult, then calls req.done() so its listener runs. An offline device fails fast without
 * sending anything. Non-2xx responses, thrown exceptions and unparseable bodies each map to an
 * error status and message. A 2xx body goes through a two-pass Gson parse, and cancelled calls are
 * dropped silently.
 */
package com.hz.baserequest.api;

import com.google.gson.JsonParseException;
import com.hz.baserequest.R;
import com.hz.baserequest.base.ShareContentProvider;
import com.hz.baserequest.utils.GsonTools;
import com.hz.baserequest.utils.NetworkUtil;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 请求数据回调处理
 */

public class ExcuteCallback {
    public void enqueue(final Request req) {
        // The offline check runs before sending: the result gets NETWORD_ERROR, the unsent call is
        // cancelled and req.done() runs at once on the calling thread, so no callback below fires.
        if (!NetworkUtil.isNetAvailable(ShareContentProvider.getAppContent())) {
            //没网络
            BaseResult baseResult = new BaseResult<>("no_network_error", "设备未连接网络");
            baseResult.setStatus(NetErrorCode.NETWORD_ERROR);
            req.setData(baseResult);
            req.getCall().cancel();
            req.done();
            return;
        }
        req.getCall().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isSuccessful covers codes 200 to 299. Any other code, e.g. 404, skips body
                // parsing and becomes the result's status directly.
                if (response.isSuccessful()) {
                    parseNetData(response, req);
                } else {
                    BaseResult baseResult = new BaseResult<>("server_error", "服务器开小差了");
                    baseResult.setStatus(response.code());
                    req.setData(baseResult);
                    req.done();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Cancelled calls return without req.done(), so the request's listener is never
                // told about them.
                if (call.isCanceled()) {
                    return;
                }
                // Also drops failures whose message is exactly "Canceled", OkHttp's wording for a
                // cancelled call.
                if ("Canceled".equals(t.getMessage())) {
                    return;
                }
                if (t instanceof HttpException) {
                    //网络请求错误
                    BaseResult baseResult;
                    HttpException httpException = (HttpException) t;
                    // Codes below 500 get the request-error text and codes of 500 or above get the
                    // net-error text, e.g. 404 versus 503. Either way the status keeps the real
                    // HTTP code.
                    if (httpException.code() < NetErrorCode.INTERNAL_SERVER_ERROR) {
                        baseResult = new BaseResult<>("network_error", ShareContentProvider.getAppContent().getString(R.string.network_request_error));
                    } else {
                        baseResult = new BaseResult<>("network_error", ShareContentProvider.getAppContent().getString(R.string.network_net_error));
                    }
                    baseResult.setStatus(httpException.code());
                    req.setData(baseResult);
                } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
                    //网络连接错误
                    BaseResult baseResult = new BaseResult<>("connection_error", ShareContentProvider.getAppContent().getString(R.string.network_connection_error));
                    baseResult.setStatus(NetErrorCode.NETWORD_ERROR);
                    req.setData(baseResult);
                } else if (t instanceof InterruptedIOException) {
                    //请求超时
                    BaseResult baseResult = new BaseResult<>("request_timeout_error", ShareContentProvider.getAppContent().getString(R.string.network_request_timeout));
                    // SocketTimeoutException is an InterruptedIOException, so timeouts surface as
                    // REQUEST_TIMEOUT (408).
                    baseResult.setStatus(NetErrorCode.REQUEST_TIMEOUT);
                    req.setData(baseResult);
                } else if (t instanceof JsonParseException
                        || t instanceof JSONException
                        || t instanceof ParseException) {
                    //数据解析异常
                    BaseResult baseResult = new BaseResult<>("data_parse_error", ShareContentProvider.getAppContent().getString(R.string.network_data_parse_error));
                    baseResult.setStatus(NetErrorCode.PARSE_ERROR);
                    req.setData(baseResult);
                } else {
                    BaseResult baseResult = new BaseResult<>("unknown_error", ShareContentProvider.getAppContent().getString(R.string.network_unknown_error));
                    // Status -1000 marks any throwable not matched above.
                    baseResult.setStatus(-1000);
                    req.setData(baseResult);
                }
                // Reached by every failure not treated as cancelled, so each such call completes
                // exactly once here.
                req.done();
            }
        });
    }

    /**
     * Two-pass parse of a 2xx body into the request's result, finishing with req.done().
     */
    private <T> void parseNetData(Response<ResponseBody> response, Request req) {
        try {
            BaseResult<T> baseResult;
            // string() reads and closes the body, so it can be read only once; the text is kept
            // for both parses.
            String respJsonStr = response.body().string();
            baseResult = GsonTools.toObject(respJsonStr, BaseResult.class);
            // The first pass into a raw BaseResult reads only the status. A non-zero status, e.g.
            // 401, keeps that untyped result. A status of 0 triggers a second pass into
            // req.getClassType() so the data gets its concrete type.
            if (baseResult.getStatus() != 0) {
                req.setData(baseResult);
            } else {
                baseResult = GsonTools.getSetting().fromJson(respJsonStr, req.getClassType());
                req.setData(baseResult);
            }
        } catch (Exception e) {
            // Any exception while reading the body or during either parse, such as malformed JSON,
            // becomes a PARSE_ERROR result.
            BaseResult baseResult = new BaseResult<>("data_parse_error", ShareContentProvider.getAppContent().getString(R.string.network_data_parse_error));
            baseResult.setStatus(NetErrorCode.PARSE_ERROR);
            req.setData(baseResult);
        }
        req.done();
    }
}
