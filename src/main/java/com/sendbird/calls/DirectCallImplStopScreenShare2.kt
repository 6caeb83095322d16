/*
 * Function object that, when invoked, hands its stored exception, or null, to an optional
 * completion handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplStopScreenShare2(private val handler: CompletionHandler?, private val e: SendBirdException?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(e)
    }
}
