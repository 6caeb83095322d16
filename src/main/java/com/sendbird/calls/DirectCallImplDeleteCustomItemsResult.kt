/*
 * Callable that delivers a captured item map and affected-key list to a CustomItemsHandler with a
 * null error; either value may itself be null.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class DirectCallImplDeleteCustomItemsResult(
    private val handler: CustomItemsHandler?,
    private val result: Map<String, String>?,
    private val affectedKeys: List<String>?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(result, affectedKeys, null)
    }
}
