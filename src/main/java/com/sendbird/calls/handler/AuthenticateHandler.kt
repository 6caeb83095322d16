package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.User

/**
 * Result of SendBirdCall.authenticate: the signed-in user, or the error.
 */
fun interface AuthenticateHandler {
    fun onResult(user: User?, e: SendBirdException?)
}
