/*
 * OkHttp interceptor that sets the connect and read timeouts to 30 seconds for every request
 * passing this point of the chain. The write timeout is left as the client configured it.
 */
package com.hz.baserequest.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 动态超时
 */

public class DynamicTimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        okhttp3.Request request = chain.request();

        return chain
                .withConnectTimeout(30, TimeUnit.SECONDS)
                .withReadTimeout(30, TimeUnit.SECONDS)
                .proceed(request);
    }
}
