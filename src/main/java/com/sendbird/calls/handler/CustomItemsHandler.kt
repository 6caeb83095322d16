package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException

/**
 * Result of a custom items change: the call's items afterwards and the keys that changed.
 */
fun interface CustomItemsHandler {
    fun onResult(customItems: Map<String, String>?, affectedKeys: List<String>?, e: SendBirdException?)
}
