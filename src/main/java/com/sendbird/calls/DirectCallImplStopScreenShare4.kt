/*
 * Function object that, when invoked, forwards the captured error value, null included, to an
 * optional completion handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplStopScreenShare4(private val handler: CompletionHandler?, private val e: SendBirdException?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(e)
    }
}
