package com.sendbird.calls.internal.command.user

import com.sendbird.calls.internal.command.Request

/**
 * Closes the session; CommandSender stops repeating the authentication.
 */
internal class DeauthenticateRequest : Request("deauthenticate")
