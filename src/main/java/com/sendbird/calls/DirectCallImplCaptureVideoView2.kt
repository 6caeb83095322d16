/*
 * Callable that reports to a CaptureVideoViewHandler a null result with an exception from a fixed
 * code; it does nothing without a handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CaptureVideoViewHandler

internal class DirectCallImplCaptureVideoView2(private val handler: CaptureVideoViewHandler?) :
    () -> Unit {
    override fun invoke() {
        handler?.onResult(
            null,
            SendBirdException.getSendBirdException(1800602)
        )
    }
}
