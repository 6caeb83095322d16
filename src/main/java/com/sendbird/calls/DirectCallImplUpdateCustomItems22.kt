/*
 * Function object that, when invoked, gives an optional custom-items handler no map, no keys and
 * one fixed SendBirdException.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class DirectCallImplUpdateCustomItems22(private val handler: CustomItemsHandler?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, null, SendBirdException.getSendBirdException(1800208))
    }
}
