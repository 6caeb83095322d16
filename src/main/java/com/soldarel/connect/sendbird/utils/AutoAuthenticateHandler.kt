package com.soldarel.connect.sendbird.utils

/**
 * Result of AuthenticationUtils.autoAuthenticate: the signed-in user id, or null.
 */
fun interface AutoAuthenticateHandler {
    fun onResult(userId: String?)
}
