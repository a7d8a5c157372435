/*
 * Holds one game's descriptive and result fields as a mutable data class, with only id and gameKey
 * required to be non-null.
 */
package com.hz.constantdelight.bean.common

/**
 * Callers may omit difficulty and numberOfGames, which then default to 1; every other nullable
 * field must be passed explicitly.
 */
data class GameBean (
    var countResult: Int?,
    var coverImage: String?,
    var demonstrationVideo: String?,
    var difficulty: Int = 1,
    var duration: Int?,
    var gameplayDescription: String?,
    var gmtCreate: String?,
    var gmtModified: String?,
    var id: Int,
    var isOpen: Int?,
    var isTop: Int?,
    var maxResult: Int?,
    var name: String?,
    var gameKey: String,
    var numberOfParticipants: Int?,
    var playbackMethod: Int?,
    var numberOfGames: Int = 1,
    var trainingObjectives: String?
)
