package com.sendbird.calls.handler

import com.sendbird.calls.DirectCall
import com.sendbird.calls.SendBirdException

/**
 * Result of a dial: the call once the service has taken it, or the error.
 */
fun interface DialHandler {
    fun onResult(call: DirectCall?, e: SendBirdException?)
}
