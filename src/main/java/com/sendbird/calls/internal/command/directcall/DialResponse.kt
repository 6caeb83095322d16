package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallUser
import com.sendbird.calls.internal.command.Response
import com.sendbird.calls.internal.model.TurnCredential

/**
 * The new call's id (callId), both users as the service knows them, and the TURN servers to use.
 */
internal class DialResponse(
    val caller: DirectCallUser? = null,
    val callee: DirectCallUser? = null,
    val turnCredential: TurnCredential? = null
) : Response("dial")
