/*
 * Callable that passes a RecordingStartedHandler a null recording id and an exception from a fixed
 * code; it does nothing without a handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class DirectCallImplStartRecording4(private val handler: RecordingStartedHandler?) :
    () -> Unit {
    override fun invoke() {
        handler?.onRecordingStarted(
            null,
            SendBirdException.getSendBirdException(1800611)
        )
    }
}
