/*
 * Removes one registered push token of the given type.
 */
package com.sendbird.calls.internal.command.user

import com.sendbird.calls.internal.PushTokenType
import com.sendbird.calls.internal.command.Request

internal class UnregisterPushTokenRequest(
    val pushToken: String,
    val pushTokenType: PushTokenType
) : Request("unregister_push_token")
