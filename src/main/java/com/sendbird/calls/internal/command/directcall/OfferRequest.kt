package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request

/**
 * The caller's SDP offer. The service relays it to the callee as an "offer" push of the same
 * shape.
 */
internal class OfferRequest(
    callId: String,
    val sdp: String,
    val peerConnectionId: String?
) : Request("offer", callId)
