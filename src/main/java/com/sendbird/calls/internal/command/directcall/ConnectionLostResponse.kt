/*
 * Answer to a connection_lost end; endResult has no backing field, so JSON never sets it and it
 * stays CONNECTION_LOST.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog

internal class ConnectionLostResponse(endedCallLog: DirectCallLog? = null) : BaseEndResponse("connection_lost", endedCallLog) {
    override val endResult: DirectCallEndResult get() = DirectCallEndResult.CONNECTION_LOST
}
