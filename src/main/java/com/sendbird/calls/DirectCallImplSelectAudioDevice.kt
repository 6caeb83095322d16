/*
 * Callable that hands a captured, possibly null exception to a CompletionHandler when invoked, and
 * does nothing without a handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplSelectAudioDevice(
    private val handler: CompletionHandler?,
    private val e: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(e)
    }
}
