package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Response
import com.sendbird.calls.internal.model.Capability
import com.sendbird.calls.internal.model.Constraints

/**
 * The answer to this side's accept, or, sent to the caller without a request, the callee's accept
 * with the callee's capabilities and audio/video flags.
 */
internal class AcceptResponse(
    val capabilities: List<Capability>? = null,
    val constraints: Constraints? = null
) : Response("accept")
