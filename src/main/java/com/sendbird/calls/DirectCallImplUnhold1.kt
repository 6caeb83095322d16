/*
 * Function object that, when invoked, always fails an optional completion handler with one fixed
 * SendBirdException.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplUnhold1(private val handler: CompletionHandler?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(SendBirdException.getSendBirdException(1800802))
    }
}
