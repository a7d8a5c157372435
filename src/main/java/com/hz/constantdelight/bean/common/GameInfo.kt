/*
 * Bundles five non-null, read-only strings: token, user name, game id, game name, APITest.
 */
package com.hz.constantdelight.bean.common

data class GameInfo(
    val token: String,
    val userName: String,
    val gameId: String,
    val gameName: String,
    val APITest: String
)
