package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request
import com.sendbird.calls.internal.model.Capability

/**
 * The callee takes the call, with its initial audio and video flags.
 */
internal class AcceptRequest(
    callId: String,
    val audioEnabled: Boolean,
    val videoEnabled: Boolean,
    val capabilities: List<Capability>
) : Request("accept", callId)
