package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallLog
import com.sendbird.calls.internal.command.Response

/**
 * One page of call logs; a null nextToken means it was the last page.
 */
internal class DirectCallLogListResponse(
    val callLogs: List<DirectCallLog> = emptyList(),
    val nextToken: String? = null
) : Response("direct_call_log_list") {
    fun hasNext(): Boolean = nextToken != null
}
