/*
 * Pairs a nullable photo string with a nullable user id string, both read-only.
 */
package com.hz.constantdelight.bean.response

data class LikeDetail(val photo: String?, val userId: String?)
