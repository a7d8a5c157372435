/*
 * Plays raw audio resources by id through one MediaPlayer and tells registered listeners when
 * playback starts and ends. Each play variant resets the player, points it at the resource's URI
 * and prepares it asynchronously, and onPrepared then starts the sound. Two flags throttle
 * requests: while lock or finalLock is set, play and playAndLock do nothing. release ends the
 * player's use.
 */
package com.hz.constantdelight.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import com.hz.constantdelight.base.HzApp
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioPlayer(private val context: Context) : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener {


    private val listeners = mutableListOf<AudioPlayerListener>()
    private val mediaPlayer = MediaPlayer()
    /**
     * Set by playAndLock and cleared once its time has passed.
     */
    private var lock = false
    /**
     * Set by playFinallyAndLock. It is not checked there, so that call overrides a running lock.
     */
    private var finalLock = false
    init {
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnCompletionListener(this)
    }

    fun addListener(listener: AudioPlayerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AudioPlayerListener) {
        listeners.remove(listener)
    }

    fun play(audioResId: Int?) {
        if (lock || finalLock) return
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // reset returns the player to its idle state, which is required because
                // setDataSource throws IllegalStateException on a player that is playing or
                // prepared.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(
                    HzApp.getApp(),
                    Uri.parse("android.resource://com.hz.constantdelight/$audioResId")
                )
                mediaPlayer.prepareAsync()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 最后一首
     */
    fun playFinallyAndLock(audioResId: Int?, time: Long) {
        finalLock = true
        GlobalScope.launch(Dispatchers.Main) {
            // Waits 500 ms before replacing whatever is playing, and the flag is already set, so
            // nothing else can start during the wait.
            delay(500)
            try {
                mediaPlayer.reset()
                mediaPlayer.setDataSource(
                    HzApp.getApp(),
                    Uri.parse("android.resource://com.hz.constantdelight/$audioResId")
                )
                mediaPlayer.prepareAsync()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The delay counts from when preparation started, not from the end of the clip. For
            // example, time 3000 keeps finalLock set for about 3.5 s after the call.
            delay(time)
            finalLock = false
        }
    }

    fun playAndLock(audioResId: Int?, time: Long) {
        if (lock || finalLock) return
        // For example, after playAndLock(id, 2000), any play or playAndLock call within the next 2
        // s is ignored.
        lock = true
        GlobalScope.launch(Dispatchers.Main) {
            try {
                mediaPlayer.reset()
                mediaPlayer.setDataSource(
                    HzApp.getApp(),
                    Uri.parse("android.resource://com.hz.constantdelight/$audioResId")
                )
                mediaPlayer.prepareAsync()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            delay(time)
            lock = false
        }
    }

    fun setLoop() {
        // While looping, MediaPlayer does not fire completion, so listeners get no
        // onAudioPlayerStop.
        mediaPlayer.isLooping = true
    }

    fun stop() {
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
    }

    fun pause() {
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
    }

    /**
     * Resumes after pause, or plays the prepared clip again.
     */
    fun start() {
        mediaPlayer.start()
    }

    fun release() {
        stop()
        // After this the MediaPlayer cannot be reused, and the listeners are kept.
        mediaPlayer.release()
    }

    /**
     * Runs when prepareAsync finishes, so listeners hear about the start only after playback has
     * actually begun.
     */
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
        listeners.forEach {
            it.onAudioPlayerStart()
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        listeners.forEach {
            it.onAudioPlayerStop()
        }
    }

    interface AudioPlayerListener {
        fun onAudioPlayerStart()
        fun onAudioPlayerStop()
    }
}
