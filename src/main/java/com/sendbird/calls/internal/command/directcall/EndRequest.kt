package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult

/**
 * Either side hangs up a call that was accepted.
 */
internal class EndRequest(callId: String) : BaseEndRequest("end", callId, DirectCallEndResult.COMPLETED)
