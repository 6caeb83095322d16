package com.sendbird.calls.internal.command.user

import com.sendbird.calls.User
import com.sendbird.calls.internal.command.Response

/**
 * The signed-in user as the service knows it.
 */
internal class AuthenticateResponse(val user: User? = null) : Response("authenticate")
