/*
 * The reply to ending a call for an unnamed reason, with the ended call's log if one was given;
 * its end result is always UNKNOWN.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog

internal class UnknownEndResponse(endedCallLog: DirectCallLog? = null) : BaseEndResponse("unknown_end", endedCallLog) {
    override val endResult: DirectCallEndResult get() = DirectCallEndResult.UNKNOWN
}
