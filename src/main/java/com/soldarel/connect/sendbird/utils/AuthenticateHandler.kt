package com.soldarel.connect.sendbird.utils

/**
 * Result of AuthenticationUtils.authenticate: true once signed in and the push token registered.
 */
fun interface AuthenticateHandler {
    fun onResult(isSuccess: Boolean)
}
