/*
 * Holds an integer range as max and min, plus a current value kept as text.
 */
package com.hz.constantdelight.bean.common

class Condition {
    var max: Int? = null
    var min: Int? = null
    var current: String? = null
}
