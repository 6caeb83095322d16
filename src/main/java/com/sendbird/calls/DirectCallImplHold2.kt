/*
 * Callable that completes a CompletionHandler by passing null as its exception argument.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplHold2(private val handler: CompletionHandler?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null)
    }
}
