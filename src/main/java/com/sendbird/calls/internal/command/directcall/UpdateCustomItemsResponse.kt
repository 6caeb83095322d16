/*
 * The reply to a custom item update: the items as they are now, the keys changed and when it
 * happened.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Response

internal class UpdateCustomItemsResponse(
    val customItems: Map<String, String>? = null,
    val updatedKeys: List<String>? = null,
    val affectedAt: Long = 0
) : Response("update_custom_items")
