/*
 * Data class of four read-only nullable strings: key id, secret, expiration and token.
 */
package com.hz.constantdelight.bean.common

data class OssBean(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val expiration: String?,
    val securityToken: String?
)
