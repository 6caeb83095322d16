package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult

/**
 * The call cannot go on for a reason this side cannot name.
 */
internal class UnknownEndRequest(callId: String) : BaseEndRequest("unknown_end", callId, DirectCallEndResult.UNKNOWN)
