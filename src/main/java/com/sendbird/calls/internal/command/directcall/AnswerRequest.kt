package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request

/**
 * The callee's SDP answer. The service relays it to the caller as an "answer" push of the same
 * shape.
 */
internal class AnswerRequest(
    callId: String,
    val sdp: String,
    val peerConnectionId: String?
) : Request("answer", callId)
