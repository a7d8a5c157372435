/*
 * Retrofit calls that GET the base URL root with fixed WS_ headers, one naming a push stream and
 * one a flv stream. Each returns the response body as a String.
 */
package com.hz.baserequest.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface LiveApiService {

    @Headers({"WS_URL: push.streaming.example/live/channel", "WS_RETIP_NUM: 6", "WS_URL_TYPE: 1"})
    @GET("/")
    Call<String> onLiveStart();

    @Headers({"WS_URL: flv.streaming.example/live/channel", "WS_RETIP_NUM: 6", "WS_URL_TYPE: 1"})
    @GET("/")
    Call<String> onWatchStart();
}
