package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult

/**
 * The media connection did not come up before the connection timeout.
 */
internal class TimeoutRequest(callId: String) : BaseEndRequest("timeout", callId, DirectCallEndResult.TIMED_OUT)
