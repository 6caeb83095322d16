/*
 * Function object that, when invoked, forwards a stored items map, affected keys and error
 * unchanged to an optional custom-items handler, nulls included.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class DirectCallImplUpdateCustomItems21(
    private val handler: CustomItemsHandler?,
    private val result: Map<String, String>?,
    private val affectedKeys: List<String>?,
    private val e: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(result, affectedKeys, e)
    }
}
