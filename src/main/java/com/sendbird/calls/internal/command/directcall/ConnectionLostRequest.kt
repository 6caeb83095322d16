package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult

/**
 * The media connection was lost and could not be restored.
 */
internal class ConnectionLostRequest(callId: String) : BaseEndRequest("connection_lost", callId, DirectCallEndResult.CONNECTION_LOST)
