package com.sendbird.calls.internal.model

/**
 * A feature one side of a call declares, so both sides use it only when both support it.
 */
internal enum class Capability {
    TURN_CHANGED
}
