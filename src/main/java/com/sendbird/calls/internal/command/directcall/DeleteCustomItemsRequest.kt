package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request

/**
 * Null keys delete every custom item.
 */
internal class DeleteCustomItemsRequest(
    callId: String,
    val customItemKeys: Set<String>?
) : Request("delete_custom_items", callId)
