/*
 * Retrofit interface in which every method fills the whole "{url}" template from its first
 * argument with encoded=true, so one service can reach any endpoint path as written. Each method
 * returns the raw ResponseBody for parsing elsewhere.
 */
package com.hz.baserequest.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface BaseService {


    /**
     * postFile sends a single part and postFileList a list of parts; each part carries its own
     * headers and body.
     */
    @Multipart
    @POST("{url}")
    Call<ResponseBody> postFile(@Path(value = "url", encoded = true) String url, @Part MultipartBody.Part part);
    @Multipart
    @POST("{url}")
    Call<ResponseBody> postFileList(@Path(value = "url", encoded = true) String url, @Part List<MultipartBody.Part> partList);

    /**
     * Retrofit throws IllegalArgumentException at call time if the field map, or any key or value
     * in it, is null.
     */
    @FormUrlEncoded
    @POST("{url}")
    Call<ResponseBody> post(@Path(value = "url", encoded = true) String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("{url}")
    Call<ResponseBody> post(@Path(value = "url", encoded = true) String url, @HeaderMap HashMap<String, String> header, @FieldMap Map<String, String> params);

    @POST("{url}")
    Call<ResponseBody> post(@Path(value = "url", encoded = true) String url, @Body RequestBody requestInfo);

    /**
     * Query values are Objects that Retrofit turns into strings. A null value throws, as it does
     * for the field maps.
     */
    @GET("{url}")
    Call<ResponseBody> get(@Path(value = "url", encoded = true) String uts, @QueryMap Map<String, Object> params);

    @GET("{url}")
    Call<ResponseBody> get(@Path(value = "url", encoded = true) String uts, @HeaderMap HashMap<String, String> header, @QueryMap Map<String, Object> params);

    @GET("{url}")
    Call<ResponseBody> get(@Path(value = "url", encoded = true) String uts, @Body RequestBody requestInfo);


}
