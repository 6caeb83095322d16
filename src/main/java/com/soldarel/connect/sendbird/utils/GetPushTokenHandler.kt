/*
 * Callback receiving the push token, or the SDK exception, either possibly null.
 */
package com.soldarel.connect.sendbird.utils

import com.sendbird.calls.SendBirdException

fun interface GetPushTokenHandler {
    fun onResult(token: String?, e: SendBirdException?)
}
