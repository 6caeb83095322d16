/*
 * Callable that passes a CaptureVideoViewHandler a null result and an exception built from a fixed
 * code, skipping a null handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CaptureVideoViewHandler

internal class DirectCallImplCaptureVideoView3(private val handler: CaptureVideoViewHandler?) :
    () -> Unit {
    override fun invoke() {
        handler?.onResult(
            null,
            SendBirdException.getSendBirdException(1800631)
        )
    }
}
