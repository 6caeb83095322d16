package com.sendbird.calls.internal.command.user

import com.sendbird.calls.internal.PushTokenType
import com.sendbird.calls.internal.command.Request

/**
 * unique: this token replaces every other token of the user for the same type.
 */
internal class RegisterPushTokenRequest(
    val pushToken: String,
    val pushTokenType: PushTokenType,
    val unique: Boolean
) : Request("register_push_token")
