/*
 * Callable that gives a CustomItemsHandler null items, null keys and an exception from a fixed
 * numeric code; a null handler skips it.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class DirectCallImplDeleteCustomItemsError(private val handler: CustomItemsHandler?) :
    () -> Unit {
    override fun invoke() {
        handler?.onResult(
            null,
            null,
            SendBirdException.getSendBirdException(1800208)
        )
    }
}
