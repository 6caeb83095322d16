package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Request

/**
 * Ends a call. The end result is what this side records locally; the wire carries only the type.
 */
internal abstract class BaseEndRequest(
    type: String,
    callId: String,
    @Transient val endResult: DirectCallEndResult
) : Request(type, callId)
