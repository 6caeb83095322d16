package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallUser
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.model.Capability
import com.sendbird.calls.internal.model.Constraints
import com.sendbird.calls.internal.model.DeliveryInfo
import com.sendbird.calls.internal.model.TurnCredential

/**
 * An incoming call, with everything the callee needs to ring and to answer it.
 */
internal class DialPushCommand(
    val caller: DirectCallUser? = null,
    val callee: DirectCallUser? = null,
    val isVideoCall: Boolean = false,
    val customItems: Map<String, String>? = null,
    val constraints: Constraints? = null,
    val capabilities: List<Capability> = emptyList(),
    val turnCredential: TurnCredential? = null,
    val deliveryInfo: DeliveryInfo? = null,
    val shortLivedToken: String? = null
) : Command("dial")
