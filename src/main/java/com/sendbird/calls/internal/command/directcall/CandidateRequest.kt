package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request
import com.sendbird.calls.internal.model.Candidate

/**
 * A local ICE candidate. The service relays it to the peer as a "candidate" push of the same shape.
 */
internal class CandidateRequest(
    callId: String,
    val candidate: Candidate,
    val peerConnectionId: String?
) : Request("candidate", callId)
