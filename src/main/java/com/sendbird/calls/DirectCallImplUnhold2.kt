/*
 * Function object that, when invoked, always fails an optional completion handler with a fixed
 * SendBirdException.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplUnhold2(private val handler: CompletionHandler?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(SendBirdException.getSendBirdException(1800803))
    }
}
