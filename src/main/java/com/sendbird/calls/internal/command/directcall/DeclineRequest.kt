package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult

/**
 * The callee refuses a ringing call.
 */
internal class DeclineRequest(callId: String) : BaseEndRequest("decline", callId, DirectCallEndResult.DECLINED)
