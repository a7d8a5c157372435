/*
 * An immutable value whose event type, dynamic id and like total can never be null.
 */
package com.hz.constantdelight.bean.response

data class LikeEvent(val eventType: Int, val dynamicId: Long, val totalLike: Int)
