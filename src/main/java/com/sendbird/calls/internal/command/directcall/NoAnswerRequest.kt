package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult

/**
 * Nobody answered before the ringing timeout.
 */
internal class NoAnswerRequest(callId: String) : BaseEndRequest("no_answer", callId, DirectCallEndResult.NO_ANSWER)
