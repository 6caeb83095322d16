/*
 * Keeps at most one MediaPlayer per sound type in a map, and every method holds the object's lock.
 * playSound does nothing until init has run, and release turns it off again after stopping every
 * player. A player leaves the map when it is stopped or, if it does not loop, when it finishes
 * playing.
 */
package com.sendbird.calls.internal

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.util.Logger

/**
 * Plays the sounds the app registered with SendBirdCall.Options.addDirectCallSound for one call.
 * Dialing and ringing loop until stopped. In silent or vibrate mode only the dialing sound plays,
 * and only when setDirectCallDialingSoundOnWhenSilentOrVibrateMode allowed it.
 */
internal class SoundManager(private val context: Context) {
    private val players = mutableMapOf<SendBirdCall.SoundType, MediaPlayer>()
    private var isInitialized = false

    @Synchronized
    fun init() {
        isInitialized = true
    }

    @Synchronized
    fun playSound(soundType: SendBirdCall.SoundType) {
        // A second playSound for a type that is already playing is ignored, so a looping sound is
        // never layered. A type with no registered resource plays nothing.
        if (!isInitialized || players.containsKey(soundType)) return
        val resId = SendBirdCall.Options.soundResIdMap[soundType] ?: return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL &&
            !(soundType == SendBirdCall.SoundType.DIALING && SendBirdCall.Options.dialingSoundOnWhenSilentOrVibrateMode)
        ) {
            return
        }
        val usage = if (soundType == SendBirdCall.SoundType.RINGING) {
            AudioAttributes.USAGE_NOTIFICATION_RINGTONE
        } else {
            AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING
        }
        val attributes = AudioAttributes.Builder().setUsage(usage).build()
        val player = MediaPlayer.create(context, resId, attributes, audioManager.generateAudioSessionId()) ?: run {
            Logger.w("[SoundManager] cannot play $soundType (resId: $resId)")
            return
        }
        player.isLooping = soundType == SendBirdCall.SoundType.DIALING || soundType == SendBirdCall.SoundType.RINGING
        // Only non-looping players reach completion; the listener removes and releases them, so
        // the map holds only live players.
        player.setOnCompletionListener { stopSound(soundType) }
        players[soundType] = player
        player.start()
    }

    @Synchronized
    fun stopSound(soundType: SendBirdCall.SoundType) {
        players.remove(soundType)?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
    }

    @Synchronized
    fun release() {
        // The keys are copied first because stopSound removes entries from the map being walked.
        players.keys.toList().forEach { stopSound(it) }
        isInitialized = false
    }
}
