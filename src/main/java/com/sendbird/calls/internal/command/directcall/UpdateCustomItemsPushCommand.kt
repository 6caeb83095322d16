/*
 * A push about a custom item update: the items as they are now, the keys changed and when it
 * happened.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Command

internal class UpdateCustomItemsPushCommand(
    val customItems: Map<String, String>? = null,
    val updatedKeys: List<String>? = null,
    val affectedAt: Long = 0
) : Command("update_custom_items")
