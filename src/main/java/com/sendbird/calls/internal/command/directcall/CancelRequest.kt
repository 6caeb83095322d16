package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult

/**
 * The caller gives up before the callee answers.
 */
internal class CancelRequest(callId: String) : BaseEndRequest("cancel", callId, DirectCallEndResult.CANCELED)
