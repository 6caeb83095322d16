/*
 * Removes every registered push token of the given type.
 */
package com.sendbird.calls.internal.command.user

import com.sendbird.calls.internal.PushTokenType
import com.sendbird.calls.internal.command.Request

internal class UnregisterAllPushTokensRequest(
    val pushTokenType: PushTokenType
) : Request("unregister_all_push_tokens")
