/*
 * Single-method callback reporting whether signing out succeeded.
 */
package com.soldarel.connect.sendbird.utils

fun interface DeauthenticateHandler {
    fun onResult(isSuccess: Boolean)
}
