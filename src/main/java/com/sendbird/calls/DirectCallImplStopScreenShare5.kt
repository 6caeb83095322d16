/*
 * Function object that, when invoked, reports success by passing null to an optional completion
 * handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplStopScreenShare5(private val handler: CompletionHandler?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null)
    }
}
