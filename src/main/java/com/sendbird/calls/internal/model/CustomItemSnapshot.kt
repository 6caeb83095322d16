package com.sendbird.calls.internal.model

/**
 * The custom items of a call as the service last saw them, with the time of that change.
 */
internal class CustomItemSnapshot(
    val customItems: Map<String, String>? = null,
    val affectedAt: Long = 0
)
