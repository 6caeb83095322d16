/*
 * Callable that completes a CompletionHandler with an exception built from a fixed code; nothing
 * runs when the handler is null.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplHold1(private val handler: CompletionHandler?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(
            SendBirdException.getSendBirdException(1800801)
        )
    }
}
