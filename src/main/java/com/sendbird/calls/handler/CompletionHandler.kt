package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException

/**
 * Completion of an operation: null on success, else the error.
 */
fun interface CompletionHandler {
    fun onResult(e: SendBirdException?)
}
