package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request
import com.sendbird.calls.internal.model.Candidate

/**
 * The service relays it to the peer as a "remove_candidates" push of the same shape.
 */
internal class RemoveCandidatesRequest(
    callId: String,
    val candidates: List<Candidate>,
    val peerConnectionId: String?
) : Request("remove_candidates", callId)
