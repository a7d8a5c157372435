/*
 * Listener with one method, called with the finished Request.
 */
package com.hz.baserequest.api;

public interface IApiDataCallBack<T> {

    void onResponse(Request request);
}
