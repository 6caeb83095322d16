package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog
import com.sendbird.calls.internal.command.Response

/**
 * The end of a call: the answer to an end request, or, sent by the service without a request, the
 * peer's end of the call. endedCallLog is the service's log of the ended call.
 */
internal abstract class BaseEndResponse(
    type: String,
    val endedCallLog: DirectCallLog?
) : Response(type) {
    abstract val endResult: DirectCallEndResult
}
