package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Response

/**
 * isRelayed: the service only passed the hold on to the peer and keeps no holder list, so
 * holdedBy is empty.
 */
internal class HoldResponse(
    val isRelayed: Boolean = false,
    val holdedBy: List<String> = emptyList()
) : Response("hold")
