/*
 * Callable that gives a CaptureVideoViewHandler a null result and an exception built from a fixed
 * code; a null handler makes it a no-op.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CaptureVideoViewHandler

internal class DirectCallImplCaptureVideoView1(private val handler: CaptureVideoViewHandler?) :
    () -> Unit {
    override fun invoke() {
        handler?.onResult(
            null,
            SendBirdException.getSendBirdException(1800600)
        )
    }
}
