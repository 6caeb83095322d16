/*
 * A push about a hold change: whether it was only relayed, whether the peer is on hold, and who
 * holds the call.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Command

internal class HoldPushCommand(
    val isRelayed: Boolean = false,
    val isPeerOnHold: Boolean = false,
    val holdedBy: List<String> = emptyList()
) : Command("hold")
