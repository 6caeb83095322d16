/*
 * The reply to a decline, carrying the ended call's log if one was given; its end result is always
 * DECLINED.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog

internal class DeclineResponse(endedCallLog: DirectCallLog? = null) : BaseEndResponse("decline", endedCallLog) {
    override val endResult: DirectCallEndResult get() = DirectCallEndResult.DECLINED
}
