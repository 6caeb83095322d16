/*
 * Callable that reports the recorder's recordingId to a RecordingStartedHandler with a null error;
 * the id is read when invoked, not when constructed.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler
import com.sendbird.calls.internal.pc.Recorder

internal class DirectCallImplStartRecordingSuccess(
    private val handler: RecordingStartedHandler?,
    private val recorder: Recorder
) : () -> Unit {
    override fun invoke() {
        handler?.onRecordingStarted(recorder.recordingId, null)
    }
}
