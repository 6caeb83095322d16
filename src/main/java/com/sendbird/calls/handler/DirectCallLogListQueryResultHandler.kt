/*
 * Result of a call log query: the logs found, or the error.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.DirectCallLog
import com.sendbird.calls.SendBirdException

fun interface DirectCallLogListQueryResultHandler {
    fun onResult(callLogs: List<DirectCallLog>?, e: SendBirdException?)
}
