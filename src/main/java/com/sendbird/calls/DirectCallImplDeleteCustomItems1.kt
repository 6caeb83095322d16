/*
 * Callable that gives a CustomItemsHandler null items, null keys and an exception built from a
 * string argument; a null handler skips it.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class DirectCallImplDeleteCustomItems1(private val handler: CustomItemsHandler?) :
    () -> Unit {
    override fun invoke() {
        handler?.onResult(
            null,
            null,
            SendBirdException.getSendBirdException("callId")
        )
    }
}
