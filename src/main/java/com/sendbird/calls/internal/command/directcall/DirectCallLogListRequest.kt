package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallLogListQuery
import com.sendbird.calls.internal.command.Request

/**
 * One page of the user's call logs; a null token asks for the first page.
 */
internal class DirectCallLogListRequest(
    val userId: String,
    val params: DirectCallLogListQuery.Params,
    val token: String?
) : Request("direct_call_log_list")
