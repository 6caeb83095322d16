/*
 * The reply to a custom item deletion: the items left, the keys deleted and when it happened.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Response

internal class DeleteCustomItemsResponse(
    val customItems: Map<String, String>? = null,
    val deletedKeys: List<String>? = null,
    val affectedAt: Long = 0
) : Response("delete_custom_items")
