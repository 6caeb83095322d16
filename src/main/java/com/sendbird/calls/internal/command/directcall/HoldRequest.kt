/*
 * Asks to put a call on hold or take it off hold, and says whether the hold was relayed.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request

internal class HoldRequest(
    callId: String,
    val isHold: Boolean,
    val wasRelayed: Boolean
) : Request("hold", callId)
