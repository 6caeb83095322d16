/*
 * Callable that reports a captured, possibly null exception to a RecordingStartedHandler together
 * with a null recording id.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class DirectCallImplStartRecordingError(
    private val handler: RecordingStartedHandler?,
    private val e: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onRecordingStarted(null, e)
    }
}
