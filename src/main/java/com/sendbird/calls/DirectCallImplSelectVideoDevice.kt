/*
 * Callable that completes a CompletionHandler with an exception built from a fixed code, skipping
 * a null handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplSelectVideoDevice(private val handler: CompletionHandler?) :
    () -> Unit {
    override fun invoke() {
        handler?.onResult(
            SendBirdException.getSendBirdException(1800401)
        )
    }
}
