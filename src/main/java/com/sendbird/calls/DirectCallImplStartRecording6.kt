/*
 * Callable that reports a null recording id and an exception built from a fixed code to a
 * RecordingStartedHandler, if one is set.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class DirectCallImplStartRecording6(private val handler: RecordingStartedHandler?) :
    () -> Unit {
    override fun invoke() {
        handler?.onRecordingStarted(
            null,
            SendBirdException.getSendBirdException(1800614)
        )
    }
}
