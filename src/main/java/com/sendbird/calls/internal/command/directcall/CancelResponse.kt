/*
 * Answer to a cancel; endResult is a getter with no backing field, so it is always CANCELED.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.DirectCallLog

internal class CancelResponse(endedCallLog: DirectCallLog? = null) : BaseEndResponse("cancel", endedCallLog) {
    override val endResult: DirectCallEndResult get() = DirectCallEndResult.CANCELED
}
