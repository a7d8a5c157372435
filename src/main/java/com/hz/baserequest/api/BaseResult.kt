/*
 * Holds one parsed response envelope: the status that Request.isSuccess compares with 0, the
 * message, an error key for results made on the device, and a data payload that getData casts to
 * whatever type the caller asks for.
 */
package com.hz.baserequest.api

/**
 * The envelope every endpoint answers in: status (0 is success), message and data. Results made on
 * the device (no network, parse error...) also carry an error key.
 *
 * T is `out`, so a callback declared as `CallBack<BaseResult<Any>, Any?>` is within CallBack's bound.
 */
open class BaseResult<out T>(private val error: String?, val message: String?) {
    var status: Int = 0
    private val data: T? = null

    /**
     * Typed by the caller: CallBack hands it to onSuccess(M), and a mismatch shows up there as a
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <D> getData(): D = data as D
}
