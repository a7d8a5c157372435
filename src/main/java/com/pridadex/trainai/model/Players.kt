/*
 * Holds one player's state during a training session: identifiers, the sport object, face-check
 * and AI train info, a callback, a border rectangle and a video path. The phase is stored as a
 * plain Int taken from TrainStatus, which turns each named phase into its number and back.
 */
package com.pridadex.trainai.model

import android.graphics.RectF
import com.hz.constantdelight.ui.activity.sport.aicallback.AiNormalCallback
import com.pridadex.trainai.info.AiTrainInfo
import com.pridadex.trainai.info.FaceCheckInfo
import com.pridadex.trainai.sport.BaseSport

class Players {

    var id: Int? = null
    var sportId = 1
    var subjectId = 1
    var sport: BaseSport? = null
    var userInfo: FaceCheckInfo? = null
    /**
     * Starts at INIT's number, -1. Other phases are written with getStatusNum() and read back with
     * getStatusByNumber().
     */
    var status = TrainStatus.INIT.getStatusNum()

    var aiTrainInfo: AiTrainInfo? = null

    //临时数据，表示随时刷新的数据
    var trainCountDown: Int = 0
    /**
     * Holds wall-clock milliseconds taken when the object is built, unless reassigned later.
     */
    var startTime: Long = System.currentTimeMillis()

    var startCountDown = 0

    var callBack: AiNormalCallback? = null

    var showFail = false
    var playerBorder:RectF?=null

    var videoPath:String = ""

    companion object {
        const val TRAIN_PLAYER1 = "train_player1"
        const val TRAIN_PLAYER2 = "train_player2"
        const val TRAIN_PLAYER3 = "train_player3"
        const val TRAIN_PLAYER4 = "train_player4"
        const val TRAIN_PLAYER5 = "train_player5"
    }

    enum class TrainStatus(val number: Int) {
        INIT(-1),
        READY(0),
        SCANNING(1),
        START(2),
        TRAINNING(3),
        STOP(4),
        NONE(5),
        ERROR(6),
        SCANFAIL(7),
        COUNTDOWN(8),
        LEAVE(9),
        BACK(10),
        PREPARE(11),
        RANK(12),
        SHOWRANK(13);

        fun getStatusNum(): Int {
            return number
        }

        companion object {
            /**
             * Scans the constants in declaration order and returns null when no constant carries
             * the number, for example 14 or -2.
             */
            fun getStatusByNumber(number: Int): TrainStatus? {
                return values().find { it.getStatusNum() == number }
            }
        }
    }

}
