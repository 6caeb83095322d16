/*
 * A push about a custom item deletion: the items left, the keys deleted and when it happened.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Command

internal class DeleteCustomItemsPushCommand(
    val customItems: Map<String, String>? = null,
    val deletedKeys: List<String>? = null,
    val affectedAt: Long = 0
) : Command("delete_custom_items")
