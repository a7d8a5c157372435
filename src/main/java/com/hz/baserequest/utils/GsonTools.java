/*
 * Holds a single default-configured Gson shared by the Retrofit converter, RetrofitHelper's value
 * encoding and JsonUtil. Gson instances are thread-safe, so one is enough.
 */
package com.hz.baserequest.utils;

import com.google.gson.Gson;

/** The one Gson the network layer parses and writes with. */
public class GsonTools {
    private static final Gson GSON = new Gson();

    public static Gson getSetting() {
        return GSON;
    }

    public static <T> T toObject(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
