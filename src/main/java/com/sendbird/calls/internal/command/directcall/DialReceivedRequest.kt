package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request
import com.sendbird.calls.internal.model.DeliveryInfo

/**
 * The callee's acknowledgement that the dial reached this device and is ringing.
 */
internal class DialReceivedRequest(
    callId: String,
    val deliveryInfo: DeliveryInfo,
    val shortLivedToken: String
) : Request("dial_received", callId)
