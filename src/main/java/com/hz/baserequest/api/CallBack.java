/*
 * Turns a finished Request into typed callbacks: on success the inner payload is unwrapped for
 * onSuccess; otherwise onFailure receives the BaseResult.
 */
package com.hz.baserequest.api;

public abstract class CallBack<T extends BaseResult<M>, M> implements IApiDataCallBack {

    public abstract void onSuccess(M data);

    public abstract void onFailure(BaseResult request);

    @Override
    public void onResponse(Request request) {
        request.getCall().cancel();
        request.clearListener();
        if (request.isSuccess()) {
            // A ClassCastException thrown while delivering the payload, including one raised
            // inside onSuccess itself, replaces the result with a PARSE_ERROR one and calls
            // onFailure.
            try {
                onSuccess(request.getData().getData());
            } catch (ClassCastException e) {
                BaseResult baseResult = new BaseResult<T>("data_parse_error", "数据解析错误");
                baseResult.setStatus(NetErrorCode.PARSE_ERROR);
                request.setData(baseResult);
                onFailure(request.getData());
            }
        } else {
            onFailure(request.getData());
        }
    }
}
