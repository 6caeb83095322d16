/*
 * The reply to ending a call whose media never connected, with the ended call's log if one was
 * given; its end result is always TIMED_OUT.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog

internal class TimeoutResponse(endedCallLog: DirectCallLog? = null) : BaseEndResponse("timeout", endedCallLog) {
    override val endResult: DirectCallEndResult get() = DirectCallEndResult.TIMED_OUT
}
