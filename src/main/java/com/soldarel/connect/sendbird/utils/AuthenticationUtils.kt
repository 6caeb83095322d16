/*
 * Signs a user in to SendBird Calls and keeps a push token registered for them, either from
 * explicit credentials or from values saved on the Context. authenticate chains asynchronous
 * callbacks in a fixed order: clear any current session, fetch a push token, authenticate,
 * register the token, then persist the user id and token. autoAuthenticate later reads those saved
 * values to restore a session. Each failure path logs, reports false or null to the handler, and
 * stops the chain.
 */
package com.soldarel.connect.sendbird.utils

import android.content.Context
import com.soldarel.connect.util.AppCommonUtils
import com.sendbird.calls.AuthenticateParams
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException

object AuthenticationUtils {

    // Authenticates user with SendBird SDK and registers push token.
    fun authenticate(
        context: Context, userId: String?, accessToken: String?, handler: AuthenticateHandler?,
    ) {
        // A null userId fails at once, before any existing session is touched.
        if (userId == null) {
            AppCommonUtils.logEvent("Auth: Failed - userId is null")
            handler?.onResult(false)
            return
        }

        AppCommonUtils.logEvent("Auth: Starting authentication", mapOf("userId" to userId))

        // The deauthenticate result is ignored, so the flow continues whether the old session was
        // cleared, failed to clear, or was skipped because nobody was signed in.
        deauthenticate(context) {
            // retryCount = 1 allows two attempts in total: a first failure recurses with 0, and a
            // second failure reports its error.
            fetchPushToken(context, retryCount = 1) { token, error ->
                if (error != null || token == null) {
                    AppCommonUtils.logEvent("Auth: Push token fetch failed", emptyMap(), error)
                    handler?.onResult(false)
                    return@fetchPushToken
                }

                SendBirdCall.authenticate(
                    AuthenticateParams(userId).setAccessToken(accessToken)
                ) { _, authError ->
                    if (authError != null) {
                        AppCommonUtils.logEvent(
                            "Auth: authenticate() failed", emptyMap(), authError
                        )
                        handler?.onResult(false)
                        return@authenticate
                    }

                    SendBirdCall.registerPushToken(token, true) {
                        if (it != null) {
                            AppCommonUtils.logEvent(
                                "Auth: registerPushToken() failed", emptyMap(), it
                            )
                            handler?.onResult(false)
                            return@registerPushToken
                        }

                        // Persist for later auto-authentication
                        context.setCallUserId(userId)
                        context.setCallPushToken(token)

                        AppCommonUtils.logEvent(
                            "Auth: Success", mapOf(
                                "userId" to userId, "token" to token
                            )
                        )

                        // True is reported only here, after the id and token are saved; every
                        // earlier exit in this chain reports false.
                        handler?.onResult(true)
                    }
                }
            }
        }
    }

    // Fetches the push token, retrying on failure.
    private fun fetchPushToken(
        context: Context,
        retryCount: Int = 0,
        handler: (token: String?, error: SendBirdException?) -> Unit,
    ) {
        // Recursion bounds the retries by decrementing retryCount, and only the error from the
        // final attempt reaches the handler.
        context.getPushToken { token, error ->
            if (token != null) {
                handler(token, null)
            } else if (retryCount > 0) {
                AppCommonUtils.logEvent(
                    "Auth: Retrying getPushToken() after failure", mapOf("retryLeft" to retryCount)
                )
                fetchPushToken(context, retryCount - 1, handler)
            } else {
                handler(null, error)
            }
        }
    }

    // Unregisters the saved push token and deauthenticates the current user from SendBird SDK.
    private fun deauthenticate(context: Context, handler: DeauthenticateHandler?) {
        // With no current user there is nothing to unregister, so this reports false without
        // calling the SDK.
        if (SendBirdCall.currentUser == null) {
            AppCommonUtils.logEvent("Deauth: Skipped \u2014 user not logged in")
            handler?.onResult(false)
            return
        }

        // savedToken is the one stored by an earlier successful authenticate; without one the
        // unregister step is skipped.
        val savedToken = context.getCallPushToken()
        if (savedToken.isNullOrEmpty()) {
            doDeauthenticate(handler)
            return
        }

        SendBirdCall.unregisterPushToken(savedToken) {
            // An unregister failure is only logged, so deauthentication still proceeds.
            if (it != null) {
                AppCommonUtils.logEvent("Deauth: unregisterPushToken failed", emptyMap(), it)
            }
            doDeauthenticate(handler)
        }
    }

    private fun doDeauthenticate(handler: DeauthenticateHandler?) {
        SendBirdCall.deauthenticate { error ->
            if (error != null) {
                AppCommonUtils.logEvent("Deauth: deauthenticate() failed", emptyMap(), error)
            }
            AppCommonUtils.logEvent("Deauth: Completed")
            // Success reflects only the deauthenticate call, not the earlier unregister.
            handler?.onResult(error == null)
        }
    }

    // Automatically authenticates the user using saved SendBird credentials.
    fun autoAuthenticate(context: Context?, handler: AutoAuthenticateHandler?) {
        // Check if user is already authenticated
        if (SendBirdCall.currentUser != null) {
            // An active session is returned as it is, without registering the push token again.
            handler?.onResult(SendBirdCall.currentUser?.userId)
            return
        }

        // A null context yields null for both values, which then falls through to the
        // missing-credentials result.
        val userId = context?.let { it.getCallUserId() }
        val pushToken = context?.let { it.getCallPushToken() }

        if (userId.isNullOrEmpty() || pushToken.isNullOrEmpty()) {
            AppCommonUtils.logEvent("AutoAuth: Missing userId or pushToken")
            handler?.onResult(null)
            return
        }

        AppCommonUtils.logEvent(
            "AutoAuth: Found saved user. Authenticating...",
            mapOf("userId" to userId)
        )

        // Only the saved user id is sent here; no access token is set on this path.
        SendBirdCall.authenticate(AuthenticateParams(userId)) { _, error ->
            if (error != null) {
                AppCommonUtils.logEvent("AutoAuth: authenticate() failed", emptyMap(), error)
                handler?.onResult(null)
                return@authenticate
            }

            SendBirdCall.registerPushToken(pushToken, true) { pushError ->
                if (pushError != null) {
                    AppCommonUtils.logEvent(
                        "AutoAuth: registerPushToken() failed", emptyMap(), pushError
                    )
                    handler?.onResult(null)
                    return@registerPushToken
                }

                AppCommonUtils.logEvent("AutoAuth: Success", mapOf("userId" to userId))
                handler?.onResult(userId)
            }
        }
    }
}
