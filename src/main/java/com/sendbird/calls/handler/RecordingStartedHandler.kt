/*
 * Result of startRecording: the new recording's id, or the error.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException

fun interface RecordingStartedHandler {
    fun onRecordingStarted(recordingId: String?, e: SendBirdException?)
}
