/*
 * Callback for a push-token operation, given the SDK exception or null.
 */
package com.soldarel.connect.sendbird.utils

import com.sendbird.calls.SendBirdException

fun interface PushTokenHandler {
    fun onResult(e: SendBirdException?)
}
