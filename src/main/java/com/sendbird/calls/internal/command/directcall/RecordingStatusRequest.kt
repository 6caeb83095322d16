package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.RecordingStatus
import com.sendbird.calls.internal.command.Request

/**
 * Tells the peer that a local recording started (RECORDING) or stopped (NONE).
 */
internal class RecordingStatusRequest(
    callId: String,
    val recordingId: String,
    val recordingType: RecordingOptions.RecordingType,
    val recordingStatus: RecordingStatus
) : Request("recording_status", callId)
