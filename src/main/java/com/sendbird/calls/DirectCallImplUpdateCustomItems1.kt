/*
 * Function object that, when invoked, gives an optional custom-items handler no map, no keys, and
 * an exception built from "callId".
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class DirectCallImplUpdateCustomItems1(private val handler: CustomItemsHandler?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, null, SendBirdException.getSendBirdException("callId"))
    }
}
