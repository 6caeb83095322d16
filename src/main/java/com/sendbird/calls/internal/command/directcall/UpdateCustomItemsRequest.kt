/*
 * Sends a map of custom items to be set on the call named by callId.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request

internal class UpdateCustomItemsRequest(
    callId: String,
    val customItems: Map<String, String>
) : Request("update_custom_items", callId)
