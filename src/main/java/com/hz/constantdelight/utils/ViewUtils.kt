/*
 * Two kinds of debounce. allowClick keeps one timestamp for the whole app in this object, so an
 * accepted click anywhere blocks all others for 500 ms. Each setClickDelayed call instead captures
 * its own timestamp in its listener.
 */
package com.hz.constantdelight.utils

import android.os.SystemClock
import android.view.View

/**
 * Click guards: a click that comes within the delay after the last accepted one is dropped.
 */
object ViewUtils {

    private const val DEFAULT_DELAY = 500L

    /**
     * Starts at -500 so the first click passes even right after boot, when elapsedRealtime is
     * still small.
     */
    private var lastClickTime = -DEFAULT_DELAY

    /**
     * True, and the time is recorded, unless another allowed click came within the last 500 ms.
     */
    fun allowClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < DEFAULT_DELAY) {
            return false
        }
        lastClickTime = now
        return true
    }

    /**
     * Gives the views one listener. The views of one call share the guard, so a tap on any of
     * them within delay ms of the last accepted tap is dropped.
     */
    fun setClickDelayed(vararg views: View, delay: Long = DEFAULT_DELAY, onClick: (View) -> Unit) {
        var last = -delay
        val listener = View.OnClickListener { view ->
            val now = SystemClock.elapsedRealtime()
            if (now - last >= delay) {
                last = now
                onClick(view)
            }
        }
        views.forEach { it.setOnClickListener(listener) }
    }

    fun setClickDelayed(delay: Long, vararg views: View, onClick: (View) -> Unit) {
        // Forwards with named arguments, because delay comes after the vararg in the other
        // overload.
        setClickDelayed(*views, delay = delay, onClick = onClick)
    }
}
