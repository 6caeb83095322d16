/*
 * Callable that tells a RecordingStartedHandler a null recording id with an exception built from a
 * fixed code; no handler, no call.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class DirectCallImplStartRecording1(private val handler: RecordingStartedHandler?) :
    () -> Unit {
    override fun invoke() {
        handler?.onRecordingStarted(
            null, SendBirdException.getSendBirdException(1800616)
        )
    }
}
