/*
 * Gets the device's Firebase messaging token and registers it with Sendbird Calls. getPushToken
 * returns the token cached in preferences, or else asks Firebase for one without storing it.
 * registerPushToken hands a token to SendBirdCall and then caches it through setCallPushToken, so
 * later getPushToken calls return it directly. Both functions report their outcome through the
 * handler rather than by throwing.
 */
package com.soldarel.connect.sendbird.utils

import android.content.Context
import com.soldarel.connect.util.AppCommonUtils
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import java.io.IOException

fun Context.getPushToken(handler: GetPushTokenHandler?) {
    try {
        val savedToken = getCallPushToken()
        // A null or empty cache, including the empty default after the key was cleared, forces a
        // fresh Firebase fetch.
        if (savedToken.isNullOrEmpty()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    val errorMsg = task.exception?.message ?: "Unknown FCM error"
                    // A broken Firebase installation id is reset so the next fetch can succeed
                    if (task.exception is IOException &&
                        errorMsg.contains("Invalid argument for the given fid")) {
                        // The deletion finishes in the background and only logs. The handler below
                        // still gets the failure right away, without waiting for the reset.
                        FirebaseInstallations.getInstance().delete().addOnCompleteListener {
                            AppCommonUtils.logEvent(
                                "PushToken: FID reset triggered",
                                mapOf("error" to errorMsg)
                            )
                        }
                    }
                    AppCommonUtils.logEvent(
                        "PushToken: Failed to get new token",
                        mapOf("error" to errorMsg)
                    )
                    handler?.onResult(null, SendBirdException(errorMsg))
                    return@addOnCompleteListener
                }
                val newToken = task.result
                AppCommonUtils.logEvent(
                    "PushToken: Fetched new token",
                    mapOf("token" to newToken)
                )
                handler?.onResult(newToken, null)
            }
        } else {
            AppCommonUtils.logEvent(
                "PushToken: Returning cached token",
                mapOf("token" to savedToken)
            )
            handler?.onResult(savedToken, null)
        }
    } catch (e: Exception) {
        AppCommonUtils.logEvent(
            "PushToken: Exception in getPushToken()",
            throwable = e
        )
        handler?.onResult(null, SendBirdException(e.message ?: "Exception"))
        e.printStackTrace()
    }
}

fun Context.registerPushToken(pushToken: String, handler: PushTokenHandler?) {
    try {
        AppCommonUtils.logEvent(
            "PushToken: Registering token",
            mapOf("token" to pushToken)
        )
        SendBirdCall.registerPushToken(pushToken, true) { error ->
            if (error != null) {
                AppCommonUtils.logEvent(
                    "PushToken: Registration failed",
                    mapOf("error" to error.message)
                )
                // The token is cached on failure as well as on success, so a later getPushToken
                // returns it from preferences instead of fetching again.
                setCallPushToken(pushToken)
                handler?.onResult(error)
            } else {
                AppCommonUtils.logEvent(
                    "PushToken: Registration successful",
                    mapOf("token" to pushToken)
                )
                setCallPushToken(pushToken)
                handler?.onResult(null)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        AppCommonUtils.logEvent(
            "PushToken: Exception during registration",
            throwable = e
        )
        // The token is cached even when the SDK call throws, the same as in both callback
        // branches.
        setCallPushToken(pushToken)
        handler?.onResult(SendBirdException(e.message ?: "Exception"))
    }
}
