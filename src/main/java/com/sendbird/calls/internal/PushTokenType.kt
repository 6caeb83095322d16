/*
 * Kinds of push token that the register and unregister requests take.
 */
package com.sendbird.calls.internal

enum class PushTokenType {
    FCM_VOIP
}
