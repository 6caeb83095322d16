/*
 * Callable that forwards a captured, possibly null exception to a CompletionHandler; a null
 * handler makes it a no-op.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplHoldRunnable(
    private val handler: CompletionHandler?,
    private val e: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(e)
    }
}
