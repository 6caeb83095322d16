package com.sendbird.calls.internal.model

/**
 * An ICE candidate as it travels in candidate commands.
 */
internal class Candidate(
    val sdp: String = "",
    val sdpMLineIndex: Int = 0,
    val sdpMid: String? = null
)
