package com.sendbird.calls.internal.pc

import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdException
import java.io.File

/**
 * One local recording of a call into file, which exists from the start. The media side is a
 * stand-in, so no media is written to it; stop() reports the finished file through onRecorded.
 */
internal class Recorder(
    val callId: String,
    val recordingId: String,
    val recordingOptions: RecordingOptions,
    private val file: File,
    private val onRecorded: (String, RecordingOptions, String?, SendBirdException?) -> Unit
) {
    enum class State {
        RECORDING,
        STOPPED
    }

    @Volatile
    var state = State.RECORDING
        private set

    @Synchronized
    fun stop() {
        if (state != State.RECORDING) return
        state = State.STOPPED
        onRecorded(recordingId, recordingOptions, file.absolutePath, null)
    }
}
