/*
 * Callable that gives a RecordingStartedHandler a null recording id with an exception built from a
 * fixed code; a null handler skips it.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class DirectCallImplStartRecording3(private val handler: RecordingStartedHandler?) :
    () -> Unit {
    override fun invoke() {
        handler?.onRecordingStarted(
            null,
            SendBirdException.getSendBirdException(1800612)
        )
    }
}
