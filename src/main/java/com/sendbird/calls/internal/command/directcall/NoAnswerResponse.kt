/*
 * The reply to ending an unanswered call, with the ended call's log if one was given; its end
 * result is always NO_ANSWER.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog

internal class NoAnswerResponse(endedCallLog: DirectCallLog? = null) : BaseEndResponse("no_answer", endedCallLog) {
    override val endResult: DirectCallEndResult get() = DirectCallEndResult.NO_ANSWER
}
