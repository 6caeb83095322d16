/*
 * Keeps the Sendbird call user id, caller name and push token as strings in one private
 * SharedPreferences file. Each setter writes one key asynchronously with apply(), and each getter
 * reads it back, returning an empty string when nothing is stored. Passing null to a setter
 * removes its key, which is how logout clears the values.
 */
package com.soldarel.connect.sendbird.utils

import android.content.Context
import android.content.SharedPreferences

private const val SENDBIRD_USER = "sendbird_user"

private fun Context.getSharedPreferences(): SharedPreferences {
    return getSharedPreferences(
        SENDBIRD_USER,
        Context.MODE_PRIVATE
    )
}

private const val CALL_USER_ID = "call_user_id"

fun Context.setCallUserId(userId: String?) {
    val editor = getSharedPreferences().edit()
    editor.putString(CALL_USER_ID, userId)
    editor.apply()
}

fun Context.getCallUserId(): String? {
    return getSharedPreferences().getString(CALL_USER_ID, "")
}

private const val CALL_CALLER_NAME = "call_caller_name"

fun Context.setCallCallerName(calleeName: String?) {
    val editor = getSharedPreferences().edit()
    editor.putString(CALL_CALLER_NAME, calleeName)
    editor.apply()
}

fun Context.getCallCallerName(): String {
    return getSharedPreferences().getString(CALL_CALLER_NAME, "") ?: "Unknown"
}

private const val CALL_PUSH_TOKEN = "call_push_token"

fun Context.setCallPushToken(pushToken: String?) {
    val editor = getSharedPreferences().edit()
    editor.putString(CALL_PUSH_TOKEN, pushToken)
    editor.apply()
}

fun Context.getCallPushToken(): String? {
    return getSharedPreferences().getString(CALL_PUSH_TOKEN, "")
}
