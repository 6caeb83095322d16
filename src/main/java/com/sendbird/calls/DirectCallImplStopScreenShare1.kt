/*
 * Function object that, when invoked, passes its stored error, or null, to an optional completion
 * handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplStopScreenShare1(private val handler: CompletionHandler?, private val e: SendBirdException?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(e)
    }
}
