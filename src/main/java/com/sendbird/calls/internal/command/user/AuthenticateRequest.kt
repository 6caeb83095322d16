package com.sendbird.calls.internal.command.user

import com.sendbird.calls.internal.command.Request

/**
 * Opens the session of a user. CommandSender repeats it first on every new socket, so the session
 * outlives a reconnection.
 */
internal class AuthenticateRequest(
    val appId: String,
    val userId: String,
    val accessToken: String?
) : Request("authenticate")
