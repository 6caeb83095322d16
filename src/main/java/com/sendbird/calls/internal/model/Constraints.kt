package com.sendbird.calls.internal.model

/**
 * Whether the peer sends audio and video.
 */
internal class Constraints(
    val audioConstraints: Boolean = true,
    val videoConstraints: Boolean = true
)
