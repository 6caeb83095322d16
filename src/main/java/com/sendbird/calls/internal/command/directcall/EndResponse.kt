/*
 * The reply to ending an accepted call, with the ended call's log if one was given; its end result
 * is always COMPLETED.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog

internal class EndResponse(endedCallLog: DirectCallLog? = null) : BaseEndResponse("end", endedCallLog) {
    override val endResult: DirectCallEndResult get() = DirectCallEndResult.COMPLETED
}
