/*
 * OkHttp interceptor that gathers request parameters into a map: form fields for POST form bodies,
 * URL query parameters for every other method. It then forwards the request at the same URL with a
 * Content-type header listing three media types and a keep-alive connection header.
 */
package com.hz.baserequest.api;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.Response;

/***
 * 收集请求参数并添加公共请求头
 */

public class FilterInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        final okhttp3.Request request = chain.request();
        HttpUrl url = request.url();
        String oldUrl = url.toString();
        int size = url.querySize();
        Map<String, String> params = new HashMap<>();
        switch (request.method()) {
            case "POST":
                RequestBody requestBody = request.body();
                // A POST whose body isn't a FormBody, such as JSON or multipart, contributes no
                // parameters.
                if (requestBody instanceof FormBody) {
                    FormBody formBody = (FormBody) requestBody;
                    for (int i = 0; i < formBody.size(); i++) {
                        // Repeated names overwrite in the HashMap, e.g. a=1 then a=2 leaves only
                        // "2".
                        params.put(formBody.name(i), formBody.value(i));
                    }
                }
                break;
            default:
                for (int i = 0; i < size; i++) {
                    params.put(url.queryParameterName(i), url.queryParameterValue(i));
                }
                break;
        }

        String s = "application/json;" +
                "application/x-www-form-urlencoded;" +
                "multipart/form-data";

        String newUrl = oldUrl;
        // addHeader appends rather than replaces, so a Content-type already on the request stays
        // alongside this one.
        Response proceed = chain.proceed(chain
                .request().newBuilder()
                .url(newUrl)
                .addHeader("Content-type", s)//添加请求头
                .addHeader("connection", "keep-alive")
                .build());

        return proceed;
    }
}
