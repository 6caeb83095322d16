/*
 * Callable that reports to a RecordingStartedHandler a null recording id and an exception from a
 * fixed code, skipping a null handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class DirectCallImplStartRecording2(private val handler: RecordingStartedHandler?) :
    () -> Unit {
    override fun invoke() {
        handler?.onRecordingStarted(
            null, SendBirdException.getSendBirdException(1800610)
        )
    }
}
