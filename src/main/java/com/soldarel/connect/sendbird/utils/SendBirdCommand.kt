/*
 * Holds an optional command type string that is null when not given.
 */
package com.soldarel.connect.sendbird.utils

data class SendBirdCommand(
    val type: String? = null,
)
