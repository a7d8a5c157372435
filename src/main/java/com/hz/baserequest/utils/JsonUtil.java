/*
 * Thin wrappers over the shared Gson. fromJson turns parse failures into null, so callers check
 * for null instead of catching.
 */
package com.hz.baserequest.utils;

import com.google.gson.JsonParseException;

public class JsonUtil {

    public static String toJson(Object object) {
        return GsonTools.getSetting().toJson(object);
    }

    /** Null for text that is not JSON of that shape, e.g. a scanned code from elsewhere. */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return GsonTools.getSetting().fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
