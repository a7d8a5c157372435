/*
 * Converts objects to and from JSON with one shared Gson instance that is created on first use.
 * Any exception is caught and printed, after which toJson returns an empty string and fromJson
 * returns null.
 */
package com.hz.constantdelight.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object JsonManager {

    private var gson: Gson? = null

    fun toJson(obj: Any?): String? {
        if (gson == null) gson = GsonBuilder().create()
        return try {
            gson?.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun <T> fromJson(str: String?, type: Class<T>): T? {
        if (gson == null) gson = GsonBuilder().create()
        return try {
            gson?.fromJson(str, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
