package com.soldarel.connect.sendbird.utils

/**
 * The "sendbird_call" data of a call push, read with Gson; command.type names the command, e.g.
 * "dial" or "cancel".
 */
data class SendBirdNotification(
    val command: SendBirdCommand? = null,
)
