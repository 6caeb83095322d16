/*
 * A push with the peer's recording status, which is NONE when none is given.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.RecordingStatus
import com.sendbird.calls.internal.command.Command

internal class RecordingStatusPushCommand(
    val recordingStatus: RecordingStatus = RecordingStatus.NONE
) : Command("recording_status")
