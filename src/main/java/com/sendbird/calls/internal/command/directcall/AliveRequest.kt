package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.internal.command.Request

/**
 * Sent every few seconds while a call is connected, so the service knows this side is still there.
 */
internal class AliveRequest(callId: String) : Request("alive", callId)
