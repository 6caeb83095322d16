package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.SendBirdChatOptions
import com.sendbird.calls.internal.command.Request
import com.sendbird.calls.internal.model.Capability

/**
 * Starts a call; the response carries the new call id.
 */
internal class DialRequest(
    val calleeId: String,
    val isVideoCall: Boolean,
    val audioEnabled: Boolean,
    val videoEnabled: Boolean,
    val customItems: Map<String, String>?,
    val capabilities: List<Capability>,
    val sendBirdChatOptions: SendBirdChatOptions?
) : Request("dial")
